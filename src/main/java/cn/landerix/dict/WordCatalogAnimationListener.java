/*
 * Pre-draw callback that starts the frame animation on WordCatalog's cover image, whose drawable
 * must be an AnimationDrawable; returning true lets each draw proceed.
 */
package cn.landerix.dict;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver.OnPreDrawListener;

class WordCatalogAnimationListener implements OnPreDrawListener {

	final WordCatalog activity;
	
	WordCatalogAnimationListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onPreDraw() {
		AnimationDrawable cover = (AnimationDrawable) activity.coverImage.getDrawable();
		cover.start();
		return true;
	}

}
