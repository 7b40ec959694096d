/*
 * Click handler that asks IdiomCatalog to open WordCatalog through its openActivity method,
 * ignoring which view was clicked.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomWordCatalogListener implements View.OnClickListener {
    final IdiomCatalog catalog;

    IdiomWordCatalogListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.catalog.openActivity(WordCatalog.class);
    }
}
