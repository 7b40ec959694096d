/*
 * Click handler that switches from WordCatalog to IdiomCatalog, keeping the intent on the activity
 * and finishing WordCatalog so it leaves the back stack.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WordCatalogIdiomListener implements OnClickListener {

	final WordCatalog activity;
	
	WordCatalogIdiomListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.intent = new Intent(activity, IdiomCatalog.class);
		activity.startActivity(activity.intent);
		activity.finish();
	}

}
