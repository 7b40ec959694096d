/*
 * Click handler that starts IdiomCatalog from the WordRadicalItem screen, storing the intent on
 * that screen, then closes it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenIdiomFromItemListener implements View.OnClickListener{

	final WordRadicalItem item;
	
	OpenIdiomFromItemListener(WordRadicalItem item){
		this.item = item;
	}
	
	public void onClick(View v) {
		item.intent = new Intent(item, IdiomCatalog.class);
		item.startActivity(item.intent);
				
		item.finish();
	}
}
