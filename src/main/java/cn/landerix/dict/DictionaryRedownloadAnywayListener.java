/*
 * Redownload counterpart of the dictionary download-anyway handler: any button press calls
 * startDownload on the About screen held by the listener that built it.
 */
package cn.landerix.dict;

import android.content.DialogInterface;

class DictionaryRedownloadAnywayListener implements DialogInterface.OnClickListener {
    final AboutDictionaryRedownloadListener parent;

    DictionaryRedownloadAnywayListener(AboutDictionaryRedownloadListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.about.startDownload();
    }
}
