/*
 * Click handler for the radical catalog's story tab; the Intent it builds is kept in the catalog's
 * shared intent field, replacing whatever was there.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

/**
 * Opens the story catalog and finishes the radical catalog, so it does not stay on the back stack.
 */
class WordRadicalCatalogStoryListener implements View.OnClickListener{
	 final WordRadicalCatalog catalog;
	
	 WordRadicalCatalogStoryListener(WordRadicalCatalog catalog){
		this.catalog = catalog;
	 }
	
	public void onClick(View v) {
		
		catalog.intent = new Intent(catalog, StoryCatalog.class);
		catalog.startActivity(catalog.intent);
		
	    catalog.finish();
	}
	
}
