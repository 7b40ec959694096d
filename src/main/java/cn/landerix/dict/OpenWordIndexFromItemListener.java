package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens WordCatalog with KIND 3, the word index, and closes this radical item screen.
 */
class OpenWordIndexFromItemListener implements View.OnClickListener{	
	final WordRadicalItem item;
	
	OpenWordIndexFromItemListener(WordRadicalItem item){
		this.item = item;
	}
	
	public void onClick(View v) {
		item.intent = new Intent(item, WordCatalog.class);
		Bundle bundle = new Bundle();
    	bundle.putInt("KIND", 3);
    	item.intent.putExtras(bundle);
		item.startActivity(item.intent);
		
		item.finish();
	}
}
