/*
 * Dialog button handler that opens the system wireless settings from WordCatalog with request code
 * 0, which its result callback sees when the user returns.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.provider.Settings;

class WordCatalogWirelessListener implements OnClickListener {

	final WordCatalog activity;
	
	WordCatalogWirelessListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
	}
	
}
