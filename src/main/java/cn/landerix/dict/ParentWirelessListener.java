/*
 * Dialog button handler that opens the system wireless settings screen from the about activity
 * held by its AboutVoicePackRedownloadListener, asking for a result with request code 0.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.provider.Settings;

class ParentWirelessListener implements OnClickListener {

	final AboutVoicePackRedownloadListener parent;
	
	ParentWirelessListener(AboutVoicePackRedownloadListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Launches wireless settings through the about activity held by the parent
		// AboutVoicePackRedownloadListener.
		parent.about.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
	}
	
}
