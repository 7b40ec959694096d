/*
 * Click handler that switches from WordCatalog to WordRadicalCatalog, keeping the intent on the
 * activity and finishing WordCatalog so it leaves the back stack.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WordCatalogRadicalListener implements OnClickListener {

	final WordCatalog activity;
	
	WordCatalogRadicalListener(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.intent = new Intent(activity, WordRadicalCatalog.class);
		activity.startActivity(activity.intent);
		activity.finish();
	}

}
