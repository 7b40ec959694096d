/*
 * Click handler that asks the WordDetails screen to play the voice for the word given at
 * construction.
 */
package cn.landerix.dict;

import android.view.View;

class WordDetailsLinkClickListener implements View.OnClickListener{
	private final String word;
	final WordDetails details;
	
	WordDetailsLinkClickListener(WordDetails details,  String word){
		this.details = details;
		this.word = word;
	}
	
	public void onClick(View v) {
		details.playVoice(word);
	}
}
