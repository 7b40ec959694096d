/*
 * Opens the IdiomCatalog screen through MoreApps.openActivity when the view is tapped.
 */
package cn.landerix.dict;

import android.view.View;

class MoreAppsIdiomCatalogListener implements View.OnClickListener
{
   final MoreApps activity;

   MoreAppsIdiomCatalogListener(MoreApps activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(IdiomCatalog.class);
   }
}
