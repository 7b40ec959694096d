/*
 * Loads the story list for the catalog's keyword off the main thread. onPreExecute starts the logo
 * and shows the catalog's result area. doInBackground fetches text from the first server, or from
 * the second if the first does not answer with 200. onPostExecute then hides the result area and
 * passes the text to showResults. The fetched text, or an error message, is carried between these
 * steps in the result field.
 */
package cn.landerix.dict;

import android.os.AsyncTask;
import android.view.View;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

final class StoryListLoadTask extends AsyncTask
{
    StoryListLoadTask(StoryCatalog catalog)
    {
        super();
        result = null;
        this.catalog = catalog;
    }

    protected Integer fetchStoryList(Integer params[])
    {
        Integer code;
        try
        {
            // The keyword is URL-encoded as UTF-8, so a space becomes a plus sign; a null keyword
            // throws, and the request ends in the catch block.
            String url = "http://dictionary.vendor.example/story_list_2015.aspx?VALUE=" + URLEncoder.encode(catalog.keyword, "UTF-8");
            // fall back to the second server when the first one does not answer with 200
            if(AppUtils.getHttpStatus(url) != HttpURLConnection.HTTP_OK)
                url = "http://dictionary2.vendor.example/story_list_2015.aspx?VALUE=" + URLEncoder.encode(catalog.keyword, "UTF-8");
            result = HttpTextFetcher.fetchText(url);
            // Code 3 marks success and -1 marks failure; the code is passed on to showResult.
            code = 3;
        }
        catch(Exception exception)
        {
            // On any failure, the exception message, which may be null, becomes the result, so
            // showResults receives error text instead of a list.
            result = exception.getMessage();
            code = -1;
        }
        return code;
    }

    protected void showResult(Integer code)
    {
        // Hides the progress area once loading ends.
        catalog.resultLayout.setVisibility(View.GONE);
        catalog.showResults(result);
    }

    protected Object doInBackground(Object params[])
    {
        return fetchStoryList((Integer[])params);
    }

    protected void onPostExecute(Object obj)
    {
        showResult((Integer)obj);
    }

    protected void onPreExecute()
    {
        // initLogo runs on the main thread before the background fetch starts.
        catalog.initLogo();
        // Shows the progress area while the fetch runs.
        catalog.resultLayout.setVisibility(View.VISIBLE);
    }

    String result;
    final StoryCatalog catalog;
}
