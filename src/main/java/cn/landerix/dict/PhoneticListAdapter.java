/*
 * Supplies rows for a list of phonetic matches, one row per HashMap in the given list. getView
 * inflates a list_word_2 row or reuses the recycled one. It colours the start of the PHONETIC text
 * for as many characters as VALUE has and alternates the background by position. It makes the row
 * clickable through a WordItemClickListener that carries that row's data.
 */
package cn.landerix.dict;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class PhoneticListAdapter extends BaseAdapter {
    Context context = null;
    Bundle extras;
    Intent intent;
    /**
     * Raw list of HashMap rows with PHONETIC and VALUE strings; when null, the adapter reports no
     * rows and getItem returns null.
     */
    private ArrayList items = null;
    private int highlightColor;
    private SpannableString highlightedText;

    public PhoneticListAdapter(Context c, ArrayList list) {
        context = c;
        items = list;
        highlightColor = context.getResources().getColor(R.color.highlight_color);
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_word_2, parent, false);
        }

        final WordItemViewHolder holder = new WordItemViewHolder(this);
        holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.word_item_row);
        holder.phoneticText = (TextView) convertView.findViewById(R.id.word_item_phonetic);

        HashMap itemData = (HashMap) items.get(position);
        // highlight the part of the phonetic that was typed
        highlightedText = new SpannableString((CharSequence) itemData.get("PHONETIC"));
        // The span runs from 0 to VALUE's length: PHONETIC "zhong" with VALUE "zh" colours the
        // first two letters.
        highlightedText.setSpan(new ForegroundColorSpan(highlightColor), 0,((String) itemData.get("VALUE")).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.phoneticText.setText(highlightedText);

        holder.rowLayout.setOnClickListener(new WordItemClickListener(this, itemData));
        // The base background is set on every call because a recycled view keeps its last one:
        // even positions get cell_bg_2, and odd ones, such as 3, get cell_bg_3.
        holder.rowLayout.setBackgroundResource(R.drawable.listview_cell_bg_2);
        if (position % 2 != 0) holder.rowLayout.setBackgroundResource(R.drawable.listview_cell_bg_3);
        return convertView;
    }
}
