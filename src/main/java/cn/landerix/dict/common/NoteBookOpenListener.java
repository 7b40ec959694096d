/*
 * Dialog button handler that opens the NoteBook screen from the context it was built with.
 */
package cn.landerix.dict.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.landerix.dict.NoteBook;

class NoteBookOpenListener implements DialogInterface.OnClickListener {
  
  private final Context context;
  
  NoteBookOpenListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog and the button index are not used; any click starts the same screen.
    Intent i = new Intent(context,NoteBook.class);      
    context.startActivity(i);      
  }

}
