/*
 * Shows story entries as list rows, one for each HashMap in the item list, using each map's VALUE
 * string as the row text. getView inflates or reuses a row, turns dashes into line breaks, and
 * colours the highlight string where it first and last appears. It also wires up a
 * StoryItemClickListener that opens details for that row. The highlight colour is read from
 * resources once, in the constructor.
 */
package cn.landerix.dict;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class StoryListAdapter extends BaseAdapter
{

    public StoryListAdapter(Context context, ArrayList items, String highlight)
    {
        // The context must be non-null, because its resources supply the highlight colour.
        this.items = null;
        this.highlight = null;
        this.context = context;
        this.items = items;
        highlightColor = this.context.getResources().getColor(R.color.story_highlight);
        this.highlight = highlight;
    }

    public int getCount()
    {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position)
    {
        return items != null ? items.get(position) : null;
    }

    public long getItemId(int position)
    {
        // Row ids are simply positions.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused when one is given; otherwise list_adapter is inflated with the
        // parent's layout params but without attaching it.
        if(convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_adapter, parent, false);
        // A new holder is built on every call, so findViewById runs each time, even for recycled
        // rows.
        StoryItemHolder holder = new StoryItemHolder(this);
        holder.row = (LinearLayout)convertView.findViewById(R.id.list_adapter_lieanr);
        holder.text = (TextView)convertView.findViewById(R.id.list_adapter_tv);
        java.util.HashMap item = (java.util.HashMap)items.get(position);
        // Dashes become line breaks, so "a-b" shows as two lines; a missing VALUE throws
        // NullPointerException here.
        String text = ((String)item.get("VALUE")).replace("-", "\n");
        // A null or empty highlight skips the spans and shows plain text.
        if(highlight != null && highlight.length() > 0)
        {
            SpannableString spannableString = new SpannableString(text);
            int dot = -1;
            // Only the first and last occurrences are coloured. For example, highlight "ab" in
            // "ab-ab-ab" (text "ab\nab\nab") gets spans at 0–2 and 6–8, while the middle one at
            // 3–5 stays plain.
            int start = text.indexOf(highlight);
            if(start >= 0)
            {
                ForegroundColorSpan rfcs = new ForegroundColorSpan(highlightColor);
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span
                // stays uncoloured.
                spannableString.setSpan(rfcs, start, start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dot = text.lastIndexOf(highlight);
                // When the highlight occurs only once, lastIndexOf equals start and the second
                // span is skipped; dot cannot be negative here, because start already matched.
                if(dot >= 0 && start != dot)
                    spannableString.setSpan(new ForegroundColorSpan(highlightColor), dot, highlight.length() + dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.text.setText(spannableString);
            } else
            {
                holder.text.setText(text);
            }
        } else
        {
            holder.text.setText(text);
        }
        // A new listener is set on every bind, so a recycled row opens the item it now shows, not
        // the one it held before.
        holder.row.setOnClickListener(new StoryItemClickListener(this, item));
        return convertView;
    }

    Context context;
    private ArrayList items;
    private String highlight;
    private int highlightColor;
}
