/*
 * Closes the StoryCatalog activity by calling its finish method when the attached view is clicked.
 */
package cn.landerix.dict;

import android.view.View;

class StoryCatalogCloseListener
        implements View.OnClickListener
{
    StoryCatalogCloseListener(StoryCatalog catalog)
    {
        this.catalog = catalog;
    }

    public void onClick(View v)
    {
        catalog.finish();
    }

    final StoryCatalog catalog;
}
