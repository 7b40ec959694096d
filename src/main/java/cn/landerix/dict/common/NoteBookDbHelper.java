/*
 * Creates the notebook database file at version 1 with a single table, tbl_book, where each row
 * holds an id, a text value and a type; the upgrade hook changes nothing.
 */
package cn.landerix.dict.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NoteBookDbHelper extends SQLiteOpenHelper {

  public NoteBookDbHelper(Context context) {
    super(context,"notebook.db",null,1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    String sql = "create table tbl_book (" +
    		"_id integer primary key autoincrement"
      +", b_id integer"
      +", b_value nvarchar"
      +", b_type integer"
      +") ";
    db.execSQL(sql);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }

}
