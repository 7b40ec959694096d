/*
 * Click handler on the catalog screen that opens the idiom catalog through the catalog's
 * openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

/**
 * Click Listener
 */
class OpenIdiomCatalogListener implements View.OnClickListener {
	final ExpressionCatalog catalog;
	
	OpenIdiomCatalogListener(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}
	
	@Override
	public void onClick(View v) {
		//open Idiom Catalog
		catalog.openActivity(IdiomCatalog.class);
	}
}
