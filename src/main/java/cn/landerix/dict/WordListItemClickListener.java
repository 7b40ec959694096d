/*
 * Row click handler that opens WordDetails for one result item, passing its id and its word under
 * the key VALUE.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.HashMap;

class WordListItemClickListener implements OnClickListener {
    private final HashMap item;
    final WordListAdapter adapter;
	WordListItemClickListener(WordListAdapter parent, HashMap item) {
		this.adapter = parent;
        this.item = item;
	}
	@Override
	public void onClick(View v) {
        final Bundle bundle = new Bundle();  
        bundle.putString("id", (String) item.get("id"));
        bundle.putString("VALUE", (String) item.get("word"));
        // The intent is stored on the adapter's shared field, so it holds the intent of the last
        // clicked row.
        adapter.intent = new Intent(adapter.context, WordDetails.class);
        adapter.intent.putExtras(bundle);  
        adapter.context.startActivity(adapter.intent);
    }
}
