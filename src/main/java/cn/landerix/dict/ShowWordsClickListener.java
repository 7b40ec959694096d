/*
 * Clears the search box and the stored filter, then has the NoteBook activity select tab 1 with no
 * keyword.
 */
package cn.landerix.dict;

import android.view.View;

class ShowWordsClickListener implements View.OnClickListener {
  final NoteBook activity;

  ShowWordsClickListener(NoteBook activity) {
    this.activity = activity;
  }

  @Override
  public void onClick( View v ) {
    activity.searchBox.setText( "" );
    activity.filterValue = null;
    activity.selectTab( 1,null );

  }
}
