/*
 * Dialog button handler that opens the system wireless settings from IdiomDetails. The start uses
 * request code 0.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class NetworkSettingsPromptListener implements DialogInterface.OnClickListener{
   final IdiomDetails activity;

   NetworkSettingsPromptListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialoginterface, int i)
   {
      activity.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
   }
}
