package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenStoryCatalogFromAboutListener implements View.OnClickListener {
    final About about;

    OpenStoryCatalogFromAboutListener(About about1) {
        about = about1;
    }

    public void onClick(View v) {
        about.intent = new Intent(about, StoryCatalog.class);
        about.startActivity(about.intent);
        about.finish();
    }
}
