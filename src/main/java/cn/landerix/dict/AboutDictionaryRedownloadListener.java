/*
 * Handles the About screen's dictionary redownload button by choosing one of two dialogs from
 * connectivity. Offline, it says a network is needed and hands the settings button to
 * WirelessSettingsRedownloadListener. Online, it says the dictionary is already there and hands
 * the download-anyway button to DictionaryRedownloadAnywayListener, which reaches the screen's
 * startDownload through this object's about field.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.view.View;

import cn.landerix.dict.common.NoteBookMessages;

class AboutDictionaryRedownloadListener implements View.OnClickListener {
    final About about;

    AboutDictionaryRedownloadListener(About about) {
        this.about = about;
    }

    public void onClick(View v) {
        // Offline only when both checks fail; a true from either one, such as mobile data without
        // Wi-Fi, leads to the already-downloaded dialog.
        if (!AppUtils.isWifiConnected(about) && !AppUtils.isNetworkAvailable(about)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(about);
            builder.setMessage(NoteBookMessages.getDownloadNeedsNetworkMessage(about.traditional));
            builder.setPositiveButton(Strings.cancel(about.traditional), null);
            builder.setNegativeButton(Strings.network(about.traditional) + Strings.settings(about.traditional), new WirelessSettingsRedownloadListener(this));
            builder.create().show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(about);
            builder.setMessage(NoteBookMessages.getDictionaryAlreadyDownloadedMessage(about.traditional));
            builder.setPositiveButton(Strings.cancel(about.traditional), null);
            builder.setNegativeButton(NoteBookMessages.getDownloadAnywayLabel(about.traditional), new DictionaryRedownloadAnywayListener(this));
            builder.create().show();
        }
    }
}
