/*
 * Opens the word catalog for one phonetic row of the list adapter. On a tap it puts KIND 1 and the
 * entry's PHONETIC value into a new Bundle, stores the bundle and the intent on the adapter, and
 * starts WordCatalog from the adapter's context.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

class WordItemClickListener implements View.OnClickListener {
    final PhoneticListAdapter adapter;
    private final HashMap entry;

    WordItemClickListener(PhoneticListAdapter adapter, HashMap entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    public void onClick(View v) {
        adapter.extras = new Bundle();
        adapter.extras.putInt("KIND", 1);
        // The cast throws ClassCastException if PHONETIC holds a non-String; a missing key gives a
        // null VALUE.
        adapter.extras.putString("VALUE", (String) entry.get("PHONETIC"));
        adapter.intent = new Intent(adapter.context, WordCatalog.class);
        adapter.intent.putExtras(adapter.extras);
        adapter.context.startActivity(adapter.intent);
    }
}
