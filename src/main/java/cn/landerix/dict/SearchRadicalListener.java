/*
 * Search button handler on the WordRadicalCatalog screen: a single character that
 * AppUtils.isChineseText accepts opens WordRadicalItem with that character as VALUE.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchRadicalListener implements View.OnClickListener{
	final WordRadicalCatalog catalog;
	
	SearchRadicalListener(WordRadicalCatalog catalog){
		this.catalog = catalog;
	}
	
	public void onClick(View v) {
		// Otherwise an alert shows the one-radical hint, with its text chosen by the catalog's
		// traditional flag, and the confirm button only dismisses it. No trimming is done, so " x"
		// has length 2 and is rejected.
		if (catalog.radicalEdit.getText() == null || 
			catalog.radicalEdit.getText().toString().length() != 1 ||
			!AppUtils.isChineseText(catalog.radicalEdit.getText().toString())){
			
			AlertDialog.Builder builder = new AlertDialog.Builder(catalog);       
			builder.setMessage(Strings.hintRadicalOne(catalog.traditional));       
			builder.setPositiveButton(Strings.confirm(catalog.traditional), null);        
			builder.create().show();
			
		}else{
			// Unlike the item screen's search, this handler does not finish the catalog, so it
			// stays beneath the new screen.
			InputMethodManager inputManger = (InputMethodManager)catalog.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManger.hideSoftInputFromWindow(catalog.searchButton.getWindowToken(), 0);
			
			Bundle bundle = new Bundle();
			bundle.putString("VALUE", catalog.radicalEdit.getText().toString());
			catalog.intent = new Intent(catalog, WordRadicalItem.class);
			catalog.intent.putExtras(bundle);
			catalog.startActivity(catalog.intent);
		}
	}
}
