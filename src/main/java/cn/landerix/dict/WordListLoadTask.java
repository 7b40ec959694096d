/*
 * Loads up to ten words per page from the local tbl_word table for WordCatalog and appends them to
 * its results. loadWords picks a filter from activity.kind, stores the highest matching id in
 * loadedCount, reads the page from minLoaded and moves minLoaded past it; showWords turns each row
 * into an item map, adds or removes the load-more footer and rebinds the adapter, or searches
 * online if loading failed.
 */
package cn.landerix.dict;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.landerix.dict.common.ChineseConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

class WordListLoadTask extends AsyncTask<String, Void, ArrayList> {

	final WordCatalog activity;	
	/**
	 * Set only in loadWords' catch; showWords reads it to choose the online fallback.
	 */
	boolean failed = false;
	
	WordListLoadTask(WordCatalog activity) {
		this.activity = activity;
	}
	
	@Override
	protected ArrayList doInBackground(String... params) {
		return loadWords(params);
	}
	
	@Override
	protected void onPostExecute(ArrayList result) {
		showWords(result);
	}

    @Override
    protected void onPreExecute() {
    	activity.setupCover();
    	activity.listContainer.setVisibility(View.VISIBLE);
    }
	
	protected ArrayList loadWords(String...params)  {
		ArrayList result = null;
		final String value = params[0];
		// the search value is bound as query arguments
		String filter = " and (w_word =? or w_word =?) ";
		// The default kind matches the word exactly in either script, and kind 2 reuses these two
		// arguments for the radical.
		String[] args = new String[] { ChineseConverter.toSimplified(value), ChineseConverter.toTraditional(value) };
		switch (activity.kind) {
		case 1:
			filter = " and (w_py=? or w_py like ? or w_py like ? or w_py like ?) ";
			// Pinyin is matched lowercased as the whole field or as the first, last or a middle
			// entry of a comma list: ma gives ma, ma,%, %,ma and %,ma,%.
			args = new String[] { value.toLowerCase(Locale.US), value.toLowerCase(Locale.US) + ",%", "%," + value.toLowerCase(Locale.US), "%," + value.toLowerCase(Locale.US) + ",%" };
			break;
		case 2:
			// A stroke count of 0 means no stroke filter; any other count is written into the SQL
			// text rather than bound.
			if (activity.strokeCount == 0) {
				filter = " and (w_radical=? or w_radical=?) ";
			} else {
				filter = " and (w_radical=? or w_radical=?) and w_stroke=" + activity.strokeCount + " ";
			}
			break;
		case 3:
			filter = " and w_wubi like ? ";
			// Wubi codes match by prefix, so ab finds abc and abd.
			args = new String[] { value + "%" };
			break;
		default:
			break;
		}
		try {
			// With no matching row max(id) is NULL, getString returns null and parseLong throws,
			// so an empty local result ends in the catch and then the online search.
			Cursor mCursor = activity.database.rawQuery("select max(id) from tbl_word where id>0 " + filter , args);
			try {
				if (mCursor.moveToFirst()) {
					activity.loadedCount = Long.parseLong(mCursor.getString(0));
				}
			} finally {
				mCursor.close();
			}
			// Columns are joined with | as id, word, voice, stroke, radical, wubi, the order
			// showWords splits them back in.
			mCursor = activity.database.rawQuery("select id,w_word,w_voice,w_stroke,w_radical,w_wubi from tbl_word where id>=" + activity.minLoaded + filter + " order by id limit 10" , args);
			result = new ArrayList();
			if (mCursor.moveToFirst()) {
				do {
					result.add(mCursor.getString(0) + "|" + mCursor.getString(1) + "|" + mCursor.getString(2) + "|" + mCursor.getString(3) + "|" + mCursor.getString(4) + "|" + mCursor.getString(5));
				} while (mCursor.moveToNext());
			}
			mCursor.close();
			mCursor = activity.database.rawQuery("select id from tbl_word where id>=" + activity.minLoaded + filter + " order by id limit 10" , args);
			if (mCursor.moveToFirst()) {
				do {
					if (activity.minLoaded < Long.parseLong(mCursor.getString(0))) {
						activity.minLoaded = Long.parseLong(mCursor.getString(0));
					}
				} while (mCursor.moveToNext());
			}
			mCursor.close();
			// One past it starts the next page: ids 4, 9, 15 give 16.
			if (result.size() > 0) {
				activity.minLoaded++;
			}
		} catch (Exception ex) {
			result = null;
			failed = true;
		}
		return result;
	}
	
	@SuppressLint("InflateParams")
	protected void showWords(ArrayList result) {
		activity.listContainer.setVisibility(View.GONE);
		if (!failed) {
			if (result != null) {
				int lastIndex = 0;
				if (result.size() > 0) {
					if (activity.resultItems == null) activity.resultItems = new ArrayList();
					for (int i = 0; i < result.size(); i++) {
						// split drops trailing empty strings, so a row with an empty wubi code
						// yields five parts, which the length check below allows for.
						String[] lines = ((String) result.get(i)).split("\\|");
						activity.currentItem = new HashMap();
						activity.currentItem.put("id", lines[0]);
						activity.currentItem.put("word", lines[1]);
						// Pinyin, strokes and radical go on three lines; the stroke code follows
						// after an ideographic space only when present.
						String details = Strings.labelPinyin() + ":" + lines[2] + "\n" + Strings.labelStrokes(activity.chineseMode) + ":" + lines[3] + "\n" + Strings.labelRadical() + ":" + lines[4];
						if (lines.length == 6) {
							if (lines[5] != null && lines[5].trim().length() > 0) {
								details = details + "　" + Strings.labelStrokeCode(activity.chineseMode) + ":" + lines[5];
							}
						}
						activity.currentItem.put("details", details);
						activity.resultItems.add(activity.currentItem);
						lastIndex = i;
					}			
				}
				// The footer stays while ids up to loadedCount remain unshown: with minLoaded 16,
				// a max id of 20 adds or keeps it and 15 removes it.
				if (activity.loadedCount >= activity.minLoaded && activity.resultList.getFooterViewsCount() == 0) {
			        activity.footerView = activity.getLayoutInflater().inflate(R.layout.word_more_footer, null);  
			        activity.moreLabel = (TextView) activity.footerView.findViewById(R.id.result_more_label);
			        activity.moreLabel.setText(Strings.showMore(activity.chineseMode));
			        activity.moreButton = (LinearLayout) activity.footerView.findViewById(R.id.word_more_button);
			        activity.moreButton.setOnClickListener(new WordListLoadMoreListener(this));
			        activity.resultList.addFooterView(activity.footerView);  
				} else if (activity.loadedCount < activity.minLoaded && activity.resultList.getFooterViewsCount() > 0) {
					activity.resultList.removeFooterView(activity.footerView);
				}		    
				activity.adapter.setItems(activity.resultItems);
			  	activity.resultList.setAdapter(activity.adapter);
			  	// lastIndex is the new page's size minus one, so this selects the first new row:
			  	// 10 old plus 10 new gives 20 - 1 - 9 = 10.
			  	activity.resultList.setSelection(activity.resultItems.size() - 1 - lastIndex);
			  	activity.resultList.setSelected(true);
			}
		} else {
			activity.searchOnline(activity.searchWord);
		}
	}

}
