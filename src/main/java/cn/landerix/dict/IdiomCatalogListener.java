package cn.landerix.dict;

import android.view.View;

class IdiomCatalogListener implements View.OnClickListener
{
   final IdiomDetails activity;

   IdiomCatalogListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(IdiomCatalog.class);
   }
}
