/*
 * Opens WordCatalog from ActivityMain on click, storing the new Intent in the activity's intent
 * field before starting it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class WordCatalogClickListener implements View.OnClickListener {
    final ActivityMain activity;

    WordCatalogClickListener(ActivityMain activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, WordCatalog.class);
        activity.startActivity(activity.intent);
    }
}
