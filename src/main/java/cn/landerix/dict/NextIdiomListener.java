/*
 * Moves from the current idiom to the next one by starting a new IdiomDetails with the activity's
 * nextId and the given value.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NextIdiomListener implements View.OnClickListener
{
   final IdiomDetails activity;
   private final String value;

   NextIdiomListener(IdiomDetails activity, String value)
   {
      this.activity = activity;
      this.value = value;
   }

   @Override
   public void onClick(View v)
   {
      Bundle dataBundle = new Bundle();
      dataBundle.putString("id", activity.nextId + "");
      dataBundle.putString("VALUE", value);
      Intent i = new Intent(activity, IdiomDetails.class);
      i.putExtras(dataBundle);
      activity.startActivity(i);
      // Finishing here means Back does not step through every idiom that was visited.
      activity.finish();
   }
}
