/*
 * Click handler that finishes the details activity, returning the user to the screen beneath it on
 * the back stack.
 */
package cn.landerix.dict;

import android.view.View;

class CloseDetailsListener implements View.OnClickListener {
	final ExpressionDetails details;
	
	CloseDetailsListener(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}

	/**
	 * Close Activity
	 */
	@Override
	public void onClick(View v) {
		details.finish();
	}

}
