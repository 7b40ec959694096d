/*
 * Opens the story catalog from WordVoiceCatalog, keeps the intent in catalog.intent, and finishes
 * the voice catalog so the new screen replaces it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenStoryCatalogFromVoiceListener implements View.OnClickListener {
    final WordVoiceCatalog catalog;

    OpenStoryCatalogFromVoiceListener(WordVoiceCatalog catalog) {
        this.catalog = catalog;
    }

    public void onClick(View v) {
        catalog.intent = new Intent(catalog, StoryCatalog.class);
        catalog.startActivity(catalog.intent);
        catalog.finish();
    }
}
