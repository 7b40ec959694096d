/*
 * Click handler that opens WordCatalog with a KIND extra of 0 from the WordRadicalItem screen,
 * keeps the intent on that screen, then closes it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenWordListFromItemListener implements View.OnClickListener{
	final WordRadicalItem item;
	
	OpenWordListFromItemListener(WordRadicalItem item){
		this.item = item;
	}
	
	public void onClick(View v) {
		item.intent = new Intent(item, WordCatalog.class);
		Bundle bundle = new Bundle();
    	bundle.putInt("KIND", 0);
    	item.intent.putExtras(bundle);
		item.startActivity(item.intent);
		
		item.finish();
	}
}
