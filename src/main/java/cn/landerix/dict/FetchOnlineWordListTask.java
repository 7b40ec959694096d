/*
 * Loads one page of the word list from the server for the WordCatalog screen. onPreExecute shows
 * the cover and the list container. loadWordList builds a query from the screen's kind, minLoaded,
 * stroke count and the search text, refreshes the paging bounds from a count request and fetches
 * the page text. showWordList hides the container and passes any non-empty text to showResults.
 * The paging fields are written from the background thread.
 */
package cn.landerix.dict;

import android.os.AsyncTask;
import android.view.View;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server-side counterpart of WordListLoadTask: reads the paging bounds, then fetches one page of
 * words as text.
 */
class FetchOnlineWordListTask extends AsyncTask<String, Void, String> {

	final WordCatalog activity;	
	
	FetchOnlineWordListTask(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	protected String doInBackground(String... params) {
		return loadWordList(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		showWordList(result);
	}

    @Override
    protected void onPreExecute() {
    	activity.setupCover();
    	activity.listContainer.setVisibility(View.VISIBLE);
    }
	
	/**
	 * params[0] is URL-encoded as UTF-8, so a space becomes + and each Chinese character becomes
	 * its %-escaped bytes.
	 */
	protected String loadWordList(String... params) {
		String query = null;
		try {
			// The same query string is also kept in lastQuery.
			query = activity.lastQuery = "KIND=" + activity.kind + "&MINID=" + activity.minLoaded + "&VALUE=" + URLEncoder.encode(params[0], "UTF-8") + "&STROKE=" + activity.strokeCount;
		} catch (Exception ex) {}
		try {
			String url = "http://api.lexicon.example/word_list_count.aspx?" + query;
			// Each endpoint is probed first, and the second host is used whenever the probe does
			// not return 200.
			if (AppUtils.getHttpStatus(url) != HttpURLConnection.HTTP_OK) url = "http://api2.lexicon.example/word_list_count.aspx?" + query;
			// The count reply is a JSON array; only maxid and minid of its first object are read.
			JSONArray items = new JSONArray(HttpTextFetcher.fetchText(url));
			if (items.length() > 0) {
				final JSONObject item = items.getJSONObject(0);
				// Server bounds replace the local ones, with minLoaded one past minid. A failed or
				// empty count response leaves them unchanged.
				activity.loadedCount = item.getLong("maxid");
				activity.minLoaded = item.getLong("minid") + 1;
			}
		} catch (Exception ex) {}
		String result;
		try {
			String url = "http://api.lexicon.example/word_list_2015.aspx?" + query;
			if (AppUtils.getHttpStatus(url) != HttpURLConnection.HTTP_OK) url = "http://api2.lexicon.example/word_list_2015.aspx?" + query;
			result = HttpTextFetcher.fetchText(url);
		} catch (Exception ex) {
			// A failure becomes a tagged error message, which is non-empty and so still reaches
			// showResults.
			result = Strings.errorTag() + ":" + ex.getMessage();
		}
		return result;
	}
	
	protected void showWordList(String result) {
		activity.listContainer.setVisibility(View.GONE);
		if (result != null && result.length() > 0) {
			activity.showResults(result);
		}
	}

}
