/*
 * Opens the ExpressionCatalog screen through MoreApps.openActivity when the view is tapped.
 */
package cn.landerix.dict;

import android.view.View;

class MoreAppsExpressionCatalogListener implements View.OnClickListener
{
   final MoreApps activity;

   MoreAppsExpressionCatalogListener(MoreApps activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(ExpressionCatalog.class);
   }
}
