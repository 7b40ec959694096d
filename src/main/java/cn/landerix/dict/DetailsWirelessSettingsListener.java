/*
 * Dialog button handler on the details screen that opens the system wireless settings so the user
 * can enable a network connection.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class DetailsWirelessSettingsListener implements DialogInterface.OnClickListener {
	final ExpressionDetails details;
	
	DetailsWirelessSettingsListener(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 打开wifi设置
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// Started for a result with request code 0.
		details.startActivityForResult(intent, 0);
	}
}
