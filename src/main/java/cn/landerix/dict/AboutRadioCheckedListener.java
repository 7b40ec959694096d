package cn.landerix.dict;

import android.widget.RadioGroup;

class AboutRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final About about;

    AboutRadioCheckedListener(About about1) {
        about = about1;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == about.simplifiedButton.getId()) {
            about.saveTraditionalMode(1);
        }
        if (checkedId == about.traditionalButton.getId()) {
            about.saveTraditionalMode(2);
        }
    }
}
