/*
 * Opens the StoryCatalog screen from StoryDetails on click by passing that class to the details
 * screen's openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

class StoryDetailsCatalogListener
        implements View.OnClickListener
{
    StoryDetailsCatalogListener(StoryDetails details)
    {
        this.details = details;
    }

    public void onClick(View v)
    {
        details.openActivity(StoryCatalog.class);
    }

    final StoryDetails details;
}
