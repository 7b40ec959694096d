/*
 * Adds the expression behind this button to the notebook as kind 2, picking which half of a
 * dash-separated text to store from the screen's chineseMode flag.
 */
package cn.landerix.dict;

import android.view.View;

import cn.landerix.dict.common.NoteBookInserter;

class ExpressionDetailsFavoriteListener implements View.OnClickListener {
	final ExpressionDetails details;
	private final String id;
	private final String text;

	ExpressionDetailsFavoriteListener(ExpressionDetails expressionDetails,
			String text, String id) {
		details = expressionDetails;
		this.text = text;
		this.id = id;
	}

	@Override
	public void onClick(final View view) {
		try {
			// For "A-B", chineseMode true stores B and false stores A; any other split stores the
			// whole text, and because trailing empty parts are dropped, "A-" counts as one part.
			String[] segments = text.split("-");
			if (segments.length == 2) {
				if (details.chineseMode) { 
					NoteBookInserter.insertIntoNoteBook(this.id,
							segments[1], 2, details, details.chineseMode);
				} else {
					NoteBookInserter.insertIntoNoteBook(this.id,
							segments[0], 2, details, details.chineseMode);
				}
			} else {
				NoteBookInserter.insertIntoNoteBook(this.id, this.text,
						2, details, details.chineseMode);
			}
		} catch (Exception exception) {

		}
	}
}
