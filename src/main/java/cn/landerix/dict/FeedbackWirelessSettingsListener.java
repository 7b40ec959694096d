/*
 * Dialog button handler that opens the system wireless settings screen from the Feedback activity,
 * started for a result with request code 0, whichever button was pressed.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class FeedbackWirelessSettingsListener implements DialogInterface.OnClickListener {
    final Feedback feedback;

    FeedbackWirelessSettingsListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.feedback.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
    }
}
