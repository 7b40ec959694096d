/*
 * Click handler on the details screen that opens the expression catalog through the details
 * activity's openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

/**
 * Click Listener
 */
class OpenExpressionCatalogFromDetailsListener implements View.OnClickListener {
	final ExpressionDetails details;
	
	OpenExpressionCatalogFromDetailsListener(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}
	
	@Override
	public void onClick(View v) {
		//open Expression Catalog
		details.openActivity(ExpressionCatalog.class);
	}
}
