/*
 * Click handler that hands a tap to openMarket on the About screen's preferences object.
 */
package cn.landerix.dict;

import android.view.View;

class AboutActionListener implements View.OnClickListener {
    final About about;

    AboutActionListener(About about) {
        this.about = about;
    }

    public void onClick(View v) {
        about.preferences.openMarket();
    }
}
