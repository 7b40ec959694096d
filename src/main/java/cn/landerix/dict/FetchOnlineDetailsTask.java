/*
 * Fetches a word's details over HTTP off the main thread and hands the text to the owning
 * WordDetails screen. onPreExecute sets up the header image and shows the content layout.
 * doInBackground builds the request from the screen's extras and its traditional flag.
 * onPostExecute hides that layout again and passes any non-null result on.
 */
package cn.landerix.dict;

import android.os.AsyncTask;
import android.view.View;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

//on network
class FetchOnlineDetailsTask extends AsyncTask<Integer, Void, String>{


	final WordDetails details;
	
	FetchOnlineDetailsTask(WordDetails details){
		this.details = details;
	}
	
	@Override
	protected String doInBackground(Integer... params) {
		return this.fetchDetails(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		this.showResult(result);
	}
	
	//run in main thread
	@Override
	protected void onPreExecute() {
		details.setupHeaderImage();
		details.contentLayout.setVisibility(View.VISIBLE);
	}
	
	protected String fetchDetails(Integer... params){
		
		// LANG is "1" in traditional mode and "0" otherwise; if encoding throws, for example on a
		// null VALUE extra, VALUE stays null and the query carries the text "null".
		String LANG = "0";
		String VALUE = null;
		String url = null, url2 = null;
		
		if (details.traditional) 
			LANG = "1";	
		
		String id = details.extras.getString("id");
		
		try{
			VALUE = URLEncoder.encode(details.extras.getString("VALUE"), "UTF-8");		
		}catch (Exception x){}

		String result = null;
		
		try{
			url = "http://lookup.example/word_details_2015.aspx?id=" +	
			id  +  
			"&LANG=" + LANG  +  
			"&VALUE=" + VALUE ;
			
			url2 = "http://lookup2.example/word_details_2015.aspx?id=" +	
					id  +  
					"&LANG=" + LANG  +  
					"&VALUE=" + VALUE ;		
							
			// fall back to the second server when the first one does not answer with 200
			url = (AppUtils.getHttpStatus(url)!=HttpURLConnection.HTTP_OK)? url2 : url;

			result = HttpTextFetcher.fetchText(url); 
		}catch (Exception x){
			// On any failure the exception message becomes the result, so showResult shows that
			// text like a page, or shows nothing when the message is null.
			result = x.getMessage();
		}
		
		return result;
	}
	
	protected void showResult(String result){
		details.contentLayout.setVisibility(View.GONE);
		if (result != null){
			details.showResult(result);
		}
	}
}
