/*
 * Reads one page of up to ten expressions from the local database, filtered by the catalog's
 * search pattern, and appends them to the catalog list. queryExpressions updates the catalog's
 * loadedPages and pageIndex fields. showResults then compares those two fields to decide whether a
 * show-more footer is needed. A failed query hands over to the catalog's online search instead.
 * Each footer click loads the next page through MoreClickListener.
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

class ExpressionQueryTask extends AsyncTask {
	final ExpressionCatalog catalog;
	boolean failed = false;
	
	ExpressionQueryTask(ExpressionCatalog expressionCatalog) {
		catalog = expressionCatalog;
	}
	
	protected ArrayList queryExpressions(Integer... elements) {
		String filter;
		String[] args = null;
		ArrayList results = null;
		try {
			filter = "";
			// Blank input or a bare % means no filter; otherwise the pattern is converted to each
			// script and matched in both the simplified and the traditional column.
			if (catalog.searchPattern != null
					&& catalog.searchPattern.trim().length() > 0
					&& !catalog.searchPattern.equals("%")) {
				filter = " and ( ([e_phrase] like ?) "
					+ " or ([e_phrase_big5] like ?)) ";
				args = new String[] {
						"%" + ChineseConverter.toSimplified(catalog.searchPattern) + "%",
						"%" + ChineseConverter.toTraditional(catalog.searchPattern) + "%" };
			}

			// loadedPages receives the largest matching id from pageIndex upward. With no match,
			// max(id) is NULL, parsing throws and the task is marked failed, so showResults
			// switches to online search.
			Cursor maxCursor = catalog.database.rawQuery("select max(id) from [tbl_expressions] where "
					+ "[id]>=" + catalog.pageIndex + filter, args);
			try {
				if (maxCursor.moveToFirst()) {
					catalog.loadedPages = Long.parseLong(maxCursor.getString(0));
				}
			} finally {
				maxCursor.close();
			}
			results = new ArrayList();
			// 查询10条记录
			Cursor cursor = catalog.database.rawQuery("select id,e_phrase,e_phrase_big5 from [tbl_expressions] "
					+ "where [id]>="
					+ catalog.pageIndex
					+ filter
					+ " order by id limit 10", args);
			if (cursor.moveToFirst()) {
				do {
					String entry = cursor.getString(1);
					String entryBig5 = cursor.getString(2);
					// Rows are encoded as id|entry, or as id|entry-big5 when a distinct, non-blank
					// big5 form exists.
					if (entryBig5 == null
							|| entryBig5.trim().length() == 0
							|| entryBig5.equals(entry)) {
						results.add(cursor.getString(0) + "|"
								+ entry);
					} else {
						results.add(cursor.getString(0) + "|"
								+ entry + "-" + entryBig5);
					}
				} while(cursor.moveToNext());
			}
			cursor.close();
			cursor = catalog.database.rawQuery(
					"select id from [tbl_expressions] where [id]>="
					+ catalog.pageIndex
					+ filter
					+ " order by id limit 10", args);
			if (cursor.moveToFirst()) {
				do {
					// Ids come in ascending order, so this leaves pageIndex at the last id of the
					// page, and adding one starts the next page after it; ids 1 to 10 give
					// pageIndex 11.
					if (catalog.pageIndex <= Long.parseLong(cursor
							.getString(0))) {
						catalog.pageIndex = Long.parseLong(cursor
								.getString(0));
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
			if (catalog.pageIndex >= 1) {
				catalog.pageIndex = catalog.pageIndex + 1;
			}
		} catch (Exception exception) {
			failed = true;
			results = null;
		}
		return results;
	}

	@SuppressLint("InflateParams")
	protected void showResults(ArrayList results) {
		String items[];
		HashMap item;
		LinearLayout moreLayout;
		// hide progress view
		catalog.listContainer.setVisibility(View.GONE);
		if (!failed) {
			if (results != null) {
				if (results.size() > 0) {
					// first show，初始化
					if (catalog.items == null) {
						catalog.items = new ArrayList();
					}
					// parse
					for (int i = 0; i < results.size(); i++) {
						// split
						items = ((String) results.get(i)).split("\\|");
						
						// add to dataview
						item = new HashMap();
						item.put("id", items[0]);
						item.put("VALUE", items[1]);
						catalog.items.add(item);

						// full，显示查询更多文字
						if (catalog.loadedPages >= catalog.pageIndex
								&& catalog.resultList.getFooterViewsCount() == 0) {
							catalog.footerView = catalog.getLayoutInflater()
									.inflate(R.layout.result_query_more, null);
							((TextView) catalog.footerView
									.findViewById(R.id.txtShowMore))
									.setText(Strings.showMore(catalog.chineseMode));
							moreLayout = (LinearLayout) catalog.footerView
									.findViewById(R.id.txtLayoutMore);
							moreLayout.setOnClickListener(new MoreClickListener(this));
							catalog.resultList.addFooterView(catalog.footerView);
						} else {
							// remove
							if (catalog.loadedPages < catalog.pageIndex
									&& catalog.resultList.getFooterViewsCount() > 0) {
								catalog.resultList.removeFooterView(catalog.footerView);
							}
						}
						// Listview Adapter
						catalog.resultAdapter = new ExpressionAdapter(catalog, catalog.items,
								catalog.searchPattern);
						catalog.resultList.setAdapter(catalog.resultAdapter);
						// 刷新
						catalog.resultAdapter.notifyDataSetChanged();
						// 选中
						catalog.resultList.setSelection(catalog.items.size() - 1 - i);
						catalog.resultList.setSelected(true);
					}
				}
			} else {
				catalog.showResults("NORESULT");
			}
		} else {
			// Failure means the local query threw, so the online source is tried instead.
			catalog.searchOnline();
		}
	}

	@Override
	protected Object doInBackground(Object[] obj) {
		return this.queryExpressions((Integer[])obj);
	}
	
	@Override
	protected void onPostExecute(Object arrayList) {
		this.showResults((ArrayList) arrayList);
	}

	@Override
	protected void onPreExecute() {
		// init banner
		catalog.initBanner();
		// show progress view
		catalog.listContainer.setVisibility(View.VISIBLE);
	}
}
