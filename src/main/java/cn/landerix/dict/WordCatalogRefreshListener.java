/*
 * Click handler that reruns the current search online, using the word kept in searchWord rather
 * than what the input box now holds.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

class WordCatalogRefreshListener implements OnClickListener {

	final WordCatalog activity;
	
	WordCatalogRefreshListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.searchOnline(activity.searchWord);
	}

}
