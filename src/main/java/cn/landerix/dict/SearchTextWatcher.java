/*
 * Reacts to each edit of the search box on WordVoiceCatalog. Short input made only of letters
 * starts a phonetic search. Cleared input hides the results and the empty message and shows the
 * letter grid again.
 */
package cn.landerix.dict;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final WordVoiceCatalog catalog;

    SearchTextWatcher(WordVoiceCatalog catalog) {
        this.catalog = catalog;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s; a null text becomes an empty key.
        String key = catalog.searchInput.getText() == null ? "" : catalog.searchInput.getText().toString().trim();

        // A key of 10 or more characters starts no search. For example, a 12-letter string leaves
        // the views as they were.
        if (key.length() > 0 && key.length() < 10) {
            if (AppUtils.isLetters(key)) {
                catalog.searchPhonetic(key);
            }
        }
        if (key.length() == 0) {
            catalog.emptyMessage.setVisibility(View.GONE);
            catalog.resultList.setVisibility(View.GONE);
            catalog.letterGrid.setVisibility(View.VISIBLE);
        }
    }
}
