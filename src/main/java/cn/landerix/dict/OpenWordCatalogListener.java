/*
 * Click handler on the catalog screen that opens the word catalog through the catalog's
 * openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

/**
 * Click Listener
 */
class OpenWordCatalogListener implements View.OnClickListener {
	final ExpressionCatalog catalog;
	
	OpenWordCatalogListener(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}
	
	@Override
	public void onClick(View v) {
		//open Word Catalog
		catalog.openActivity(WordCatalog.class);
	}
}
