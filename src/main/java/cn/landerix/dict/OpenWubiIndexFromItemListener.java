/*
 * Keeps the new intent in the item's intent field; because finish follows startActivity, back from
 * WordCatalog does not return to this item screen.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens WordCatalog with KIND 3, the wubi index, and closes this radical item screen.
 */
class OpenWubiIndexFromItemListener implements View.OnClickListener{	
	final WordRadicalItem item;
	
	OpenWubiIndexFromItemListener(WordRadicalItem item){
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
