/*
 * Click handler that asks the Feedback screen to open StoryCatalog through its openActivity
 * method, ignoring which view was clicked.
 */
package cn.landerix.dict;

import android.view.View;

class FeedbackStoryCatalogListener implements View.OnClickListener {
    final Feedback feedback;

    FeedbackStoryCatalogListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.feedback.openActivity(StoryCatalog.class);
    }
}
