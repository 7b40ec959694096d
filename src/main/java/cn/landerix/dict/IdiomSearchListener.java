/*
 * Checks the search box before searching. Empty input, or text that AppUtils.isChineseText
 * rejects, shows an alert with the word-length hint in the catalog's script. Otherwise the text
 * becomes the catalog's keyword and search is called.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.view.View;

class IdiomSearchListener implements View.OnClickListener {
    final IdiomCatalog catalog;

    IdiomSearchListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.catalog.searchInput.getText() == null || (this.catalog.searchInput.getText().toString().length() == 0 || !AppUtils.isChineseText(this.catalog.searchInput.getText().toString()))) {
            new AlertDialog.Builder(this.catalog).setMessage(Strings.hintWordLength(this.catalog.traditional)).setPositiveButton(Strings.confirm(this.catalog.traditional), null).create().show();
            return;
        }
        this.catalog.keyword = this.catalog.searchInput.getText().toString();
        this.catalog.search();
    }
}
