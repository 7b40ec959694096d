package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenMainWordCatalogListener implements View.OnClickListener {
    final ActivityMain activity;

    OpenMainWordCatalogListener(ActivityMain activity1) {
        activity = activity1;
    }

    public void onClick(View v) {
        activity.intent = new Intent(activity, WordCatalog.class);
        activity.startActivity(activity.intent);
    }
}
