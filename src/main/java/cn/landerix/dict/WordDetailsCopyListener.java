/*
 * Click handler that copies the word summary text of WordDetails to the system clipboard and shows
 * a toast worded by the activity's traditional flag.
 */
package cn.landerix.dict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class WordDetailsCopyListener implements OnClickListener {

	final WordDetails activity;
	
	WordDetailsCopyListener(WordDetails activity) {
		this.activity = activity;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void onClick(View v) {
		// Any failure is swallowed, so the user then simply sees no toast.
		try {
			// API 11 and later use android.content.ClipboardManager; older releases only offer the
			// deprecated android.text one, hence the suppressed lint and deprecation warnings.
			if (Build.VERSION.SDK_INT >= 11) {
				ClipboardManager cbm = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
	        	cbm.setText(activity.wordSummaryText.getText().toString());
	        	Toast.makeText(activity, Strings.copiedToClipboard(activity.traditional), Toast.LENGTH_LONG).show();
			} else {
	        	android.text.ClipboardManager cbm = (android.text.ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
	        	cbm.setText(activity.wordSummaryText.getText().toString());
	        	Toast.makeText(activity, Strings.copiedToClipboard(activity.traditional), Toast.LENGTH_LONG).show();
	        }
		} catch (Exception ex) {
			
		}
	}

}
