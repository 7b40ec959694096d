/*
 * Dialog button handler that opens the system wireless settings screen, started for a result with
 * request code 0 from the about object of the AboutVoicePackDownloadListener it was given,
 * whichever button was pressed.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class WirelessSettingsDialogListener implements DialogInterface.OnClickListener {
    final AboutVoicePackDownloadListener owner;

    WirelessSettingsDialogListener(AboutVoicePackDownloadListener owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.owner.about.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
    }
}
