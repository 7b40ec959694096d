/*
 * Opens the system wireless settings screen from a dialog button, launched through the host's
 * about activity with request code 0 so that activity receives the result.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class WirelessSettingsDialogNeutralListener implements DialogInterface.OnClickListener{
   final AboutVoicePackDownloadListener host;

   WirelessSettingsDialogNeutralListener(AboutVoicePackDownloadListener host)
   {
      this.host = host;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      host.about.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
   }
}
