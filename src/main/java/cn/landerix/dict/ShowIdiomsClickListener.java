/*
 * Resets the search box and the filter to nothing, then asks the NoteBook activity to select tab 3
 * with no keyword.
 */
package cn.landerix.dict;

import android.view.View;

class ShowIdiomsClickListener implements View.OnClickListener {
  final NoteBook activity;

  ShowIdiomsClickListener(NoteBook activity) {
    this.activity = activity;
  }

  @Override
  public void onClick( View v ) {
    activity.searchBox.setText( "" );
    activity.filterValue = null;
    activity.selectTab( 3,null );

  }
}
