/*
 * Adds one entry to the notebook table, reached through NoteBookDbHelper, unless an identical row
 * already exists, and reports the outcome in a dialog. A count query on all three fields decides
 * between a notice that the entry is already there and an insert followed by a success or error
 * dialog.
 */
package cn.landerix.dict.common;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.landerix.dict.Strings;

public class NoteBookInserter {
  
  public final static void insertIntoNoteBook( 
      String id,
      String value,
      int type,
      Context context,
      boolean traditionalChinese ) {    
    
    NoteBookDbHelper helper = new NoteBookDbHelper(context);    
    SQLiteDatabase db = helper.getWritableDatabase();
    
    // The match needs all three columns, so the same id with another value or type counts as new.
    String sql = "select count(*) from tbl_book where b_id=? and b_value=? and b_type=?";
    Cursor sqlCur = db.rawQuery(sql, new String[] {
        String.valueOf(id), String.valueOf(value), String.valueOf(type) });
    int count = 0;
    if ( sqlCur.moveToFirst() ) {
      // The count comes back as the first column and is read as text, then parsed.
      count = Integer.parseInt(sqlCur.getString(0));
    }
    sqlCur.close();
    
    AlertDialog.Builder alertBuilder = null;
    
    // A duplicate closes the database before the dialog and never reaches the insert.
    if ( count > 0 ) {
      db.close();
      alertBuilder = new AlertDialog.Builder(context);
      alertBuilder
        .setMessage(NoteBookMessages.getAlreadyInNoteBookMessage(traditionalChinese))
        .setPositiveButton(Strings.cancel(traditionalChinese), null)
        .setNegativeButton(NoteBookMessages.getViewNoteBookLabel(traditionalChinese), 
            new NoteBookOpenListener(context));
      alertBuilder.create().show();
    } else {
      
      try {
        sql = "insert into tbl_book (b_id,b_value,b_type) values (?,?,?)";
        // The id goes in as given, while the value is passed through String.valueOf and the type
        // as an int.
        db.execSQL(sql, new Object[] { id, String.valueOf(value), type });
        db.close();
        
        alertBuilder = new AlertDialog.Builder(context);
        alertBuilder
          .setMessage(NoteBookMessages.getAddedToNoteBookMessage(traditionalChinese))
          .setPositiveButton(Strings.confirm(traditionalChinese), null)
          .setNegativeButton(NoteBookMessages.getViewNoteBookLabel(traditionalChinese), 
              new NoteBookAddedOpenListener(context));
        alertBuilder.create().show();      
      } catch (Exception e) {
        // On failure the dialog shows the exception's own message, with only a confirm button and
        // no link to the notebook.
        String msg = e.getMessage();
        alertBuilder = new AlertDialog.Builder(context);
        alertBuilder
          .setMessage(msg)
          .setPositiveButton(Strings.confirm(traditionalChinese), null);
        alertBuilder.create().show();              
      }
      db.close();
    }
  }

}
