/*
 * Click handler on the catalog screen that opens a new expression catalog screen through the
 * catalog's openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

/**
 * Click Listener
 */
class OpenExpressionCatalogListener implements View.OnClickListener {
	final ExpressionCatalog catalog;
	
	OpenExpressionCatalogListener(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}
	
	@Override
	public void onClick(View v) {
		//open Expression Catalog
		catalog.openActivity(ExpressionCatalog.class);
	}

}
