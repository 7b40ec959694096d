/*
 * Loads one expression by id from the local database in the background and passes it to the
 * details screen as a one-element JSON array. onPreExecute starts the mascot and shows the loading
 * container. queryDetail runs off the main thread. showDetail then hides the container and shows
 * either the result or an error.
 */
package cn.landerix.dict;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import org.json.JSONObject;

class ExpressionDetailTask extends AsyncTask {
	final ExpressionDetails details;
	boolean failed = false;

	ExpressionDetailTask(ExpressionDetails expressionDetails) {
		details = expressionDetails;
	}

	protected String queryDetail(String... items) {
		String SQL, results = "", explain = null;
		try {
			// In chineseMode the explanation comes from the big5 column; otherwise it comes from
			// e_explain.
			if (details.chineseMode) {
				explain = "e_explain_big5";
			} else {
				explain = "e_explain";
			}
			SQL = "select e_phrase,e_phrase_big5," + explain
					+ " from tbl_expressions where id=?"
					+ " limit 1";
			// 游标参数化查询
			Cursor cursor = details.database.rawQuery(SQL, new String[] { items[0] });
			if (cursor.moveToFirst()) {
				String entry = cursor.getString(cursor
						.getColumnIndex("e_phrase"));
				String entryBig5 = cursor.getString(cursor
						.getColumnIndex("e_phrase_big5"));
				// The two forms are joined with a dash only when the big5 form is non-blank and
				// differs; forms X and Y become X-Y.
				if (entryBig5 != null
						&& entryBig5.trim().length() != 0
						&& !entryBig5.equals(entry)) {
					entry = entry + "-" + entryBig5;
				}
				results = "[{\"id\":" + items[0]
						+ ",\"e_phrase\":\""
						+ entry
						+ "\",\"e_explain\":"
						+ JSONObject.quote(AppUtils.decodeScrambled(cursor.getString(cursor.getColumnIndex(explain))))
						+ "}]";
			} else {
				// NORESULT goes to showResult as an ordinary string, because failed stays false.
				results = "NORESULT";
			}
			cursor.close();
		} catch (Exception exception) {
			failed = true;
			results = exception.getMessage();
		}
		return results;
	}

	protected void showDetail(String json) {
		if (!failed) {
			details.detailContainer.setVisibility(View.GONE);
			details.showResult(json);
		} else { // 加载数据异常，提示
			details.detailContainer.setVisibility(View.GONE);
			details.errorText.setText("ERROR");
			details.errorText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object[] obj) {
		return queryDetail((String[])obj);
	}
	
	@Override
	protected void onPostExecute(Object json) {
		showDetail((String) json);
	}
	
	@Override
	protected void onPreExecute() {
		//init animation - show progress view
		details.initMascot();
		// show mascot view
		details.detailContainer.setVisibility(View.VISIBLE);
	}
}
