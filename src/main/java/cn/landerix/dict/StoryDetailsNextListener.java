/*
 * Moves to the next story when clicked by starting a fresh StoryDetails with the screen's nextId
 * and the value given at construction under VALUE. nextId is read at click time, so any change the
 * screen makes to it before the click is used.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class StoryDetailsNextListener
        implements View.OnClickListener
{
    StoryDetailsNextListener(StoryDetails details, String value)
    {
        this.details = details;
        this.value = value;
    }

    public void onClick(View v)
    {
        Bundle data = new Bundle();
        // nextId is sent under "id" as its decimal string, for example 42 becomes "42".
        data.putString("id", details.nextId + "");
        data.putString("VALUE", value);
        Intent intent = new Intent(details, StoryDetails.class);
        intent.putExtras(data);
        details.startActivity(intent);
        // Finishing after the start replaces this screen instead of stacking another details
        // screen.
        details.finish();
    }

    final StoryDetails details;
    private final String value;
}
