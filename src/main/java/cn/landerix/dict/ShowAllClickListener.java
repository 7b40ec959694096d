/*
 * Clears the search box and the stored filter, then asks the NoteBook activity to select tab 0
 * with no keyword.
 */
package cn.landerix.dict;

import android.view.View;

class ShowAllClickListener implements View.OnClickListener {
  final NoteBook activity;

  ShowAllClickListener(NoteBook activity) {
    this.activity = activity;
  }

  @Override
  public void onClick( View v ) {
    activity.searchBox.setText( "" );
    activity.filterValue = null;
    activity.selectTab( 0,null );

  }
}
