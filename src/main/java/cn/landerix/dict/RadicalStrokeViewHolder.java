/*
 * Holds the row layout and stroke text view of one RadicalStrokeAdapter row, together with its
 * adapter.
 */
package cn.landerix.dict;

import android.widget.LinearLayout;
import android.widget.TextView;

final class RadicalStrokeViewHolder {
		final RadicalStrokeAdapter adapter;
		
		RadicalStrokeViewHolder(RadicalStrokeAdapter adapter){
			this.adapter = adapter;
		}
		
        LinearLayout row;
        TextView stroke;
}
