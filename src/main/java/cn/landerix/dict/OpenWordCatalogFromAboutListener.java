/*
 * Opens the word catalog from the About screen with no extras, keeps the intent in about.intent,
 * and finishes About so it leaves the back stack.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenWordCatalogFromAboutListener implements View.OnClickListener {
    final About about;

    OpenWordCatalogFromAboutListener(About about) {
        this.about = about;
    }

    public void onClick(View v) {
        about.intent = new Intent(about, WordCatalog.class);
        about.startActivity(about.intent);
        about.finish();
    }
}
