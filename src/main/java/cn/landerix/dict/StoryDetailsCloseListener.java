/*
 * Closes the StoryDetails activity by calling its finish method when the attached view is clicked.
 */
package cn.landerix.dict;

import android.view.View;

class StoryDetailsCloseListener
        implements View.OnClickListener
{
    StoryDetailsCloseListener(StoryDetails details)
    {
        this.details = details;
    }

    public void onClick(View v)
    {
        details.finish();
    }

    final StoryDetails details;
}
