/*
 * Click handler that closes the WordDetails screen by finishing its activity.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

class WordDetailsCloseListener implements OnClickListener {

	final WordDetails activity;
	
	WordDetailsCloseListener(WordDetails activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
