/*
 * Opens the ExpressionCatalog screen from StoryDetails on click by passing that class to the
 * details screen's openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

class StoryDetailsExpressionListener
        implements View.OnClickListener
{
    StoryDetailsExpressionListener(StoryDetails details)
    {
        this.details = details;
    }

    public void onClick(View v)
    {
        details.openActivity(ExpressionCatalog.class);
    }

    final StoryDetails details;
}
