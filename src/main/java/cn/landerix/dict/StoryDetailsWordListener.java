/*
 * Opens the WordCatalog screen from StoryDetails on click by passing that class to the details
 * screen's openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

class StoryDetailsWordListener
        implements View.OnClickListener
{
    StoryDetailsWordListener(StoryDetails details)
    {
        this.details = details;
    }

    public void onClick(View v)
    {
        details.openActivity(WordCatalog.class);
    }

    final StoryDetails details;
}
