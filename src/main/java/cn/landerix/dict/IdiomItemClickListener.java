/*
 * Opens IdiomDetails for the tapped search result, passing that row's "id" and "VALUE".
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

class IdiomItemClickListener implements View.OnClickListener
{
   final ResultAdapter adapter;
   private final HashMap item;

   IdiomItemClickListener(ResultAdapter adapter, HashMap item)
   {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public void onClick(View v)
   {
      Bundle dataBundle = new Bundle();
      // Both values are read from the row map that ResultAdapter bound to this listener.
      dataBundle.putString("id", (String) item.get("id"));
      dataBundle.putString("VALUE", (String) item.get("VALUE"));
      Intent i = new Intent(adapter.context, IdiomDetails.class);
      i.putExtras(dataBundle);
      adapter.context.startActivity(i);
   }
}
