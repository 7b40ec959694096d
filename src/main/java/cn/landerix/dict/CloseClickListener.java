/*
 * Closes the notebook screen by finishing the NoteBook activity when the bound view is clicked.
 */
package cn.landerix.dict;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final NoteBook activity;

  CloseClickListener(NoteBook activity) {
    this.activity = activity;
  }

  @Override
  public void onClick( View v ) {
    activity.finish();
  }
}
