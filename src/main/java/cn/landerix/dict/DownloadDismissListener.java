/*
 * Dialog button handler that finishes the owning DownloadActivity for any button, ignoring both
 * the dialog and the which argument.
 */
package cn.landerix.dict;

import android.content.DialogInterface;

class DownloadDismissListener implements DialogInterface.OnClickListener {
    final DownloadActivity activity;

    DownloadDismissListener(DownloadActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 直接关闭下载窗口
        activity.finish();
    }
}
