/*
 * Ends the About screen it was built with when the attached view is clicked.
 */
package cn.landerix.dict;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {
    final About activity;

    AboutCloseListener(About activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish(); //关闭窗口
    }
}
