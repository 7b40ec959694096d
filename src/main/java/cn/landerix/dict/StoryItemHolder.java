/*
 * Holds the row layout and text view found in one list_adapter row, along with the adapter that
 * filled it.
 */
package cn.landerix.dict;

import android.widget.LinearLayout;
import android.widget.TextView;

final class StoryItemHolder
{
    StoryItemHolder(StoryListAdapter adapter)
    {
        this.adapter = adapter;
    }

    LinearLayout row;
    TextView text;
    final StoryListAdapter adapter;
}
