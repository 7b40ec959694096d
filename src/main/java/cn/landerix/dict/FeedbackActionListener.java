/*
 * Click handler that calls submit on the Feedback screen it was built with, whichever view was
 * clicked.
 */
package cn.landerix.dict;

import android.view.View;

class FeedbackActionListener implements View.OnClickListener {
    final Feedback feedback;

    FeedbackActionListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.feedback.submit();
    }
}
