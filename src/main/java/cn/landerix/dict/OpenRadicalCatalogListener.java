package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

//this is the event for the same view
class OpenRadicalCatalogListener implements View.OnClickListener{
	final WordRadicalCatalog catalog;//self
	
	OpenRadicalCatalogListener(WordRadicalCatalog catalog){
		this.catalog = catalog;
	}
	
	/**
	 * Starts a fresh radical catalog and finishes this one, so the screen is replaced rather than
	 * stacked.
	 */
	public void onClick(View v) {
		catalog.intent = new Intent(catalog, WordRadicalCatalog.class);
		catalog.startActivity(catalog.intent);
		
		catalog.finish();
	}
}
