package cn.landerix.dict;

import android.view.View;

class StoryCatalogListener implements View.OnClickListener
{
   final IdiomDetails activity;

   StoryCatalogListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(StoryCatalog.class);
   }
}
