/*
 * Click handler on the details screen that opens the story catalog through the details activity's
 * openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

/**
 * Click Listener
 */
class OpenStoryCatalogFromDetailsListener implements View.OnClickListener {
	final ExpressionDetails details;
	
	OpenStoryCatalogFromDetailsListener(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}
	
	@Override
	public void onClick(View v) {
		//open Story Catalog
		details.openActivity(StoryCatalog.class);
	}
}
