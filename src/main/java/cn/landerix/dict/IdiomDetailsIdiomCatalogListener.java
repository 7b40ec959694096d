/*
 * Click handler that asks the idiom details screen to open IdiomCatalog through its openActivity
 * method.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomDetailsIdiomCatalogListener implements View.OnClickListener
{
   final IdiomDetails activity;

   IdiomDetailsIdiomCatalogListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(IdiomCatalog.class);
   }
}
