/*
 * Click handler that starts StoryCatalog from the WordRadicalItem screen, storing the intent on
 * that screen, then closes it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenStoryFromItemListener implements View.OnClickListener{

	final WordRadicalItem item;
	
	OpenStoryFromItemListener(WordRadicalItem item){
		this.item = item;
	}
	
	public void onClick(View v) {
		item.intent = new Intent(item, StoryCatalog.class);
		item.startActivity(item.intent);		
		item.finish();
	}	
}
