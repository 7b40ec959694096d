/*
 * Click handler that closes the WordCatalog screen by finishing its activity.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

class WordCatalogCloseListener implements OnClickListener {

	final WordCatalog activity;
	
	WordCatalogCloseListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
