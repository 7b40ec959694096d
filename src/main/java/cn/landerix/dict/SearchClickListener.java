/*
 * Validates the catalog search box; when its text passes AppUtils.isChineseText, stores that text
 * as the search pattern and starts a search.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click Listener
 */
class SearchClickListener implements View.OnClickListener {
	final ExpressionCatalog catalog;
	
	SearchClickListener(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}

	@Override
	public void onClick(View v) {
		// Empty or rejected input shows a hint dialog whose confirm button only dismisses it, and
		// no search is run.
		if (catalog.searchInput.getText() == null
				|| catalog.searchInput.getText().toString().length() == 0
				|| !AppUtils.isChineseText(catalog.searchInput.getText().toString())) {
			AlertDialog dialog = new AlertDialog.Builder(catalog)
					.setMessage(
							Strings.hintWordLength(catalog.chineseMode))
					.setPositiveButton(
							Strings.confirm(catalog.chineseMode), null)
					.create();
			dialog.show();
			return;
		}
		catalog.searchPattern = catalog.searchInput.getText().toString();
		catalog.startSearch();
	}
}
