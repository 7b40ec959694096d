/*
 * Click handler for one stroke-count row: it opens WordCatalog with KIND 2, with VALUE set to the
 * row's RADICAL and STROKE set to its stroke count, both read from the row's map.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

class RadicalStrokeClickListener implements View.OnClickListener{
	final RadicalStrokeAdapter adapter;
	private final HashMap item;
		
		RadicalStrokeClickListener(RadicalStrokeAdapter adapter, HashMap item){
			this.adapter = adapter;
			this.item = item;
		}
		
		public void onClick(View v) {
			// Bundle and intent go into the adapter's shared fields and are replaced on each
			// click; the current screen is not closed.
			adapter.args = new Bundle();
			adapter.args.putInt("KIND", 2);
			adapter.args.putString("VALUE", 
					(String) item.get("RADICAL"));
			adapter.args.putString("STROKE",
					(String) item.get("STROKE"));
			       
			adapter.intent = new Intent(adapter.context, WordCatalog.class);
			adapter.intent.putExtras(adapter.args);
            
			adapter.context.startActivity(adapter.intent);
		}
}
