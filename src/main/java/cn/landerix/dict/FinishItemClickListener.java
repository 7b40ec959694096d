/*
 * Click handler that closes the WordRadicalItem screen it was built with.
 */
package cn.landerix.dict;

import android.view.View;

class FinishItemClickListener implements View.OnClickListener{

	final WordRadicalItem item;
	
	FinishItemClickListener(WordRadicalItem item){
		this.item = item;
	}
	
	public void onClick(View v) {
		item.finish();
	}
}
