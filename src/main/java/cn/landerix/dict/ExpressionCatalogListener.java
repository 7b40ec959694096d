package cn.landerix.dict;

import android.view.View;

class ExpressionCatalogListener implements View.OnClickListener
{
   final IdiomDetails activity;

   ExpressionCatalogListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(ExpressionCatalog.class);
   }
}
