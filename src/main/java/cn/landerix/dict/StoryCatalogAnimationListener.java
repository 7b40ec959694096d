/*
 * Starts the logo's frame animation on a StoryCatalog screen just before drawing; the logo's
 * drawable must be an AnimationDrawable, and returning true lets drawing proceed.
 */
package cn.landerix.dict;

import android.graphics.drawable.AnimationDrawable;

class StoryCatalogAnimationListener
        implements android.view.ViewTreeObserver.OnPreDrawListener
{
    StoryCatalogAnimationListener(StoryCatalog catalog)
    {
        this.catalog = catalog;
    }

    public boolean onPreDraw()
    {
        ((AnimationDrawable)catalog.logoView.getDrawable()).start();
        return true;
    }

    final StoryCatalog catalog;
}
