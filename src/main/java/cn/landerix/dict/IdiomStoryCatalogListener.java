/*
 * Click handler that asks IdiomCatalog to open StoryCatalog through its openActivity method,
 * ignoring which view was clicked.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomStoryCatalogListener implements View.OnClickListener {
    final IdiomCatalog catalog;

    IdiomStoryCatalogListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.catalog.openActivity(StoryCatalog.class);
    }
}
