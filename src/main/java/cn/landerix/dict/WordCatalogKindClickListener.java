/*
 * Opens WordCatalog from ActivityMain with an int extra KIND set to 3, writing the intent into the
 * activity's intent field before the launch.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WordCatalogKindClickListener implements View.OnClickListener {
    final ActivityMain activity;

    WordCatalogKindClickListener(ActivityMain activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, WordCatalog.class);

        // 添加参数KIND
        Bundle bundle = new Bundle();
        // The value travels in a Bundle that putExtras merges into the intent, so the receiver
        // finds it under the key "KIND".
        bundle.putInt("KIND", 3);
        activity.intent.putExtras(bundle);

        activity.startActivity(activity.intent);
    }
}
