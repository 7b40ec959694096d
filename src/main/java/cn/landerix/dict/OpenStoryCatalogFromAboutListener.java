/*
 * Opens the story catalog from the About screen, keeps the intent in about.intent, and finishes
 * About so it leaves the back stack.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenStoryCatalogFromAboutListener implements View.OnClickListener {
    final About about;

    OpenStoryCatalogFromAboutListener(About about) {
        this.about = about;
    }

    public void onClick(View v) {
        about.intent = new Intent(about, StoryCatalog.class);
        about.startActivity(about.intent);
        about.finish();
    }
}
