/*
 * Click handler that reloads the catalog from the online source by calling searchOnline.
 */
package cn.landerix.dict;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final ExpressionCatalog catalog;
	
	RefreshClickListener(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}
	
	@Override
	public void onClick(View v) {
		catalog.searchOnline();
	}
}
