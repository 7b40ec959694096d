/*
 * Click handler that asks the Feedback screen to open WordCatalog through its openActivity method,
 * ignoring which view was clicked.
 */
package cn.landerix.dict;

import android.view.View;

class FeedbackWordCatalogListener implements View.OnClickListener {
    final Feedback feedback;

    FeedbackWordCatalogListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.feedback.openActivity(WordCatalog.class);
    }
}
