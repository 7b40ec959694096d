/*
 * Click handler that opens IdiomCatalog from WordDetails through the activity's openActivity
 * helper.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

class WordDetailsIdiomCatalogListener implements OnClickListener {

	final WordDetails activity;
	
	WordDetailsIdiomCatalogListener(WordDetails activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openActivity(IdiomCatalog.class);
	}

}
