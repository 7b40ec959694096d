/*
 * Click handler that starts WordRadicalCatalog from the WordRadicalItem screen, storing the intent
 * on that screen, then closes it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenRadicalFromItemListener implements View.OnClickListener{
	final WordRadicalItem item;
	
	OpenRadicalFromItemListener(WordRadicalItem  item){
		this.item = item;
	}
	
	public void onClick(View v) {
		item.intent = new Intent(item, WordRadicalCatalog.class);
		item.startActivity(item.intent);
		
		item.finish();
	}
}
