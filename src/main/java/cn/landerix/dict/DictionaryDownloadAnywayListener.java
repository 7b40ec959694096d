/*
 * Starts the dictionary download when its dialog button is pressed, reaching the About screen
 * through the parent click listener whichever button fired.
 */
package cn.landerix.dict;

import android.content.DialogInterface;

class DictionaryDownloadAnywayListener implements DialogInterface.OnClickListener {
    final AboutDownloadClickListener parent;

    DictionaryDownloadAnywayListener(AboutDownloadClickListener aboutDownloadClickListener) {
        parent = aboutDownloadClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.about.startDownload();
    }
}
