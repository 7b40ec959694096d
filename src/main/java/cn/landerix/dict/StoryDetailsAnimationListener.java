/*
 * Starts the logo's frame animation on a StoryDetails screen just before drawing; the logo's
 * drawable must be an AnimationDrawable, and returning true lets drawing proceed.
 */
package cn.landerix.dict;

import android.graphics.drawable.AnimationDrawable;

class StoryDetailsAnimationListener
        implements android.view.ViewTreeObserver.OnPreDrawListener
{
    StoryDetailsAnimationListener(StoryDetails details)
    {
        this.details = details;
    }

    public boolean onPreDraw()
    {
        ((AnimationDrawable)details.logoView.getDrawable()).start();
        return true;
    }

    final StoryDetails details;
}
