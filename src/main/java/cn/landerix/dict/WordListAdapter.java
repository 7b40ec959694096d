/*
 * List adapter that shows search results as rows of word and details text, where each item is a
 * HashMap with id, word and details entries. getView fills a reused or newly inflated row through
 * a WordListViewHolder, stripes it by position and attaches a WordListItemClickListener that opens
 * that item's details.
 */
package cn.landerix.dict;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class WordListAdapter extends BaseAdapter {
	
	Context context;  
    private ArrayList items = null;
    Intent intent;
    private int textSize = 15;
	
    public WordListAdapter(Context c) {
        this.context = c;
        Preferences setting = new Preferences(context);
    	// Text size is read once here, so a later preference change only reaches a new adapter.
    	textSize = setting.getTextSize();
	}
    
    public void setItems(ArrayList items) {
    	this.items = null;
    	// The caller's list is kept, not copied, so rows appended to it later are what getCount
    	// and getView see.
    	this.items = items;
    }
    
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;  
        if(convertView == null)  {
            v = LayoutInflater.from(context).inflate(R.layout.word_item, parent, false);
        }
        WordListViewHolder holder = new WordListViewHolder(this);  
        HashMap item = (HashMap) items.get(position);
        holder.word = (TextView)v.findViewById(R.id.word);
        holder.details = (TextView)v.findViewById(R.id.details);  
        holder.row = (LinearLayout)v.findViewById(R.id.row);  
        holder.word.setText((CharSequence) item.get("word"));
        holder.details.setTextSize(textSize);
        holder.details.setText((CharSequence) item.get("details"));
        // Positions 0, 2, 4 get clicker_odd and positions 1, 3, 5 get clicker_even.
        if (position % 2 == 0) {
        	holder.row.setBackgroundResource(R.drawable.clicker_odd);
        } else {
        	holder.row.setBackgroundResource(R.drawable.clicker_even);
        }
        holder.row.setOnClickListener(new WordListItemClickListener(this, item));
        return v;  
	}

}
