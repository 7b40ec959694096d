/*
 * Dialog button handler that starts the NoteBook activity from the stored Context and ignores both
 * dialog arguments. No new-task flag is added, so the context has to be one that can start
 * activities directly, such as an Activity.
 */
package cn.landerix.dict.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.landerix.dict.NoteBook;

/**
 * Behaves the same as NoteBookOpenListener; it is attached to the dialog shown after a successful
 * insert.
 */
class NoteBookAddedOpenListener implements DialogInterface.OnClickListener {
  
  private final Context context;
  
  NoteBookAddedOpenListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent i = new Intent(context,NoteBook.class);      
    context.startActivity(i);      
  }

}
