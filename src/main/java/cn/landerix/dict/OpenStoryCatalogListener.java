/*
 * Click handler on the catalog screen that opens the story catalog through the catalog's
 * openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

/**
 * Click Listener
 */
class OpenStoryCatalogListener implements View.OnClickListener {
	final ExpressionCatalog catalog;
	
	OpenStoryCatalogListener(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}
	
	@Override
	public void onClick(View v) {
		//open Story Catalog
		catalog.openActivity(StoryCatalog.class);
	}
}
