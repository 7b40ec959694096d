/*
 * Click handler bound to one value that asks WordDetails to play the voice for that value.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

class WordDetailsLookupListener implements OnClickListener {

	final WordDetails activity;
	private final String value;
	
	WordDetailsLookupListener(WordDetails activity, String value) {
		this.activity = activity;
		this.value = value;
	}
	
	@Override
	public void onClick(View v) {
		activity.playVoice(value);
	}

}
