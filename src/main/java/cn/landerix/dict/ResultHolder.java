/*
 * Holds the container view and label view looked up in one result row, together with the adapter
 * that created them.
 */
package cn.landerix.dict;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one result row
 */
final class ResultHolder {
	final ExpressionAdapter adapter;
	LinearLayout layout;
	TextView label;
	
	ResultHolder(ExpressionAdapter expressionAdapter) {
		adapter = expressionAdapter;
	}
}
