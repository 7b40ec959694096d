/*
 * Chooses one of three outcomes by connectivity when the voice pack download is requested from the
 * About screen. With no connection it offers wireless settings. With a connection but no Wi-Fi it
 * warns about the package size and offers settings, cancel or download anyway. On Wi-Fi it calls
 * About.downloadVoicePack directly. Each dialog listener receives this object so it can reach the
 * screen.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.view.View;

import cn.landerix.dict.common.NoteBookMessages;

/**
 * Click listener
 */
class AboutVoicePackDownloadListener implements View.OnClickListener {
	final About about;
	
	AboutVoicePackDownloadListener(About about) {
		this.about = about;
	}
	
	@Override
	public void onClick(View v) {
		if (!AppUtils
				.isWifiConnected(about)
				&& !AppUtils
						.isNetworkAvailable(about)) { // no network
			AlertDialog dialog = new AlertDialog.Builder(
					about)
					.setMessage(
							NoteBookMessages
									.getDownloadNeedsNetworkMessage(about.traditional))
					.setPositiveButton(Strings.cancel(about.traditional),
							null)
					.setNegativeButton(
							Strings.network(about.traditional) + Strings.settings(about.traditional),
							new WirelessSettingsDialogListener(this))
					.create(); // open wireless settings
			dialog.show();
		} else if (!AppUtils.isWifiConnected(about)) { // no wifi, other network exists
			AlertDialog dialog = new AlertDialog.Builder(
					about)
					.setMessage(
							NoteBookMessages
									.getAudioPackageSizeWarning(about.traditional))
					.setPositiveButton(Strings.cancel(about.traditional),
							null)
					.setNeutralButton(
							Strings.network(about.traditional) + Strings.settings(about.traditional),
							new WirelessSettingsDialogNeutralListener(this))
					.setNegativeButton(NoteBookMessages.getDownloadAnywayLabel(about.traditional),
							new VoicePackDownloadAnywayListener(this)).create();
			dialog.show();
		} else { // network exist
			about.downloadVoicePack();
		}
	}
}
