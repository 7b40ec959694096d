package cn.landerix.dict;

import android.content.DialogInterface;

class VoiceDownloadCancelListener implements DialogInterface.OnClickListener {
    final AboutVoiceDownloadListener parent;

    VoiceDownloadCancelListener(AboutVoiceDownloadListener aboutVoiceDownloadListener) {
        parent = aboutVoiceDownloadListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.about.startDownload();
    }
}
