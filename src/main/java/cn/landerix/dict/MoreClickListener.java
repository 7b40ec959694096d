/*
 * Footer click handler that loads the next local page by calling the catalog's searchLocal.
 */
package cn.landerix.dict;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final ExpressionQueryTask task;
	
	MoreClickListener(ExpressionQueryTask expressionQueryTask) {
		task = expressionQueryTask;
	}

	@Override
	public void onClick(final View v) {
		task.catalog.searchLocal();
	}
}
