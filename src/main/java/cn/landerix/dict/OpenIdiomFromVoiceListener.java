/*
 * Click handler that starts IdiomCatalog from the WordVoiceCatalog screen, keeping the intent in
 * the screen's intent field, then closes that screen.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenIdiomFromVoiceListener implements View.OnClickListener{
	final WordVoiceCatalog catalog;
	
	OpenIdiomFromVoiceListener(WordVoiceCatalog catalog){
		this.catalog = catalog;
	}
	
	public void onClick(View v) {
		catalog.intent = new Intent(catalog, IdiomCatalog.class);
		
		catalog.startActivity(catalog.intent);
				
		catalog.finish();
	}
}
