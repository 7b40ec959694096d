/*
 * Dialog click handler held by an AboutVoicePackDownloadListener; it ignores the dialog and the
 * button index and uses only the owner reference.
 */
package cn.landerix.dict;

import android.content.DialogInterface;

/**
 * Starts the voice pack download through owner.about when the dialog button is pressed.
 */
class VoicePackDownloadAnywayListener implements DialogInterface.OnClickListener {
  final AboutVoicePackDownloadListener owner;

  VoicePackDownloadAnywayListener(AboutVoicePackDownloadListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick( DialogInterface dialog,int which ) {
    owner.about.downloadVoicePack();
  }

}
