/*
 * Holds one list row's layout and phonetic text view for PhoneticListAdapter; the view fields are
 * set after construction.
 */
package cn.landerix.dict;

import android.widget.LinearLayout;
import android.widget.TextView;

final class WordItemViewHolder {
    final PhoneticListAdapter adapter;
    LinearLayout rowLayout;
    TextView phoneticText;

    WordItemViewHolder(PhoneticListAdapter adapter) {
        this.adapter = adapter;
    }
}
