/*
 * Click handler on the details screen that opens the word catalog through the details activity's
 * openActivity helper.
 */
package cn.landerix.dict;

import android.view.View;

/**
 * Click Listener
 */
class OpenWordCatalogFromDetailsListener implements View.OnClickListener {
	final ExpressionDetails details;
	
	OpenWordCatalogFromDetailsListener(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}
	
	@Override
	public void onClick(View v) {
		//open Word catalog
		details.openActivity(WordCatalog.class);
	}
}
