/*
 * Handler for the neutral button of the size-warning dialog. It does the same as
 * WirelessSettingsClickListener: it opens wireless settings from About with request code 0.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class WirelessSettingsNeutralListener implements DialogInterface.OnClickListener {
    final AboutDownloadClickListener parent;

    WirelessSettingsNeutralListener(AboutDownloadClickListener aboutDownloadClickListener) {
        parent = aboutDownloadClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.about.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
    }
}
