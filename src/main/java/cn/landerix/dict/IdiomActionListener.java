package cn.landerix.dict;

import android.view.View;

/**
 * Click handler that starts the catalog's online search.
 */
class IdiomActionListener implements View.OnClickListener {
    final IdiomCatalog catalog;

    IdiomActionListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.catalog.searchOnline();
    }
}
