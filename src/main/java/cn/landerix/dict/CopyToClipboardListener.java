/*
 * Copies the idiom details text to the system clipboard and shows a confirmation toast in the
 * current script. It picks the clipboard class by platform level.
 */
package cn.landerix.dict;

import android.annotation.SuppressLint;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyToClipboardListener implements View.OnClickListener
{
   final IdiomDetails activity;

   CopyToClipboardListener(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @SuppressLint("NewApi")
   @Override
   public void onClick(View v)
   {
      try
      {
         // Below Honeycomb only the older android.text.ClipboardManager exists; from Honeycomb on
         // the content clipboard is used.
         if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB)
         {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
            clipboard.setText(activity.detailsView.getText().toString());
            Toast.makeText(activity, Strings.copiedToClipboard(activity.traditional), Toast.LENGTH_LONG).show();
         }
         else
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
            {
               android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
               clipboard.setText(activity.detailsView.getText().toString());
               Toast.makeText(activity, Strings.copiedToClipboard(activity.traditional), Toast.LENGTH_LONG).show();
            }
      }
      catch (Exception e)
      {}
   }
}
