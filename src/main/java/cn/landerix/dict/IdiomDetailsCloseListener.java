/*
 * Closes the idiom details screen when clicked, doing nothing else with the clicked view.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomDetailsCloseListener implements View.OnClickListener{
   final IdiomDetails activity;

   IdiomDetailsCloseListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.finish();
   }
}
