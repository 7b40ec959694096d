/*
 * Click handler that closes the WordRadicalCatalog screen it holds, whichever view was clicked.
 */
package cn.landerix.dict;

import android.view.View;

class FinishRadicalCatalogListener implements View.OnClickListener{

	final WordRadicalCatalog catalog;
	
	FinishRadicalCatalogListener(WordRadicalCatalog catalog){
		this.catalog = catalog;
	}
	
	public void onClick(View v) {
		catalog.finish();
	}

}
