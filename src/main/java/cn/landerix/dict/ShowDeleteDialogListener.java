/*
 * Shows a confirmation dialog for deleting one notebook entry, with message and button texts in
 * the adapter's traditional or simplified form.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.view.View;

import java.util.HashMap;

class ShowDeleteDialogListener implements View.OnClickListener {
  final BookListAdapter adapter;

  private final HashMap item;

  private final int position;

  ShowDeleteDialogListener(BookListAdapter adapter,HashMap data,int position) {
    this.adapter=adapter;
    item = data;
    this.position = position;
  }

  @Override
  public void onClick( View v ) {
    // Confirm sits on the negative button and cancel on the positive one. Only confirm carries a
    // DeleteEntryListener; cancel's null listener just dismisses the dialog.
    new AlertDialog.Builder( adapter.context ).setMessage( Strings.confirmDeleteMessage( adapter.isTraditional ) ).
            setPositiveButton( Strings.cancel( adapter.isTraditional ),null ).
            setNegativeButton( Strings.confirm( adapter.isTraditional ),new DeleteEntryListener( this,item,position ) ).create().show();
  }
}
