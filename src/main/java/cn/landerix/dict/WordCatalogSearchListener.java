/*
 * Click handler that starts a fresh local search from the text in the search box.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

class WordCatalogSearchListener implements OnClickListener {

	final WordCatalog activity;
	
	WordCatalogSearchListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Paging restarts at id 1 and the stroke filter is cleared, so a previous search's
		// position does not leak in.
		activity.minLoaded = 1;
		activity.strokeCount = 0;
		activity.searchWord = activity.searchInput.getText().toString();
		activity.search(activity.searchWord);
	}

}
