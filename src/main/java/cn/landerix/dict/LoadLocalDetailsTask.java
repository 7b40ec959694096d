/*
 * Loads one word's details from the local database off the main thread and hands them to
 * WordDetails as a one-element JSON array string. onPreExecute sets up the header image and shows
 * the content layout. loadDetails queries the row by id, reading the big5 summary and details
 * columns in traditional mode. onPostExecute hides the layout and shows either the result or an
 * "ERROR" text, decided by the failed flag set during loading.
 */
package cn.landerix.dict;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import org.json.JSONObject;

class LoadLocalDetailsTask extends AsyncTask<Integer, Void, String>{
	final WordDetails details;
	boolean failed = false;
	LoadLocalDetailsTask(WordDetails details){
		this.details = details;
	}

	@Override
	protected String doInBackground(Integer... params) {
		return this.loadDetails(params);		
	}
	
	@Override
	protected void onPostExecute(String result) {
		this.showResult(result);
	}
	//run in main thread
	@Override
	protected void onPreExecute() {
		details.setupHeaderImage();
		details.contentLayout.setVisibility(View.VISIBLE);
	}
	
	
	protected String loadDetails(Integer... params){
		String COLUMN_NAME_DETAILS = "w_details";
		String COLUMN_NAME_SUMMARY = "w_summary";
		
		if (details.traditional){
			COLUMN_NAME_DETAILS = "w_details_big5";
			COLUMN_NAME_SUMMARY = "w_summary_big5";
		}
		String fsql = "";
		StringBuilder buf = new StringBuilder();
		
		buf.append("[{");
		try {		 
			fsql = "select " +
					"w_voice," +//读音
					"w_radical," +//部首
					"w_stroke," +
					"w_wubi," +

				  COLUMN_NAME_SUMMARY + "," + 
				  COLUMN_NAME_DETAILS + 
		  	 	  " from tbl_word where id=CAST(? AS INTEGER) limit 1"; 
			// The id extra is bound as a query parameter rather than spliced into the SQL text.
			Cursor cursor = details.resDatabase.rawQuery(fsql, new String[]{String.valueOf(details.extras.getString("id"))});				 
			// Values are spliced in as text: w_stroke goes in unquoted as a JSON number and the
			// other plain fields in quotes, while summary and details pass through
			// AppUtils.decodeScrambled and JSONObject.quote so their text is escaped. With limit 1
			// the loop runs at most once, and with no matching row the result is "[{}]" rather
			// than a failure.
			if (cursor.moveToFirst()) {
			    do 
			    {
					buf.append("\"w_voice\":\"" + cursor.getString(cursor.getColumnIndex("w_voice")) + "\",");
					buf.append("\"w_radical\":\"" + cursor.getString(cursor.getColumnIndex("w_radical")) + "\",");
					buf.append("\"w_stroke\":" + cursor.getString(cursor.getColumnIndex("w_stroke")) + ",");
					buf.append("\"w_wubi\":\"" + cursor.getString(cursor.getColumnIndex("w_wubi")) + "\",");
					
					buf.append("\"w_summary\":" + JSONObject.quote(AppUtils.decodeScrambled(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SUMMARY)))) + ",");
					buf.append("\"w_details\":" + JSONObject.quote(AppUtils.decodeScrambled(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DETAILS)))));
	    
			    } while (cursor.moveToNext()); 
			}
			cursor.close();
			
			buf.append("}]");
		}catch(Exception e){
			// Any exception while building, querying or reading sets failed, so null is returned
			// and showResult shows the error text instead.
			failed = true;
		}
		
		return failed? null : buf.toString();
	}
	
	protected void showResult(String result){
		details.contentLayout.setVisibility(View.GONE);
		if (!failed){
			details.showResult(result);
		}else{
			details.errorText.setText("ERROR");
			details.errorText.setVisibility(View.VISIBLE);
		}
	}
}
