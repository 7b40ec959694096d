/*
 * Handles the notebook screen's search button by reading its search box, then either asks for a
 * keyword or filters the shown tab.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class NoteBookSearchListener implements View.OnClickListener {
  final NoteBook activity;

  NoteBookSearchListener(NoteBook activity) {
    this.activity = activity;
  }

  // 搜索按钮事件
  @Override
  public void onClick( View v ) {
    // A null or blank box shows a hint dialog and leaves the current filter unchanged.
    if( activity.searchBox.getText() == null || activity.searchBox.getText().toString().trim().length() == 0 ) {
      new AlertDialog.Builder( activity ).setMessage( Strings.hintKeyword( activity.traditional ) )
              .setPositiveButton( Strings.confirm( activity.traditional ),null ).create().show();
    } else {
      // The trimmed text becomes the filter and reloads the current tab; the soft keyboard is
      // hidden afterwards.
      activity.filterValue = activity.searchBox.getText().toString().trim();

      // Passing showView keeps the same tab and redraws it with the filter, e.g. "  cat " is
      // stored and applied as "cat".
      activity.selectTab( activity.showView,activity.filterValue );

      // Hiding uses the search box's window token, so the keyboard opened for that box is the one
      // closed.
      InputMethodManager imm = (InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE );
      imm.hideSoftInputFromWindow( activity.searchBox.getWindowToken(),0 );

    }

  }
}
