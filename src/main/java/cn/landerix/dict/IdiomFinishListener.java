/*
 * Click handler that closes the IdiomCatalog activity by calling its finish method, whichever view
 * was clicked.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomFinishListener implements View.OnClickListener {
    final IdiomCatalog catalog;

    IdiomFinishListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.catalog.finish();
    }
}
