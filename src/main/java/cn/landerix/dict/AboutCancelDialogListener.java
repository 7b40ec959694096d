package cn.landerix.dict;

import android.content.DialogInterface;

class AboutCancelDialogListener implements DialogInterface.OnClickListener {
    final AboutDownloadClickListener parent;

    AboutCancelDialogListener(AboutDownloadClickListener aboutDownloadClickListener) {
        parent = aboutDownloadClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.about.startDownload();
    }
}
