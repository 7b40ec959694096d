/*
 * Click handler that closes the WordVoiceCatalog screen it holds on any click.
 */
package cn.landerix.dict;

import android.view.View;

class  FinishVoiceListener implements View.OnClickListener{
	final WordVoiceCatalog catalog;
	
	FinishVoiceListener(WordVoiceCatalog catalog){
		this.catalog = catalog;
	}
   
	public void onClick(View v) {
		catalog.finish();
	}
}
