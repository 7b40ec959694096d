/*
 * Same wireless-settings launch as the voice-pack dialog's, but reached through an
 * AboutDictionaryRedownloadListener's about activity; request code 0 sends the return to that
 * activity's result callback.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class WirelessSettingsRedownloadListener implements DialogInterface.OnClickListener {
    final AboutDictionaryRedownloadListener parent;

    WirelessSettingsRedownloadListener(AboutDictionaryRedownloadListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.about.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
    }
}
