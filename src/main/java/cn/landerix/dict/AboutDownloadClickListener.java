/*
 * Decides what a download tap on the About screen does, based on the connectivity AppUtils
 * reports. With neither Wi-Fi nor any other network it shows a dialog that offers only cancel or
 * network settings. On a network other than Wi-Fi it warns about the package size and adds a
 * download-anyway button. On Wi-Fi it starts the download at once. The dialog listeners take this
 * object and reach the activity through its about field.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.view.View;

import cn.landerix.dict.common.NoteBookMessages;

class AboutDownloadClickListener implements View.OnClickListener {
    final About about;

    AboutDownloadClickListener(About about) {
        this.about = about;
    }

    public void onClick(View v) {
        // Both checks must fail to reach this branch, so no download choice is offered here, only
        // cancel or opening wireless settings.
        if (!AppUtils.isWifiConnected(about) && !AppUtils.isNetworkAvailable(about)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(about);
            builder.setMessage(NoteBookMessages.getDownloadNeedsNetworkMessage(about.traditional));
            builder.setPositiveButton(Strings.cancel(about.traditional), null);
            builder.setNegativeButton(Strings.network(about.traditional) + Strings.settings(about.traditional), new WirelessSettingsClickListener(this));
            builder.create().show();
        } else if (!AppUtils.isWifiConnected(about)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(about);
            builder.setMessage(NoteBookMessages.getDictionaryPackageSizeWarning(about.traditional));
            builder.setPositiveButton(Strings.cancel(about.traditional), null);
            builder.setNeutralButton(Strings.network(about.traditional) + Strings.settings(about.traditional), new WirelessSettingsNeutralListener(this));
            builder.setNegativeButton(NoteBookMessages.getDownloadAnywayLabel(about.traditional), new DictionaryDownloadAnywayListener(this));
            builder.create().show();
        } else {
            // Only the Wi-Fi case starts the download without a dialog.
            about.startDownload();
        }
    }
}
