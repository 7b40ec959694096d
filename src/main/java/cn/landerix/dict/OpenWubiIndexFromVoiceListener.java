/*
 * Works like the voice catalog's word-list opener but with KIND 3: it starts WordCatalog, keeps
 * the intent in the catalog's field and finishes the voice catalog.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenWubiIndexFromVoiceListener implements View.OnClickListener {
    final WordVoiceCatalog catalog;

    OpenWubiIndexFromVoiceListener(WordVoiceCatalog catalog) {
        this.catalog = catalog;
    }

    public void onClick(View v) {
        catalog.intent = new Intent(catalog, WordCatalog.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KIND", 3);
        catalog.intent.putExtras(bundle);
        catalog.startActivity(catalog.intent);
        catalog.finish();
    }
}
