/*
 * Click handler that asks the idiom details screen to open StoryCatalog through its openActivity
 * method.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomDetailsStoryCatalogListener implements View.OnClickListener
{
   final IdiomDetails activity;

   IdiomDetailsStoryCatalogListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(StoryCatalog.class);
   }
}
