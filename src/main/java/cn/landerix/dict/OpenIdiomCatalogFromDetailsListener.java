/*
 * Click handler on the details screen that opens the idiom catalog through the details activity's
 * openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

/**
 * Click Listener
 */
class OpenIdiomCatalogFromDetailsListener implements View.OnClickListener {
	final ExpressionDetails details;
	
	OpenIdiomCatalogFromDetailsListener(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}
	
	@Override
	public void onClick(View v) {
		//open Idiom Catalog
		details.openActivity(IdiomCatalog.class);
	}
}
