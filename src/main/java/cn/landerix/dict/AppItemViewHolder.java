/*
 * The view fields start null and are set after construction; only owner is fixed, by the
 * constructor.
 */
package cn.landerix.dict;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Groups the views of one app row with the adapter that built it.
 */
final class AppItemViewHolder {
  final AppListAdapter owner;

  TextView title;

  TextView content;

  ImageView image;

  LinearLayout row;

  AppItemViewHolder(AppListAdapter owner) {
    this.owner = owner;
  }
}
