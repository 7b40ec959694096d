/*
 * Click handler bound to one value that opens ExpressionCatalog with that value under the extra
 * key VALUE; WordDetails is not finished, so it stays beneath the catalog.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class WordDetailsExpressionListener implements OnClickListener {

	final WordDetails activity;
	private final String value;
	
	WordDetailsExpressionListener(WordDetails activity, String value) {
		this.activity = activity;
		this.value = value;
	}
	
	@Override
	public void onClick(View v) {
		final Bundle bundle = new Bundle();
		bundle.putString("VALUE", value);
		final Intent intent = new Intent(activity, ExpressionCatalog.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
