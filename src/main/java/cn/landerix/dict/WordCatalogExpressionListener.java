/*
 * Click handler that switches from WordCatalog to ExpressionCatalog, keeping the intent on the
 * activity and finishing WordCatalog so it leaves the back stack.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WordCatalogExpressionListener implements OnClickListener {

	final WordCatalog activity;
	
	WordCatalogExpressionListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.intent = new Intent(activity, ExpressionCatalog.class);
		activity.startActivity(activity.intent);
		activity.finish();
	}

}
