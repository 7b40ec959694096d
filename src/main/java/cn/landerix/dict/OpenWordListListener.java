package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens WordCatalog with KIND 0 and closes the radical catalog. Other callers pass KIND 3 for the
 * wubi index and KIND 2 for radical plus stroke.
 */
class OpenWordListListener implements View.OnClickListener{
	final WordRadicalCatalog catalog;
	
	OpenWordListListener(WordRadicalCatalog catalog){
		this.catalog = catalog;
	}
	
	public void onClick(View v) {
		
		catalog.intent = new Intent(catalog, WordCatalog.class);
		Bundle bundle = new Bundle();
    	bundle.putInt("KIND", 0);
    	catalog.intent.putExtras(bundle);
		catalog.startActivity(catalog.intent);
		
		catalog.finish();
	}
	
}
