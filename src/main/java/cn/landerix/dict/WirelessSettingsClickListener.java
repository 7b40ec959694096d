/*
 * Dialog button handler that opens the system wireless settings screen from the About activity,
 * reaching it through the parent listener, with request code 0.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
    final AboutDownloadClickListener parent;

    WirelessSettingsClickListener(AboutDownloadClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.about.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
    }
}
