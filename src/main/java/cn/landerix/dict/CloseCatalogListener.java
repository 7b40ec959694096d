/*
 * Click handler that closes the catalog activity by calling its finish method.
 */
package cn.landerix.dict;

import android.view.View;

class CloseCatalogListener implements View.OnClickListener {
	final ExpressionCatalog catalog;
	
	CloseCatalogListener(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}

	@Override
	public void onClick(View v) {
		catalog.finish();
	}
}
