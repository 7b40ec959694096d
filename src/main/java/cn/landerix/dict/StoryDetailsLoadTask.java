/*
 * Background loader for one story's detail text. onPreExecute shows the loading container,
 * loadStory fetches the text over HTTP into the content field off the UI thread, and showStory
 * hides the container and hands any fetched text to StoryDetails.
 */
package cn.landerix.dict;

import android.os.AsyncTask;
import android.view.View;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;

final class StoryDetailsLoadTask extends AsyncTask<HashMap, Void, Integer> {

	final StoryDetails activity;	
	String content = null;
	
	StoryDetailsLoadTask(StoryDetails activity) {
		this.activity = activity;
	}
	
	@Override
	protected Integer doInBackground(HashMap... params) {
		return loadStory(params);
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		showStory(result);
	}

    @Override
    protected void onPreExecute() {
		activity.initLogo();
		activity.detailContainer.setVisibility(View.VISIBLE);
    }
	
	protected Integer loadStory(HashMap... params) {
		int retCode = -1;
		// Only the first map is read, and it must hold string entries under id and value.
		final String id = (String) params[0].get("id");
		final String value = (String) params[0].get("value");
		String lang = "0";
		// LANG is sent as 1 when the activity is in Chinese mode, otherwise 0.
		if (activity.chinese) lang = "1";
		// Only the text before the first hyphen is sent, so a value of abc-def sends abc.
		final String[] parts = value.split("-");
		try {			
			String url = "http://api.lexicon.example/story_details_2015.aspx?id=" + id + "&VALUE=" + URLEncoder.encode(parts[0], "UTF-8") + "&LANG=" + lang;
			// fall back to the second server when the first one does not answer with 200
			if (AppUtils.getHttpStatus(url) != HttpURLConnection.HTTP_OK) url = "http://api2.lexicon.example/story_details_2015.aspx?id=" + id + "&VALUE=" + URLEncoder.encode(parts[0], "UTF-8") + "&LANG=" + lang;
			content = HttpTextFetcher.fetchText(url);
			// 3 marks success, but showStory ignores the code and tests content instead, so a
			// failed fetch leaves the details untouched.
			retCode = 3;
		} catch (Exception ex) {
			retCode = -1;
		}
		return retCode;
	}
	
	protected void showStory(Integer result) {
		activity.detailContainer.setVisibility(View.GONE);
		if (content != null) {
			activity.showDetails(content);
		}
	}
	
}
