/*
 * Click handler that asks the idiom details screen to open WordCatalog through openActivity.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomDetailsWordCatalogListener implements View.OnClickListener
{
   final IdiomDetails activity;

   IdiomDetailsWordCatalogListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(WordCatalog.class);
   }
}
