/*
 * Reads one page of up to ten idioms from the local tbl_idiom table and appends them to
 * IdiomCatalog's result list. Paging state lives on the catalog: pageIndex is the smallest id to
 * read, and pageCount receives the largest matching id. loadIdioms runs on a background thread and
 * moves pageIndex past the page. showIdioms then adds the rows, keeps a load-more footer only
 * while pageCount is at or above the new pageIndex, and calls searchOnline if loading threw.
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

class IdiomListLoadTask extends AsyncTask {
    final IdiomCatalog catalog;
    /**
     * Set on the background thread when loadIdioms throws, and read by showIdioms to choose
     * searchOnline over the list.
     */
    boolean failed = false;

    IdiomListLoadTask(IdiomCatalog catalog) {
        this.catalog = catalog;
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object... params) {
        return loadIdioms((Integer[])params);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        showIdioms((ArrayList)result);
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        this.catalog.setupTitle();
        this.catalog.listLayout.setVisibility(View.VISIBLE);
    }

    protected ArrayList loadIdioms(Integer... params) {
        ArrayList list;
        try {
            String filter;
            String[] filterArgs;
            // A blank keyword or a lone % means no filter is added, so every id from pageIndex on
            // is read.
            if (this.catalog.keyword != null && this.catalog.keyword.trim().length() > 0 && !this.catalog.keyword.equals("%")) {
                // Match the keyword against both the simplified and the traditional (Big5) column
                filter = " and ( ([i_idiom] like ?)  or ([i_idiom_big5] like ?)) ";
                filterArgs = new String[]{"%" + ChineseConverter.toSimplified(this.catalog.keyword) + "%",
                        "%" + ChineseConverter.toTraditional(this.catalog.keyword) + "%"};
            } else {
                filter = "";
                filterArgs = null;
            }
            // With no matching row, max(id) is NULL, so parseLong throws and the task ends as
            // failed, which sends showIdioms to searchOnline.
            Cursor maxCursor = this.catalog.database.rawQuery("select max(id) from [tbl_idiom] where [id]>=" + this.catalog.pageIndex + filter, filterArgs);
            try {
                if (maxCursor.moveToFirst()) {
                    this.catalog.pageCount = Long.parseLong(maxCursor.getString(0));
                }
            } finally {
                maxCursor.close();
            }
            list = new ArrayList<>();
            Cursor rowCursor = this.catalog.database.rawQuery("select id,i_idiom,i_idiom_big5 from [tbl_idiom] where [id]>=" + this.catalog.pageIndex
                    + filter + " order by id limit 10", filterArgs);
            if (rowCursor.moveToFirst()) {
                do {
                    String idiom = rowCursor.getString(1);
                    String idiomBig5 = rowCursor.getString(2);
                    // Rows become "id|simplified" or, when the traditional form is present and
                    // differs, "id|simplified-traditional"; for example, id 7 with 马到成功 and 馬到成功
                    // gives "7|马到成功-馬到成功".
                    if (idiomBig5 != null && idiomBig5.trim().length() != 0 && !idiomBig5.equals(idiom)) {
                        list.add(rowCursor.getString(0) + "|" + idiom + "-" + idiomBig5);
                    } else {
                        list.add(rowCursor.getString(0) + "|" + idiom);
                    }
                } while (rowCursor.moveToNext());
            }
            rowCursor.close();
            // Runs the same query again for ids only; the ids come in ascending order and are all
            // at least pageIndex, so the loop leaves pageIndex at the last id of the page.
            Cursor idCursor = this.catalog.database.rawQuery("select id from [tbl_idiom] where [id]>=" + this.catalog.pageIndex + filter
                    + " order by id limit 10", filterArgs);
            if (idCursor.moveToFirst()) {
                do {
                    // For example, starting at pageIndex 1 with ids 3 to 12 on the page, pageIndex
                    // ends at 12 here and then becomes 13 below.
                    if (this.catalog.pageIndex <= Long.parseLong(idCursor.getString(0))) {
                        this.catalog.pageIndex = Long.parseLong(idCursor.getString(0));
                    }
                } while (idCursor.moveToNext());
            }
            idCursor.close();
            // Next page starts after the last id of this page
            if (this.catalog.pageIndex >= 1L) {
                this.catalog.pageIndex = this.catalog.pageIndex + 1L;
            }
        } catch (Exception ex) {
            this.failed = true;
            list = null;
        }
        return list;
    }

    @SuppressLint({"InflateParams"})
    protected void showIdioms(ArrayList result) {
        this.catalog.listLayout.setVisibility(View.GONE);
        if (this.failed) {
            this.catalog.searchOnline();
        } else if (result == null || result.size() <= 0) {
            this.catalog.showResults("NORESULT");
        } else {
            // Results build up across pages, and the list is created only when none exists yet.
            if (this.catalog.results == null) {
                this.catalog.results = new ArrayList<>();
            }
            for (int i = 0; i < result.size(); i++) {
                String[] arr = ((String) result.get(i)).split("\\|");
                HashMap item = new HashMap();
                item.put("id", arr[0]);
                item.put("VALUE", arr[1]);
                this.catalog.results.add(item);
                // More matches remain while the largest matching id is at or above the next start
                // id; the footer is added only when none is attached and is removed once they run
                // out.
                if (this.catalog.pageCount >= this.catalog.pageIndex && this.catalog.resultList.getFooterViewsCount() == 0) {
                    this.catalog.footerView = this.catalog.getLayoutInflater().inflate(R.layout.more_result, null);
                    TextView textView = (TextView) this.catalog.footerView.findViewById(R.id.result_more_label);
                    textView.setText(Strings.showMore(this.catalog.traditional));
                    ((LinearLayout) this.catalog.footerView.findViewById(R.id.ad_more_container)).setOnClickListener(new IdiomLoadMoreListener(this));
                    this.catalog.resultList.addFooterView(this.catalog.footerView);
                } else if (this.catalog.pageCount < this.catalog.pageIndex && this.catalog.resultList.getFooterViewsCount() > 0) {
                    this.catalog.resultList.removeFooterView(this.catalog.footerView);
                }
                // The adapter is rebuilt and reattached for each row added.
                this.catalog.resultAdapter = new ResultAdapter(this.catalog, this.catalog.results, this.catalog.keyword);
                this.catalog.resultList.setAdapter(this.catalog.resultAdapter);
                this.catalog.resultAdapter.notifyDataSetChanged();
                // At step i the list holds old+i+1 rows, so the selection is always index old, the
                // first row of this page; after a 10-row page, a second page selects row 10.
                this.catalog.resultList.setSelection(this.catalog.results.size() - 1 - i);
                this.catalog.resultList.setSelected(true);
            }
        }
    }
}
