/*
 * Timer job that leaves the splash screen: run starts ActivityMain, cancels the hideTimer passed
 * in, then finishes ActivityStart. It executes on the timer's background thread.
 */
package cn.landerix.dict;

import android.content.Intent;

import java.util.Timer;
import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
    final ActivityStart activity;
    private final Timer hideTimer;

    SplashTimerTask(ActivityStart activity, Timer hideTimer){
        this.activity = activity;
        this.hideTimer = hideTimer;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, ActivityMain.class);
        activity.startActivity(i);
        hideTimer.cancel();
        activity.finish();
    }
}
