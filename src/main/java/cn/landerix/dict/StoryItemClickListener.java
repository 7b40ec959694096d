/*
 * Opens StoryDetails for one list row on click, copying the id and VALUE strings from that row's
 * map into the intent extras.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

class StoryItemClickListener
        implements View.OnClickListener
{
    StoryItemClickListener(StoryListAdapter adapter, HashMap item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v)
    {
        Bundle data = new Bundle();
        // Both entries are cast to String, so a value of another type throws ClassCastException,
        // while a missing key passes null.
        data.putString("id", (String)item.get("id"));
        data.putString("VALUE", (String)item.get("VALUE"));
        Intent intent = new Intent(adapter.context, StoryDetails.class);
        intent.putExtras(data);
        adapter.context.startActivity(intent);
    }

    final StoryListAdapter adapter;
    /**
     * Each listener captures its own row map, so each row opens its own entry.
     */
    private final HashMap item;
}
