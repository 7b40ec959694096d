/*
 * Click handler for the radical catalog's idiom tab; the Intent it builds is kept in the catalog's
 * shared intent field, replacing whatever was there.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

/**
 * Opens the idiom catalog and finishes the radical catalog, so it does not stay on the back stack.
 */
class WordRadicalCatalogIdiomListener implements View.OnClickListener{
	 final WordRadicalCatalog catalog;
	
	 WordRadicalCatalogIdiomListener(WordRadicalCatalog catalog){
		this.catalog = catalog;
	 }
	
	public void onClick(View v) {
		
		catalog.intent = new Intent(catalog, IdiomCatalog.class);
		catalog.startActivity(catalog.intent);
		
	    catalog.finish();
	}
}
