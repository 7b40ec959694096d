/*
 * Opens the StoryCatalog screen through MoreApps.openActivity when the view is tapped.
 */
package cn.landerix.dict;

import android.view.View;

class MoreAppsStoryCatalogListener implements View.OnClickListener
{
   final MoreApps activity;

   MoreAppsStoryCatalogListener(MoreApps activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(StoryCatalog.class);
   }
}
