/*
 * Dialog button handler that opens the system wireless settings from WordDetails, also with
 * request code 0, so the result callback cannot tell it from the other wireless handler.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.provider.Settings;

class WordDetailsWirelessSettingsListener implements OnClickListener {

	final WordDetails activity;
	
	WordDetailsWirelessSettingsListener(WordDetails activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
	}
	
}
