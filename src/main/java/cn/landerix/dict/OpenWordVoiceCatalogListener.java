/*
 * Starts a fresh WordVoiceCatalog from an existing one and finishes the old instance, so the
 * screen is replaced rather than stacked.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenWordVoiceCatalogListener implements View.OnClickListener {
    final WordVoiceCatalog catalog;

    OpenWordVoiceCatalogListener(WordVoiceCatalog catalog) {
        this.catalog = catalog;
    }

    public void onClick(View v) {
        catalog.intent = new Intent(catalog, WordVoiceCatalog.class);
        catalog.startActivity(catalog.intent);
        catalog.finish();
    }
}
