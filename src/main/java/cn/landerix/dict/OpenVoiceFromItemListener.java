/*
 * Click handler that opens WordVoiceCatalog with a KIND extra of 1 from the WordRadicalItem
 * screen, keeps the intent on that screen, then closes it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenVoiceFromItemListener implements View.OnClickListener{
	final WordRadicalItem item;
	
	OpenVoiceFromItemListener(WordRadicalItem item){
		this.item = item;
	}
	
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("KIND", 1);
		item.intent = new Intent(item, WordVoiceCatalog.class);
		item.intent.putExtras(bundle);
		item.startActivity(item.intent);
		
		item.finish();
	}
}
