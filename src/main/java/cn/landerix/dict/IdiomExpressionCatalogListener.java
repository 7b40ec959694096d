/*
 * Click handler that asks IdiomCatalog to open ExpressionCatalog through its openActivity method,
 * ignoring which view was clicked.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomExpressionCatalogListener implements View.OnClickListener {
    final IdiomCatalog catalog;

    IdiomExpressionCatalogListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.catalog.openActivity(ExpressionCatalog.class);
    }
}
