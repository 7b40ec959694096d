/*
 * Click handler that opens WordVoiceCatalog with a KIND extra of 1 from the WordRadicalCatalog
 * screen, keeps the intent on that screen, then closes it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenVoiceCatalogListener implements  View.OnClickListener{
	final WordRadicalCatalog catalog;
	
	OpenVoiceCatalogListener(WordRadicalCatalog catalog){
		this.catalog = catalog;
	}
	
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("KIND", 1);
		catalog.intent = new Intent(catalog, WordVoiceCatalog.class);
		catalog.intent.putExtras(bundle);
		catalog.startActivity(catalog.intent);
		
		catalog.finish();
	}
}
