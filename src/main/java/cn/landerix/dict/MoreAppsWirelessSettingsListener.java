/*
 * Opens the system wireless settings screen from MoreApps when tapped.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class MoreAppsWirelessSettingsListener implements View.OnClickListener
{
   final MoreApps activity;

   MoreAppsWirelessSettingsListener(MoreApps activity)
   {
      this.activity = activity;
   }

   public void onClick(View view)
   {
      // Started for a result with request code 0.
      activity.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
   }
}
