/*
 * Opens the IdiomCatalog screen from StoryCatalog on click by passing that class to the catalog's
 * openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

class StoryCatalogIdiomListener
        implements View.OnClickListener
{
    StoryCatalogIdiomListener(StoryCatalog catalog)
    {
        this.catalog = catalog;
    }

    public void onClick(View v)
    {
        catalog.openActivity(IdiomCatalog.class);
    }

    final StoryCatalog catalog;
}
