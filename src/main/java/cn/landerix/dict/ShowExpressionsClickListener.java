/*
 * Empties the search box and the stored filter value, then asks the NoteBook activity to select
 * tab 2 with no keyword.
 */
package cn.landerix.dict;

import android.view.View;

class ShowExpressionsClickListener implements View.OnClickListener {
  final NoteBook activity;

  ShowExpressionsClickListener(NoteBook activity) {
    this.activity = activity;
  }

  @Override
  public void onClick( View v ) {
    activity.searchBox.setText( "" );
    activity.filterValue = null;
    activity.selectTab( 2,null );

  }
}
