/*
 * Click handler that puts a WordCatalog back on its first kind by writing the activity's shared
 * fields directly and then asking it to redraw its kind buttons and tabs.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

class WordCatalogCharacterListener implements OnClickListener {

	final WordCatalog activity;
	
	WordCatalogCharacterListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Resets paging, the stroke filter and the kind to 0, then rebuilds the kind buttons and
		// tabs.
		activity.minLoaded = 1;
		activity.strokeCount = 0;
		activity.kind = 0;
		activity.searchInput.setText(null);
		activity.bindKindButtons();
		activity.refreshKindTabs();
	}

}
