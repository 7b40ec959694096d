/*
 * Fetches an idiom's details text from the dictionary web service in the background and passes it
 * to IdiomDetails.showDetails. It probes the first host and falls back to the second when the
 * status is not 200. On any exception the result is the error tag, a colon, and the message.
 */
package cn.landerix.dict;

import android.os.AsyncTask;
import android.view.View;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

class OnlineDetailsTask extends AsyncTask 
{
	final IdiomDetails activity;
	String idiomId;
	String value;
	
	OnlineDetailsTask(IdiomDetails activity, String idiomId, String value)
	{
		this.activity = activity;
		this.idiomId = idiomId;
		this.value = value;
	}
	
	protected String fetchDetails(Integer... arg)
	{
		String urlText;
		
		String langCode = "0";
		if(activity.traditional)
		{
			langCode = "1";
		}
		
		// Only the part before the first "-" is sent; for example, "A-B" sends "A". An empty value
		// still gives one empty part.
		String[] pairs = this.value.split("-");
		
		try
		{
			String link = "http://dictionary.vendor.example/idiom_details_2015.aspx?id=" + idiomId + "&VALUE=" 
					+ URLEncoder.encode(pairs[0], "UTF-8") + "&LANG=" + langCode;
			int statusCode = AppUtils.getHttpStatus(link);
			if(statusCode != HttpURLConnection.HTTP_OK)
			{
				link = "http://dictionary2.vendor.example/idiom_details_2015.aspx?id=" + idiomId + "&VALUE=" 
						+ URLEncoder.encode(pairs[0], "UTF-8") + "&LANG=" + langCode;
			}
			urlText = HttpTextFetcher.fetchText(link);
		}
		catch(Exception e)
		{
			// The failure string follows the same showDetails path as real data.
			urlText = Strings.errorTag()+":"+e.getMessage();
		}

		return urlText;
	}
	   
	   /**
	    * Hides the loading view that onPreExecute showed, then renders the text.
	    */
	   protected void showResult(String details) {
		      activity.progressLayout.setVisibility(View.GONE);
		      activity.showDetails(details);
		   }

		   @Override
		   protected Object doInBackground(Object... arg)
		   {
		      return fetchDetails((Integer[]) arg);
		   }

		   @Override
		   protected void onPostExecute(Object result)
		   {
		      showResult((String) result);
		   }

		   @Override
		   protected void onPreExecute()
		   {
		      // display loading image here
		      activity.loadImage();
		      activity.progressLayout.setVisibility(View.VISIBLE);
		   }
		}
