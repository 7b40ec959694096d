/*
 * Loads an expression's detail text off the UI thread. onPreExecute calls initMascot and shows the
 * detail container; loadDetails builds the request from the id in params[0] and a LANG flag of 1
 * or 0 taken from chineseMode, then fetches the text; showDetails passes the text to
 * ExpressionDetails.showResult unless the fetch failed.
 */
package cn.landerix.dict;

import android.os.AsyncTask;
import android.view.View;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;

class ExpressionDetailsTask extends AsyncTask {
    /**
     * Written on the background thread and read by showDetails on the UI thread once the task has
     * finished.
     */
    boolean failed = false;
    final ExpressionDetails details;

    ExpressionDetailsTask(ExpressionDetails details) {
        this.details = details;
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object... params) {
        return loadDetails((String[])params);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        showDetails((String)result);
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        this.details.initMascot();
        // The container stays shown until showDetails hides it.
        this.details.detailContainer.setVisibility(View.VISIBLE);
    }

    protected String loadDetails(String... params) {
        String text;
        String lang = this.details.chineseMode ? "1" : "0";
        try {
            String url = "http://dictionary.dictsite.example/expression_details_2015.aspx?id=" + params[0] + "&LANG=" + lang;
            // Fall back to the mirror server when the primary one does not answer with 200
            text = HttpTextFetcher.fetchText(AppUtils.getHttpStatus(url) != HttpURLConnection.HTTP_OK
                    ? "http://dictionary2.dictsite.example/expression_details_2015.aspx?id=" + params[0] + "&LANG=" + lang : url);
        } catch (Exception e) {
            // The exception message becomes the result, but failed makes showDetails drop it, so
            // nothing is shown.
            failed = true;
            text = e.getMessage();
        }
        return text;
    }

    protected void showDetails(String result) {
        // Hidden whether or not the load failed.
        this.details.detailContainer.setVisibility(View.GONE);
        if (!failed) {
            this.details.showResult(result);
        }
    }
}
