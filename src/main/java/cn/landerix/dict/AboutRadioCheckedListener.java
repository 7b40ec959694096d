/*
 * Maps the checked radio button on the About screen to a stored script mode: 1 for the simplified
 * button, 2 for the traditional one.
 */
package cn.landerix.dict;

import android.widget.RadioGroup;

class AboutRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final About about;

    AboutRadioCheckedListener(About about) {
        this.about = about;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches neither button saves nothing.
        if (checkedId == about.simplifiedButton.getId()) {
            about.saveTraditionalMode(1);
        }
        if (checkedId == about.traditionalButton.getId()) {
            about.saveTraditionalMode(2);
        }
    }
}
