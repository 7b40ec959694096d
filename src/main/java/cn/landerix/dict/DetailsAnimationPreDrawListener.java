/*
 * Starts the mascot frame animation on the details screen just before the view tree draws; the
 * drawable must be an AnimationDrawable, or the cast throws.
 */
package cn.landerix.dict;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

class DetailsAnimationPreDrawListener implements
		ViewTreeObserver.OnPreDrawListener {
	final ExpressionDetails details;
	
	DetailsAnimationPreDrawListener(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}
	
	@Override
	public boolean onPreDraw() {
		((AnimationDrawable) details.mascotImage
				.getDrawable()).start(); // 逐帧动画开始
		// Returning true lets the pending draw go ahead.
		return true;
	}
}
