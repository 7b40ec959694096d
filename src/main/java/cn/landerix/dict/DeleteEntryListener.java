/*
 * Handles the confirm button of a notebook delete. It opens a writable database through the
 * adapter's helper, creating the helper only if none exists, and deletes rows matching the entry's
 * b_id and trimmed b_value. Then it closes the database, shows a toast, removes the item from the
 * adapter's list at its stored position and refreshes the list.
 */
package cn.landerix.dict;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.landerix.dict.common.NoteBookDbHelper;

import java.util.HashMap;

class DeleteEntryListener implements DialogInterface.OnClickListener {
  final ShowDeleteDialogListener owner;

  private final HashMap item;

  private final int position;

  DeleteEntryListener(ShowDeleteDialogListener owner,HashMap data,int position) {
    this.owner = owner;
    item = data;
    this.position = position;
  }

  @Override
  public void onClick( DialogInterface dialog,int which ) {
    if( owner.adapter.dbHelper == null ) {
      owner.adapter.dbHelper = new NoteBookDbHelper( owner.adapter.context );
    }
    owner.adapter.database = owner.adapter.dbHelper.getWritableDatabase();
    owner.adapter.database.execSQL( "delete from tbl_book where b_id=" + (String) item.get( "b_id" ) + " and b_value=?",new Object[]{ ( (String) item.get( "b_value" ) ).trim() } );
    owner.adapter.database.close();

    Toast.makeText( owner.adapter.context,"删除成功。",Toast.LENGTH_SHORT ).show();

    owner.adapter.items.remove( position );
    owner.adapter.notifyDataSetChanged();

  }

}
