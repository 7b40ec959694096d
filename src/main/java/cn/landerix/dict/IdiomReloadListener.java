/*
 * Click handler that asks IdiomCatalog to open IdiomCatalog again through its own openActivity
 * method.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomReloadListener implements View.OnClickListener {
    final IdiomCatalog catalog;

    IdiomReloadListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.catalog.openActivity(IdiomCatalog.class);
    }
}
