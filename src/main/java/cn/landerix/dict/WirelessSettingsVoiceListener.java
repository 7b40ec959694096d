package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class WirelessSettingsVoiceListener implements DialogInterface.OnClickListener {
    final AboutVoiceDownloadListener parent;

    WirelessSettingsVoiceListener(AboutVoiceDownloadListener aboutVoiceDownloadListener) {
        parent = aboutVoiceDownloadListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.about.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
    }
}
