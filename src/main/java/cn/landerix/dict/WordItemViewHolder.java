package cn.landerix.dict;

import android.widget.LinearLayout;
import android.widget.TextView;

final class WordItemViewHolder {
    final WordListAdapter2 adapter;
    LinearLayout rowLayout;
    TextView phoneticText;

    WordItemViewHolder(WordListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
