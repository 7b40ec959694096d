/*
 * Opens ExpressionCatalog from ActivityMain on click, first storing the new Intent in the
 * activity's shared intent field and replacing what it held.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class ExpressionCatalogClickListener implements View.OnClickListener {
    final ActivityMain activity;

    ExpressionCatalogClickListener(ActivityMain activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, ExpressionCatalog.class);
        activity.startActivity(activity.intent);
    }
}
