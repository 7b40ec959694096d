/*
 * Loads up to 100 notebook entries, newest first, into the NoteBook activity in the background,
 * then binds them to its list view. onPreExecute shows the banner. doInBackground queries
 * tbl_book, filtered by the activity's showView type and an optional keyword. onPostExecute hides
 * the banner and either shows ERROR or builds a new BookListAdapter over activity.items. Data
 * passes through shared activity fields (dbHelper, database, cursor, params, items); the return
 * value only carries 0 for success or -1 for failure.
 */
package cn.landerix.dict;

import android.os.AsyncTask;
import android.view.View;

import cn.landerix.dict.common.NoteBookDbHelper;

import java.util.ArrayList;
import java.util.HashMap;

class LoadBooksTask extends AsyncTask {
  final NoteBook activity;

  LoadBooksTask(NoteBook activity) {
    this.activity = activity;
  }

  protected void showResult( Integer result ) {
    activity.bannerLayout.setVisibility( View.GONE );

    // Only 0 and -1 are handled, and loadBooks returns nothing else.
    switch( result ) {
      case -1:
        activity.bannerLayout.setVisibility( View.GONE );
        activity.progressText.setText( "ERROR" );
        activity.progressText.setVisibility( View.VISIBLE );
        break;

      case 0:
        activity.bannerLayout.setVisibility( View.GONE );
        activity.adapter = new BookListAdapter( activity,activity.items,activity.traditional,activity.filterValue );
        activity.listView.setAdapter( activity.adapter );
        activity.adapter.notifyDataSetChanged();

        break;
    }
  }

  /**
   * The first argument is the search text. execute needs at least one argument, even a null one,
   * or keyword[0] throws outside the try.
   */
  protected Integer loadBooks( Object... keyword ) {
    int result = 0;

    Object searchText = keyword[0];

    try {
      if( activity.dbHelper == null ) {
        activity.dbHelper = new NoteBookDbHelper( activity );

      }

      activity.database = activity.dbHelper.getReadableDatabase();

      String bookCase = "";

      // A positive showView limits rows to that b_type; 0 or less returns every type.
      if( activity.showView > 0 ) {
        bookCase = " and b_type=" +activity. showView + " ";
      }

      String condition = "";
      String[] args = null;

      // The keyword is bound as a LIKE parameter wrapped in % signs, so ab matches any value
      // containing ab.
      if( searchText != null && searchText.toString().trim().length() > 0 ) {
        condition = " and b_value like ? ";
        args = new String[]{ "%" + searchText.toString().trim() + "%" };
      }

      String queryStr = "select b_id,b_value,b_type from [tbl_book] where _id>0 " + bookCase + condition + " order by _id desc limit 100";

      activity.cursor = activity.database.rawQuery( queryStr,args );

      if( activity.cursor.moveToFirst() ) {
        // Rows are appended to any existing list. If nothing matches and the list was null, it
        // stays null, which BookListAdapter treats as empty.
        if( activity.items == null ) {
          activity.items = new ArrayList();
        }
        do {
          activity.params = new HashMap();

          activity.params.put( "b_id",activity.cursor.getString( activity.cursor.getColumnIndex( "b_id" ) ) );
          activity.params.put( "b_value",activity.cursor.getString( activity.cursor.getColumnIndex( "b_value" ) ) );
          activity.params.put( "b_type",activity.cursor.getString( activity.cursor.getColumnIndex( "b_type" ) ) );

          activity.items.add( activity.params );

        } while( activity.cursor.moveToNext() );

      }

      activity.cursor.close();

    } catch( Exception e ) {
      result = -1;
    }

    return result;

  }

  @Override
  protected Object doInBackground( Object... params ) {
    return loadBooks( params );
  }

  @Override
  protected void onPostExecute( Object result ) {
    showResult( (Integer) result );
  }

  @Override
  protected void onPreExecute() {
    activity.bannerLayout.setVisibility( View.VISIBLE );
  }

}
