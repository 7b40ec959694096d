/*
 * Opens the idiom catalog from the About screen, keeps the intent in about.intent, and finishes
 * About so it leaves the back stack.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenIdiomCatalogFromAboutListener implements View.OnClickListener {
    final About about;

    OpenIdiomCatalogFromAboutListener(About about) {
        this.about = about;
    }

    public void onClick(View v) {
        about.intent = new Intent(about, IdiomCatalog.class);
        about.startActivity(about.intent);
        about.finish();
    }
}
