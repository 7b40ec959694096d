/*
 * Forwards the click straight to IdiomCatalog.searchOnline without looking at the clicked view;
 * all search work lives in the catalog.
 */
package cn.landerix.dict;

import android.view.View;

/**
 * Click handler that starts the catalog's online search.
 */
class IdiomOnlineMoreListener implements View.OnClickListener {
    final IdiomCatalog catalog;

    IdiomOnlineMoreListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.catalog.searchOnline();
    }
}
