/*
 * Opens the ExpressionCatalog screen from StoryCatalog on click by passing that class to the
 * catalog's openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

class StoryCatalogExpressionListener
        implements View.OnClickListener
{
    StoryCatalogExpressionListener(StoryCatalog catalog)
    {
        this.catalog = catalog;
    }

    public void onClick(View v)
    {
        catalog.openActivity(ExpressionCatalog.class);
    }

    final StoryCatalog catalog;
}
