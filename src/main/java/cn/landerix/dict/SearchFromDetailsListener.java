/*
 * Checks the search box on the details screen. Valid text opens the catalog with that text as the
 * VALUE extra, then the details screen closes.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SearchFromDetailsListener implements View.OnClickListener {
	final ExpressionDetails details;
	
	SearchFromDetailsListener(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}

	@Override
	public void onClick(final View view) {
		// 检查关键词参数合法性
		if (details.searchInput.getText() == null
				|| details.searchInput.getText().toString().length() == 0
				|| !AppUtils.isChineseText(details.searchInput.getText()
						.toString())) {
			// Invalid input gets the same hint dialog as the catalog search, and the click stops
			// here.
			AlertDialog dialog = new AlertDialog.Builder(details)
					.setMessage(
							Strings.hintWordLength(details.chineseMode))
					.setPositiveButton(
							Strings.confirm(details.chineseMode), null)
					.create();
			dialog.show();
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putString("VALUE", details.searchInput.getText()
				.toString()); // Search pattern

		// 打开搜索结果页面
		details.intent = new Intent(details, ExpressionCatalog.class);
		details.intent.putExtras(bundle);
		details.startActivity(details.intent);
		// Finishing keeps the details screen off the back stack once the catalog opens.
		details.finish();
	}
}
