/*
 * List adapter that shows radicals with their stroke counts, taken from a list of maps with
 * RADICAL and STROKE keys. getView reuses or inflates a radical_item row and fills in the radical
 * and stroke text. It then attaches a RadicalItemClickListener, which opens WordRadicalItem for
 * that radical. The intent and args fields are written by that listener, not by the adapter
 * itself.
 */
package cn.landerix.dict;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class RadicalListAdapter extends BaseAdapter {
	Context context;
	private ArrayList items = null;
	boolean showStrokes = false;
	Intent intent;
	Bundle args;	
	public RadicalListAdapter(Context context, ArrayList items, boolean showStrokes){
		this.context = context;
		this.items = items;
		this.showStrokes = showStrokes;
	}
	public int getCount() {
		// A null list counts as empty, so getCount returns 0 and getItem returns null.
		return (items == null)? 0 : items.size();
	}
	public Object getItem(int position) {
		return (items == null)? null : items.get(position);
	}
	public long getItemId(int position) {
		return position;
	}	
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		if (itemView == null) {
          	LayoutInflater vi = LayoutInflater.from(context);
          	itemView = vi.inflate(R.layout.radical_item, parent, false);
	    }
		
		// A fresh holder is built on every call and never stored on the view, so the findViewById
		// lookups run for each row shown.
		RadicalViewHolder holder = new RadicalViewHolder(this);			
		holder.radical = (TextView)itemView.findViewById(R.id.radical_item_radical);
		holder.stroke = (TextView)itemView.findViewById(R.id.radical_item_stroke);
		
		HashMap<String, String> item = (HashMap<String, String>) items.get(position);
		holder.radical.setText(item.get("RADICAL"));
		// STROKE is followed directly by the label Strings.labelPen gives for the showStrokes
		// flag, with no space between them.
		holder.stroke.setText(item.get("STROKE") + Strings.labelPen(showStrokes));
		holder.row = (LinearLayout)itemView.findViewById(R.id.radical_item_row);
		holder.row.setOnClickListener(new RadicalItemClickListener(this, item));
		return itemView;
	}
}
