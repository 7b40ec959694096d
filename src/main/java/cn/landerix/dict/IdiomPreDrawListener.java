/*
 * Starts the animation drawable of the catalog's illustration before each draw pass; returning
 * true lets the draw go ahead. The cast throws unless the drawable is an AnimationDrawable.
 */
package cn.landerix.dict;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

class IdiomPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final IdiomCatalog catalog;

    IdiomPreDrawListener(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        ((AnimationDrawable) this.catalog.illustration.getDrawable()).start();
        return true;
    }
}
