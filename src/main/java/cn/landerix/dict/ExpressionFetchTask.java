/*
 * Fetches one page of expressions from the online dictionary service in the background and hands
 * the raw JSON text to the catalog. A count request first updates the catalog's paging fields, and
 * a list request then uses the same query string. onPreExecute shows the banner and the loading
 * container. showFetchedList hides the container and displays results only on success.
 */
package cn.landerix.dict;

import android.os.AsyncTask;
import android.view.View;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

class ExpressionFetchTask extends AsyncTask {
	final ExpressionCatalog catalog;
	boolean failed = false;
	
	ExpressionFetchTask(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}
	
	protected String fetchExpressions(Integer... paramStmt) {
		String URL, filter = null, expressions = null, dataView = null;
		JSONArray jsonArray;
		JSONObject jsonObject;
		try {
			// The query string carries the current page start and the URL-encoded search pattern.
			filter = "?MINID=" + catalog.pageIndex + "&VALUE="
					+ URLEncoder.encode(catalog.searchPattern, "UTF-8");
		} catch (Exception exception) {
		}
		try {
			// region Max/Min ID
			URL = "http://dictionary.lexicon.example/expression_list_count.aspx"
					+ filter;
			// Each endpoint is probed on the primary host and replaced by the fallback host when
			// the status is not 200.
			int statuscode = AppUtils.getHttpStatus(URL);
			if (statuscode != HttpURLConnection.HTTP_OK) {
				URL = "http://dictionary2.lexicon.example/expression_list_count.aspx"
						+ filter;
			}
			dataView = HttpTextFetcher.fetchText(URL);
			jsonArray = new JSONArray(dataView);
			jsonObject = jsonArray.getJSONObject(0);
			// maxid becomes loadedPages and minid plus one becomes pageIndex; for minid 40, the
			// next page starts at 41.
			catalog.loadedPages = jsonObject.getLong("maxid");
			catalog.pageIndex = jsonObject.getLong("minid") + 1;
			// endregion
			URL = "http://dictionary.lexicon.example/expression_list_2015.aspx"
					+ filter;
			statuscode = AppUtils.getHttpStatus(URL);
			if (statuscode != HttpURLConnection.HTTP_OK) {
				URL = "http://dictionary2.lexicon.example/expression_list_2015.aspx"
						+ filter;
			}
			expressions = HttpTextFetcher.fetchText(URL);
		} catch (Exception exception) {
			failed = true;
			expressions = null;
		}
		return expressions;
	}

	protected void showFetchedList(String jsonStr) {
		// hide progress view
		catalog.listContainer.setVisibility(View.GONE);
		if (!failed && jsonStr != null) {
			catalog.showResults(jsonStr);
		}
	}

	@Override
	protected Object doInBackground(Object[] obj) {
		return fetchExpressions((Integer[])obj);
	}
	
	@Override
	protected void onPostExecute(Object json) {
		showFetchedList((String) json);
	}
	
	@Override
	protected void onPreExecute() {
		// init banner
		catalog.initBanner();
		// show progress view
		catalog.listContainer.setVisibility(View.VISIBLE);
	}
}
