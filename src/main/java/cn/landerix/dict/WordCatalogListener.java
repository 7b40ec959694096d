package cn.landerix.dict;

import android.view.View;

class WordCatalogListener implements View.OnClickListener
{
   final IdiomDetails activity;

   WordCatalogListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(WordCatalog.class);
   }
}
