/*
 * On click, passes StoryCatalog's own class to the catalog's openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

class StoryCatalogSelfListener
        implements View.OnClickListener
{
    StoryCatalogSelfListener(StoryCatalog catalog)
    {
        this.catalog = catalog;
    }

    public void onClick(View v)
    {
        catalog.openActivity(StoryCatalog.class);
    }

    final StoryCatalog catalog;
}
