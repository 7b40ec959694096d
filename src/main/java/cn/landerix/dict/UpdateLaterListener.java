/*
 * Dialog button handler for postponing an update; it keeps the VersionCheckTask that showed the
 * dialog and reaches that task's activity through it.
 */
package cn.landerix.dict;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener {
    final VersionCheckTask versionTask;

    UpdateLaterListener(VersionCheckTask versionTask){
        this.versionTask = versionTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "Not now": saves today as the check date on the activity that owns the task.
        versionTask.activity.saveVersionCheckDate();
    }
}
