/*
 * Closes the MoreApps screen when the view is tapped.
 */
package cn.landerix.dict;

import android.view.View;

class CloseMoreAppsListener implements View.OnClickListener
{
   final MoreApps activity;

   CloseMoreAppsListener(MoreApps activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.finish();
   }
}
