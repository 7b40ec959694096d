/*
 * Click handler that starts ExpressionCatalog from the WordRadicalItem screen, storing the intent
 * on that screen, then closes it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenExpressionFromItemListener implements View.OnClickListener{

	final WordRadicalItem item;
	
	OpenExpressionFromItemListener(WordRadicalItem item){
		this.item = item;
	}
	
	public void onClick(View v) {
		item.intent = new Intent(item, ExpressionCatalog.class);
		item.startActivity(item.intent);
				
		item.finish();
	}
	
}
