/*
 * Click handler for the radical catalog's expression tab; the Intent it builds is stored in the
 * catalog's intent field before it is started, replacing any earlier value.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

/**
 * Opens the expression catalog and finishes the radical catalog, so it does not stay on the back
 * stack.
 */
class WordRadicalCatalogExpressionListener implements View.OnClickListener{
  final WordRadicalCatalog catalog;
	
  WordRadicalCatalogExpressionListener(WordRadicalCatalog catalog){
	this.catalog = catalog;
  }
	
  public void onClick(View v) {
		
	catalog.intent = new Intent(catalog, ExpressionCatalog.class);
	catalog.startActivity(catalog.intent);
	catalog.finish();
  }
}
