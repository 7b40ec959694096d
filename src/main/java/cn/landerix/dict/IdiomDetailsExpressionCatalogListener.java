/*
 * Click handler that asks the idiom details screen to open ExpressionCatalog through its
 * openActivity method.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomDetailsExpressionCatalogListener implements View.OnClickListener
{
   final IdiomDetails activity;

   IdiomDetailsExpressionCatalogListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.openActivity(ExpressionCatalog.class);
   }
}
