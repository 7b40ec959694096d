/*
 * Handles a tap on one app row by opening DownloadActivity for that row's file name.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

import java.util.Map;

class AppItemClickListener implements View.OnClickListener
{
   final AppListAdapter adapter;
   private final Map app;

   AppItemClickListener(AppListAdapter adapter, Map app)
   {
      this.adapter = adapter;
      this.app = app;
   }

   @Override
   public void onClick(View v)
   {
      Intent intent = new Intent(adapter.context, DownloadActivity.class);
      // The file name comes from the row map's "filename" entry, which AppListTask fills from the
      // downloaded list.
      intent.putExtra("DownLoadFileName", (String) app.get("filename"));
      adapter.context.startActivity(intent);
   }
}
