/*
 * Runs a new search from the idiom details screen. Empty or non-Chinese input brings up a hint
 * dialog; otherwise it opens IdiomCatalog with the text as "VALUE" and closes this screen.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SearchIdiomListener implements View.OnClickListener
{
   final IdiomDetails activity;

   SearchIdiomListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // The input must be non-empty and pass AppUtils.isChineseText before a search is started.
      if (activity.searchInput.getText() == null || activity.searchInput.getText().toString().length() == 0 || !AppUtils.isChineseText(activity.searchInput.getText().toString()))
      {
         new AlertDialog.Builder(activity).setMessage(Strings.hintWordLength(activity.traditional)).setPositiveButton(Strings.confirm(activity.traditional), null).create().show();
      }
      else
      {
         Bundle dataBundle = new Bundle();
         dataBundle.putString("VALUE", activity.searchInput.getText().toString());
         // The intent is stored in the activity's own intent field before it is started.
         activity.intent = new Intent(activity, IdiomCatalog.class);
         activity.intent.putExtras(dataBundle);
         activity.startActivity(activity.intent);
         activity.finish();
      }

   }
}
