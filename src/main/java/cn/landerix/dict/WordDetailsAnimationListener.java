/*
 * Pre-draw callback that starts the frame animation on WordDetails' progress image, whose drawable
 * must be an AnimationDrawable; returning true lets each draw proceed.
 */
package cn.landerix.dict;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver.OnPreDrawListener;

class WordDetailsAnimationListener implements OnPreDrawListener {

	final WordDetails activity;
	
	WordDetailsAnimationListener(WordDetails activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onPreDraw() {
		AnimationDrawable header = (AnimationDrawable) activity.progressAnim.getDrawable();
  		header.start();
		return true;
	}

}
