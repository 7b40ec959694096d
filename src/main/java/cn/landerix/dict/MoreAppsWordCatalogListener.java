/*
 * Opens the WordCatalog screen through MoreApps.openActivity when the view is tapped.
 */
package cn.landerix.dict;

import android.view.View;

class MoreAppsWordCatalogListener implements View.OnClickListener
{
   final MoreApps activity;

   MoreAppsWordCatalogListener(MoreApps activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(WordCatalog.class);
   }
}
