/*
 * Starts the frame animation of the activity's about image just before a draw. It casts that
 * image's drawable to AnimationDrawable and returns true so the draw goes ahead.
 */
package cn.landerix.dict;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

class StartAnimationDrawListener implements ViewTreeObserver.OnPreDrawListener {
  final NoteBook activity;

  StartAnimationDrawListener(NoteBook activity) {
    this.activity = activity;
  }

  @Override
  public boolean onPreDraw() {

    ( (AnimationDrawable) activity.aboutView.getDrawable() ).start();
    return true;
  }
}
