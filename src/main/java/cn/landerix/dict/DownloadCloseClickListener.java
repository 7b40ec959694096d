/*
 * Finishes the DownloadActivity it was given when the bound view is clicked, closing the download
 * screen.
 */
package cn.landerix.dict;

import android.view.View;

class DownloadCloseClickListener  implements View.OnClickListener {
    final DownloadActivity activity;

    DownloadCloseClickListener(DownloadActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish(); //关闭窗口
    }

}
