/*
 * Opens the word catalog from the main activity with no extras. Unlike the About listeners it does
 * not finish the caller, so the caller stays on the back stack.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenMainWordCatalogListener implements View.OnClickListener {
    final ActivityMain activity;

    OpenMainWordCatalogListener(ActivityMain activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.intent = new Intent(activity, WordCatalog.class);
        activity.startActivity(activity.intent);
    }
}
