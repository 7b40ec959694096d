/*
 * Click handler that switches WordCatalog to kind 3, which WordListLoadTask turns into a wubi-code
 * prefix filter, clearing the input and paging before rebuilding the kind buttons and tabs.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

class WordCatalogWubiListener implements OnClickListener {

	final WordCatalog activity;
	
	WordCatalogWubiListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.minLoaded = 1;
		activity.strokeCount = 0;
		activity.kind = 3;
		activity.searchInput.setText(null);
		activity.bindKindButtons();
		activity.refreshKindTabs();
	}

}
