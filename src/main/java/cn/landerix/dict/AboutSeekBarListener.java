/*
 * Saves the seek bar's progress as the text size on every change, including changes not made by
 * the user because fromUser is ignored. The touch callbacks do nothing.
 */
package cn.landerix.dict;

import android.widget.SeekBar;

class AboutSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final About about;

    AboutSeekBarListener(About about) {
        this.about = about;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        about.saveTextSize(progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
