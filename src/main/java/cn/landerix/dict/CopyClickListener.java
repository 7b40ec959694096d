/*
 * Copies the details screen's explanation text to the system clipboard and confirms it with a long
 * toast in the current language mode.
 */
package cn.landerix.dict;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
	final ExpressionDetails details;
	
	CopyClickListener(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Any exception ends the click silently, and no toast is shown.
		try {
			// 判断android版本
			if (Build.VERSION.SDK_INT < 11) {
				android.text.ClipboardManager cmb = (android.text.ClipboardManager) details
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(details.explainInput.getText().toString());
				Toast.makeText(details,
						Strings.copiedToClipboard(details.chineseMode),
						Toast.LENGTH_LONG).show();
			} else if (Build.VERSION.SDK_INT >= 11) {
				android.content.ClipboardManager cmb = (android.content.ClipboardManager) details
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(details.explainInput.getText().toString());
				Toast.makeText(details,
						Strings.copiedToClipboard(details.chineseMode), Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception exception) {

		}
	}
}
