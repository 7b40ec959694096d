/*
 * Dialog button handler on the catalog screen that opens the system wireless settings so the user
 * can enable a network connection.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WirelessSettingsListener implements DialogInterface.OnClickListener {
	final ExpressionCatalog catalog;
	
	WirelessSettingsListener(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// open wireless settings.
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// Started for a result with request code 0.
		catalog.startActivityForResult(intent, 0);
	}
}
