/*
 * Dialog button handler for accepting an update; it holds the VersionCheckTask and, on click, goes
 * through the task's activity field to start the download.
 */
package cn.landerix.dict;

import android.content.DialogInterface;

class UpdateNowListener implements DialogInterface.OnClickListener {
    final VersionCheckTask versionTask;

    UpdateNowListener(VersionCheckTask versionTask){
        this.versionTask = versionTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "Update now": opens the download on the activity that owns the task.
        versionTask.activity.openDownload();
    }
}
