/*
 * Opens IdiomCatalog from ActivityMain on click, first storing the new Intent in the activity's
 * intent field and replacing its earlier value.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class IdiomCatalogClickListener implements View.OnClickListener {
    final ActivityMain activity;

    IdiomCatalogClickListener(ActivityMain activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, IdiomCatalog.class);
        activity.startActivity(activity.intent);
    }
}
