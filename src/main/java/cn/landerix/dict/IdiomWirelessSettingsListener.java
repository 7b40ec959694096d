/*
 * Dialog button handler that opens the system wireless settings screen from IdiomCatalog, started
 * for a result with request code 0, whichever button was pressed.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class IdiomWirelessSettingsListener implements DialogInterface.OnClickListener {
    final IdiomCatalog catalog;

    IdiomWirelessSettingsListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.catalog.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
    }
}
