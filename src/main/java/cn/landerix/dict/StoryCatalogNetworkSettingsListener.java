/*
 * Opens the system wireless settings screen from StoryCatalog on click, starting it for a result
 * with request code 0.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class StoryCatalogNetworkSettingsListener
        implements View.OnClickListener
{
    StoryCatalogNetworkSettingsListener(StoryCatalog catalog)
    {
        this.catalog = catalog;
    }

    public void onClick(View v)
    {
        catalog.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
    }

    final StoryCatalog catalog;
}
