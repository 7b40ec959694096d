/*
 * Handles the voice pack redownload request from the About screen with one of two dialogs. Online,
 * it says the pack is already downloaded and gives the download-anyway button a
 * ConfirmDialogListener. Offline, it says a network is needed and gives the settings button a
 * ParentWirelessListener. Both listeners are built with this object.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.view.View;

import cn.landerix.dict.common.NoteBookMessages;

class AboutVoicePackRedownloadListener
        implements View.OnClickListener
{
    AboutVoicePackRedownloadListener(About about)
    {
        this.about = about;
    }

    /**
     * The dialog chosen depends on connectivity. Cancel is the positive button and only dismisses,
     * so the action sits on the negative button.
     */
    public void onClick(View v)
    {
        // Either check passing counts as online. When offline, the action label joins the network
        // and settings strings, giving 网络设置 when the flag is false.
        if(AppUtils.isWifiConnected(about) || AppUtils.isNetworkAvailable(about))
            (new android.app.AlertDialog.Builder(about)).setMessage(NoteBookMessages.getAudioAlreadyDownloadedMessage(about.traditional)).setPositiveButton(Strings.cancel(about.traditional), null).setNegativeButton(NoteBookMessages.getDownloadAnywayLabel(about.traditional), new ConfirmDialogListener(this)).create().show();
        else
            (new android.app.AlertDialog.Builder(about)).setMessage(NoteBookMessages.getDownloadNeedsNetworkMessage(about.traditional)).setPositiveButton(Strings.cancel(about.traditional), null).setNegativeButton((new StringBuilder()).append(Strings.network(about.traditional)).append(Strings.settings(about.traditional)).toString(), new ParentWirelessListener(this)).create().show();
    }

    /**
     * Shared with the dialog listeners; its traditional flag picks the script of every string
     * shown here.
     */
    final About about;
}
