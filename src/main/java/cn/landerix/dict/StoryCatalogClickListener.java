/*
 * Opens StoryCatalog from ActivityMain on click, storing the new Intent in the activity's intent
 * field before starting it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class StoryCatalogClickListener implements View.OnClickListener {
    final ActivityMain activity;

    StoryCatalogClickListener(ActivityMain activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, StoryCatalog.class);
        activity.startActivity(activity.intent);
    }
}
