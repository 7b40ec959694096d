/*
 * List adapter for a radical's stroke-count list, whose first entry is a header. getView reuses or
 * inflates a radical_stroke_item row. Position 0 shows the RADICAL value in white on the top_idiom
 * background and has no click action. Every later position shows its STROKE count plus a label and
 * opens WordCatalog through RadicalStrokeClickListener. The intent and args fields are set by that
 * listener.
 */
package cn.landerix.dict;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class RadicalStrokeAdapter extends BaseAdapter{
	Context context;
	private ArrayList items = null;
	boolean showStrokes = false;
	Intent intent;
	Bundle args;
	
	public RadicalStrokeAdapter(Context context, ArrayList items, boolean showStrokes){
		this.context = context;
		this.items = items;
		this.showStrokes = showStrokes;
	}
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return (items != null) ? items.size() : 0;
	}
	public Object getItem(int position) {
		return (items != null) ? items.get(position) : null;
	}
	public long getItemId(int position) {
		return position;
	}	
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		if (itemView == null) {
	       	LayoutInflater vi = LayoutInflater.from(context);
	       	itemView = vi.inflate(R.layout.radical_stroke_item, parent, false);
		}
		    
		RadicalStrokeViewHolder holder = new RadicalStrokeViewHolder(this);

		holder.row = (LinearLayout)itemView.findViewById(R.id.radical_stroke_item_row);
		holder.stroke = (TextView)itemView.findViewById(R.id.radical_stroke_item_stroke);
				    
		HashMap item = (HashMap<String, String>) items.get(position);
		// Rows after the header show the stroke count with its label, in the row's own colours
		// (a recycled header may come back as a row), and open WordCatalog when tapped.
		if (position !=0 ){
			holder.stroke.setTextColor(0xFF212121);
			holder.row.setBackgroundResource(0);
			// For example, STROKE "3" shows as "3 " followed by the label Strings.labelPen returns
			// for the showStrokes flag.
			holder.stroke.setText(item.get("STROKE") + " " + Strings.labelPen(showStrokes));
			holder.row.setOnClickListener(new RadicalStrokeClickListener(this, item));	
		}else{
			holder.stroke.setTextColor(Color.WHITE);
			holder.stroke.setText((CharSequence) item.get("RADICAL"));
			holder.row.setBackgroundResource(R.drawable.top_idiom);
			// Clearing the listener stops a recycled data row, when reused as the header, from
			// keeping its old click action.
			holder.row.setOnClickListener(null);
		}
		
		return itemView;
	}	
}
