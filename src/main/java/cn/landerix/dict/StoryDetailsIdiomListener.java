/*
 * Opens the IdiomCatalog screen from StoryDetails on click by passing that class to the details
 * screen's openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

class StoryDetailsIdiomListener
        implements View.OnClickListener
{
    StoryDetailsIdiomListener(StoryDetails details)
    {
        this.details = details;
    }

    public void onClick(View v)
    {
        details.openActivity(IdiomCatalog.class);
    }

    final StoryDetails details;
}
