/*
 * Search button handler on the WordVoiceCatalog screen. It checks the typed pinyin and, if the
 * text passes, hides the keyboard and calls searchPhonetic with the trimmed text.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchVoiceListener implements View.OnClickListener{
	  final WordVoiceCatalog catalog;
	
	  SearchVoiceListener(WordVoiceCatalog catalog){
		this.catalog = catalog;
	  }
	
	public void onClick(View v) {
		// Rejected input gets an alert with the pinyin-length hint. Rejected means null text, only
		// spaces, more than 10 characters, or text AppUtils.isLetters refuses. The length limit
		// counts untrimmed text, so "abcdefghij " with a trailing space is 11 characters and
		// fails.
		if (catalog.searchInput.getText() == null || 
		    catalog.searchInput.getText().toString().trim().length() == 0 || 
		    catalog.searchInput.getText().toString().length() > 10 || 
		    !AppUtils.isLetters(catalog.searchInput.getText().toString())){
			
			AlertDialog.Builder builder = new AlertDialog.Builder(catalog);       
	        builder.setMessage(Strings.hintPinyinLength(catalog.chineseMode));       
            builder.setPositiveButton(Strings.confirm(catalog.chineseMode), null);        
	        builder.create().show();
			
		}else{			
			InputMethodManager inputManger = (InputMethodManager)catalog.getSystemService(Context.INPUT_METHOD_SERVICE);			        
	        //hide the soft keyboard
	        inputManger.hideSoftInputFromWindow(catalog.searchButton.getWindowToken(), 0);
	        
	        catalog.searchPhonetic(catalog.searchInput.getText().toString().trim());
		}

	}

}
