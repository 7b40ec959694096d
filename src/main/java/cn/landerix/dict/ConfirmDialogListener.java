package cn.landerix.dict;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener{
	final AboutVoicePackRedownloadListener owner;
	ConfirmDialogListener(AboutVoicePackRedownloadListener owner){
		this.owner = owner;
	}
	
	/**
	 * Any button of the dialog runs downloadVoicePack, because which is ignored.
	 */
	public void onClick(DialogInterface dialog, int which) {
		owner.about.downloadVoicePack();
	}
}
