/*
 * Text watcher on the WordRadicalItem search field, in which only onTextChanged does any work.
 */
package cn.landerix.dict;

import android.text.Editable;
import android.text.TextWatcher;

class RadicalInputWatcher implements  TextWatcher{
	final WordRadicalItem item;

	RadicalInputWatcher(WordRadicalItem item){
		this.item = item;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {				
	}
	public void onTextChanged(CharSequence s, int start, int before,
			int count) { 		
		// Reads the field itself rather than the s argument, treats null text as empty and trims
		// spaces, so " a " counts as a single character.
		String inputValue = (this.item.searchInput.getText() == null)? "" : this.item.searchInput.getText().toString().trim();
		if (inputValue.length() == 1){
			// the result of the check is not used
			AppUtils.isChineseText(inputValue);
		}
	}	
}
