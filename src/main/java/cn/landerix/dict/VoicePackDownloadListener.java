package cn.landerix.dict;

import android.content.DialogInterface;

/**
 * Starts the voice pack download through owner.about when the dialog button is pressed.
 */
class VoicePackDownloadListener implements DialogInterface.OnClickListener {
  final AboutClickListener owner;

  VoicePackDownloadListener(AboutClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick( DialogInterface dialog,int which ) {
    owner.about.downloadVoicePack();
  }

}
