/*
 * Opens StoryDetails for the story given at construction, passing id under "id" and value under
 * "VALUE"; this screen is not finished, so back returns to the idiom details.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class IdiomDetailsStoryListener implements View.OnClickListener
{
   final IdiomDetails activity;
   private final String id;
   private final String value;

   IdiomDetailsStoryListener(IdiomDetails activity, String id, String value)
   {
      this.activity = activity;
      this.id = id;
      this.value = value;
   }

   @Override
   public void onClick(View v)
   {
      Bundle dataBundle = new Bundle();
      dataBundle.putString("id", id);
      dataBundle.putString("VALUE", value);
      Intent i = new Intent(activity, StoryDetails.class);
      i.putExtras(dataBundle);
      activity.startActivity(i);
   }
}
