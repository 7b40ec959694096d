/*
 * Click handler that closes the Feedback activity by calling its finish method, whichever view was
 * clicked.
 */
package cn.landerix.dict;

import android.view.View;

class FeedbackFinishListener implements View.OnClickListener {
    final Feedback feedback;

    FeedbackFinishListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.feedback.finish();
    }
}
