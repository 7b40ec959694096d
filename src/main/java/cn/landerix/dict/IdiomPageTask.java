/*
 * Fetches one page of idioms from the server for the catalog's keyword. fetchIdiomPage builds a
 * query from the current pageIndex as MINID and the URL-encoded keyword, and asks the count page
 * for the id range. It stores minid plus one as pageIndex and maxid as pageCount, then fetches the
 * list page with the same query. showIdiomPage hides the loading layout and passes the text to
 * showResults.
 */
package cn.landerix.dict;

import android.os.AsyncTask;
import android.view.View;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

class IdiomPageTask extends AsyncTask {
    final IdiomCatalog catalog;

    IdiomPageTask(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object... params) {
        return fetchIdiomPage((Integer[])params);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        showIdiomPage((String)result);
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        this.catalog.setupTitle();
        this.catalog.listLayout.setVisibility(View.VISIBLE);
    }

    protected String fetchIdiomPage(Integer... params) {
        String postString = null;
        try {
            postString = "?MINID=" + this.catalog.pageIndex + "&VALUE=" + URLEncoder.encode(this.catalog.keyword, "UTF-8");
        } catch (Exception e) {
        }
        try {
            String url = "http://dictionary.dictsite.example/idiom_list_count.aspx" + postString;
            // Fall back to the mirror server when the primary one does not answer with 200
            String resultCount = HttpTextFetcher.fetchText(AppUtils.getHttpStatus(url) != HttpURLConnection.HTTP_OK
                    ? "http://dictionary2.dictsite.example/idiom_list_count.aspx" + postString : url);
            // The count reply must be a JSON array whose first object has minid and maxid;
            // otherwise parsing throws into the error branch.
            JSONArray jsonArr = new JSONArray(resultCount);
            JSONObject json = jsonArr.getJSONObject(0);
            // The list request below reuses postString, which was built with the old pageIndex, so
            // the new value only affects the next call.
            this.catalog.pageIndex = json.getLong("minid") + 1;
            this.catalog.pageCount = json.getLong("maxid");
            String listUrl = "http://dictionary.dictsite.example/idiom_list_2015.aspx" + postString;
            return HttpTextFetcher.fetchText(AppUtils.getHttpStatus(listUrl) != HttpURLConnection.HTTP_OK
                    ? "http://dictionary2.dictsite.example/idiom_list_2015.aspx" + postString : listUrl);
        } catch (Exception ex) {
            // Errors come back as text that starts with ERROR followed by a full-width colon, and
            // showResults receives it like a normal reply.
            return "ERROR：" + ex.getMessage();
        }
    }

    protected void showIdiomPage(String results) {
        this.catalog.listLayout.setVisibility(View.GONE);
        this.catalog.showResults(results);
    }
}
