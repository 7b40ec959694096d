/*
 * Holds the radical text, stroke text and row layout views of one RadicalListAdapter row.
 */
package cn.landerix.dict;

import android.widget.LinearLayout;
import android.widget.TextView;

final class RadicalViewHolder {
	final RadicalListAdapter adapter;
	RadicalViewHolder(RadicalListAdapter adapter){
		this.adapter = adapter;
	}
	TextView radical;
	TextView stroke;
	LinearLayout row;
}
