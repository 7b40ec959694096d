/*
 * The intent is stored in the catalog's intent field, replacing any earlier one, and its bundle
 * holds only KIND, so no search text is passed on.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens WordCatalog with KIND 3, the same activity as the word list but a different KIND, then
 * closes the radical catalog.
 */
class OpenWubiIndexListener implements View.OnClickListener{
	final WordRadicalCatalog catalog;
	
	OpenWubiIndexListener(WordRadicalCatalog catalog){
		this.catalog = catalog;
	}
	
	public void onClick(View v) {
		catalog.intent = new Intent(catalog, WordCatalog.class);
		Bundle bundle = new Bundle();
    	bundle.putInt("KIND", 3);
    	catalog.intent.putExtras(bundle);	
		catalog.startActivity(catalog.intent);
		
		catalog.finish();
	}
}
