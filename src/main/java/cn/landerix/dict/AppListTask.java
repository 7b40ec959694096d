/*
 * Downloads the app list text in the background, parses it as a JSON array on the UI thread, and
 * fills MoreApps' list. A non-cancelable progress dialog covers the screen from onPreExecute until
 * parsing starts. Each array entry becomes a map with filename, app_name, img and details, using
 * the big5 fields when the activity is in traditional mode. The maps are added to the activity's
 * apps list, and a new AppListAdapter is set on appList.
 */
package cn.landerix.dict;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class AppListTask extends AsyncTask
{
   final MoreApps activity;
   ProgressDialog progressDialog;

   AppListTask(MoreApps activity)
   {
      this.activity = activity;
      progressDialog = new ProgressDialog(activity);
   }

   /**
    * Runs off the UI thread. It probes the first host, switches to the second when the status is
    * not 200, and returns null if anything throws.
    */
   protected String fetchApps(Integer... arg)
   {
      String urlText = null;
      try
      {
         String link = "http://www.vendor.example/apps.txt";
         int statusCode = AppUtils.getHttpStatus(link);
         if(statusCode != HttpURLConnection.HTTP_OK)
         {
            link = "http://web2.vendor.example/apps.txt";
         }
         urlText = HttpTextFetcher.fetchText(link);
      }
      catch(Exception e)
      {

      }

      return urlText;
   }

   /**
    * Dismisses the dialog before parsing, so it goes away even when parsing fails.
    */
   protected void parseApps(String urlText)
   {
      super.onPostExecute(urlText);
      progressDialog.dismiss();

      try
      {
         // A null or malformed text throws here, and the catch below leaves the list as it was.
         JSONArray jsonArr = new JSONArray(urlText);
         // An existing list is kept, so entries are appended to whatever it already holds.
         if(activity.apps == null)
         {
            activity.apps = new ArrayList();
         }
         for(int i = 0; i < jsonArr.length(); i++)
         {
            JSONObject jsonObj = jsonArr.getJSONObject(i);
            // A fresh map is created for each entry, and appInfo is left pointing at the last one.
            activity.appInfo = new HashMap();
            activity.appInfo.put("filename", jsonObj.getString("filename"));
            String app_name = "";
            if(activity.traditional)
            {
               app_name = jsonObj.getString("app_name_big5");
            }
            else
            {
               app_name = jsonObj.getString("app_name");
            }
            // The download label is added to the end of the name; for example, "Dict" becomes
            // "Dict" followed by that text.
            app_name += activity.getDownloadText(activity.traditional);
            activity.appInfo.put("app_name", app_name);
            activity.appInfo.put("img", jsonObj.getString("img"));
            String details = "";
            if(activity.traditional)
            {
               details = jsonObj.getString("details_big5");
            }
            else
            {
               details = jsonObj.getString("details");
            }
            activity.appInfo.put("details", details);
            activity.apps.add(activity.appInfo);
         }
         // A new adapter is built on every parse, wrapping the same apps list.
         activity.appAdapter = new AppListAdapter(activity, activity.apps);
         activity.appList.setAdapter(activity.appAdapter);
         activity.appAdapter.notifyDataSetChanged();
      }
      catch(Exception e)
      {

      }

   }

   @Override
   protected Object doInBackground(Object... arg)
   {
      return fetchApps((Integer[]) arg);
   }

   @Override
   protected void onPostExecute(Object result)
   {
      parseApps((String) result);
   }

   @Override
   protected void onPreExecute()
   {
      super.onPreExecute();
      progressDialog.setMessage("loading......");
      // The dialog cannot be cancelled, so parseApps is the only place that closes it.
      progressDialog.setCancelable(false);
      progressDialog.show();
   }

}
