/*
 * Opens the WordCatalog screen from StoryCatalog on click by passing that class to the catalog's
 * openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

class StoryCatalogWordListener
        implements View.OnClickListener
{
    StoryCatalogWordListener(StoryCatalog catalog)
    {
        this.catalog = catalog;
    }

    public void onClick(View v)
    {
        catalog.openActivity(WordCatalog.class);
    }

    final StoryCatalog catalog;
}
