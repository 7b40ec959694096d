package cn.landerix.dict;

import android.content.DialogInterface;

class VoiceDownloadAnywayListener implements DialogInterface.OnClickListener {
    final AboutVoiceDownloadListener parent;

    VoiceDownloadAnywayListener(AboutVoiceDownloadListener aboutVoiceDownloadListener) {
        parent = aboutVoiceDownloadListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.about.startDownload();
    }
}
