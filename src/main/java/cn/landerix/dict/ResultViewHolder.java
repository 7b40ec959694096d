package cn.landerix.dict;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Groups the views of one result row with the adapter that built it.
 */
final class ResultViewHolder {
  final AppListAdapter owner;

  TextView title;

  TextView content;

  ImageView image;

  LinearLayout row;

  ResultViewHolder(AppListAdapter owner) {
    this.owner = owner;
  }
}
