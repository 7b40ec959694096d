/*
 * Holds the word, details and row views of one list row while WordListAdapter fills it.
 */
package cn.landerix.dict;

import android.widget.LinearLayout;
import android.widget.TextView;

final class WordListViewHolder {
    TextView word;
    TextView details;
    LinearLayout row;
    final WordListAdapter adapter;
    WordListViewHolder(WordListAdapter parent) {
        this.adapter = parent;
    }
}
