/*
 * Starts the illustration's frame animation from a pre-draw callback, so it begins once the view
 * is about to be drawn.
 */
package cn.landerix.dict;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

class AnimationStartListener implements ViewTreeObserver.OnPreDrawListener
{

   final IdiomDetails activity;

   AnimationStartListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public boolean onPreDraw()
   {
      ((AnimationDrawable) activity.illustration.getDrawable()).start();
      // Returning true lets the pending draw go ahead rather than cancelling it.
      return true;
   }

}
