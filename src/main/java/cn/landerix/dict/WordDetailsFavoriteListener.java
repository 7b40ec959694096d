/*
 * Click handler that adds the shown entry to the notebook through NoteBookInserter, passing the id
 * from the activity's extras, the bound word value, the constant 1 and the traditional flag.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

import cn.landerix.dict.common.NoteBookInserter;

class WordDetailsFavoriteListener implements OnClickListener {

	final WordDetails activity;
	private final String value;
	
	WordDetailsFavoriteListener(WordDetails activity, String value) {
		this.activity = activity;
		this.value = value;
	}
	
	@Override
	public void onClick(View v) {
		NoteBookInserter.insertIntoNoteBook(activity.extras.getString("id"), value, 1, activity, activity.traditional);
	}

}
