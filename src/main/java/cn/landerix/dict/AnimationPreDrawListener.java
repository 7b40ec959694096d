/*
 * Starts the catalog banner's frame animation from a pre-draw callback, so it begins as soon as
 * the view tree is about to draw.
 */
package cn.landerix.dict;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

class AnimationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final ExpressionCatalog catalog;

	AnimationPreDrawListener(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}

	@Override
	public boolean onPreDraw() {
		((AnimationDrawable) catalog.bannerImage
				.getDrawable()).start();

		// Returning true lets the pending draw go ahead.
		return true;
	}
}
