/*
 * Click handler that starts ExpressionCatalog from the WordVoiceCatalog screen, keeping the intent
 * in the screen's intent field, and then closes that screen.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenExpressionFromVoiceListener  implements View.OnClickListener{
	 final WordVoiceCatalog catalog;
	
	
	 OpenExpressionFromVoiceListener(WordVoiceCatalog catalog){
		this.catalog = catalog;
	 }
	
	public void onClick(View v) {
		catalog.intent = new Intent(catalog, ExpressionCatalog.class);
		
		catalog.startActivity(catalog.intent);
				
		catalog.finish();
	}
}
