/*
 * Holds the row layout, the title text and the delete icon found in one book_row view, plus the
 * adapter that created it.
 */
package cn.landerix.dict;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BookItemViewHolder {
  final BookListAdapter adapter;

  LinearLayout row;

  TextView title;
  
  ImageView image;

  BookItemViewHolder(BookListAdapter adapter) {
    this.adapter = adapter;
  }
}
