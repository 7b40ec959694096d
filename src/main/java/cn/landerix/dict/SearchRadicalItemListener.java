/*
 * Search button handler on the WordRadicalItem screen. It accepts exactly one character that
 * AppUtils.isChineseText accepts, hides the keyboard, and restarts WordRadicalItem with that
 * character as VALUE, then closes the current screen.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchRadicalItemListener implements View.OnClickListener{
	final WordRadicalItem item;
	
	SearchRadicalItemListener(WordRadicalItem item){
		this.item = item;
	}
	public void onClick(View v) {
		// Null text, a length other than 1, or a failed check shows an alert with the one-radical
		// hint and a confirm button that only dismisses it. For example, "ab" fails on length. The
		// text is not trimmed, so a character with a space beside it is rejected.
		if (item.searchInput.getText() == null || 
			item.searchInput.getText().toString().length() != 1 ||
			!AppUtils.isChineseText(item.searchInput.getText().toString())){
			
			AlertDialog.Builder builder = new AlertDialog.Builder(item);       
			builder.setMessage(Strings.hintRadicalOne(item.chineseMode));       
			builder.setPositiveButton(Strings.confirm(item.chineseMode), null);        
			builder.create().show();
			
		}else{
			InputMethodManager inputManger = (InputMethodManager)item.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManger.hideSoftInputFromWindow(item.searchButton.getWindowToken(), 0);
			
			Bundle bundle = new Bundle();
			bundle.putString("VALUE", item.searchInput.getText().toString());
			item.intent = new Intent(item, WordRadicalItem.class);
			item.intent.putExtras(bundle);
			item.startActivity(item.intent);
			
			item.finish();
		}

	}

}
