/*
 * Backs the catalog result list. Each row shows one map entry's VALUE text, with the search
 * keyword tinted in the title color. Tapping a row opens that entry's details through
 * ResultClickListener. A row view is inflated only when there is no recycled view to reuse.
 */
package cn.landerix.dict;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpressionAdapter extends BaseAdapter {
	Context context;
	/**
	 * Elements are HashMaps that hold at least an id and a VALUE string; a null list counts as
	 * empty.
	 */
	private ArrayList items = null;
	private String keyword = null;
	private int highlightColor;

	public ExpressionAdapter(Context context, ArrayList items,
			String keyword) {
		this.context = context;
		this.items = items;
		Resources res = this.context.getResources();
		this.highlightColor = res.getColor(R.color.ui_title_color);
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int index) {
		return items != null ? items.get(index) : null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.result_item_layout, viewGroup, false);
		}
		ResultHolder resultHolder = new ResultHolder(this);
		resultHolder.layout = (LinearLayout) view
				.findViewById(R.id.layoutResult);
		resultHolder.label = (TextView) view.findViewById(R.id.txtLabel);
		HashMap item = (HashMap) items.get(index);
		// A dash separates two forms of the entry, so replacing it puts each form on its own line.
		String label = ((String) item.get("VALUE")).replace("-", "\n");
		if (keyword != null && keyword.length() > 0) {
			SpannableString spannableStr = new SpannableString(label);
			// Only the first and last matches get a color span: for keyword ab in ab\nab\nab,
			// spans cover offsets 0–2 and 6–8, and the middle match stays plain.
			int start = label.indexOf(keyword);
			int start2 = label.lastIndexOf(keyword);
			if (start >= 0) {
				spannableStr.setSpan(new ForegroundColorSpan(
						highlightColor), start, start
						+ keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// When the keyword occurs only once, both indexes are equal and a single span is
				// added.
				if (start2 >= 0 && start != start2) {
					spannableStr
							.setSpan(new ForegroundColorSpan(
									highlightColor), start2, start2
									+ keyword.length(),
									Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				resultHolder.label.setText(spannableStr);
			} else {
				resultHolder.label.setText(label);
			}
		} else {
			resultHolder.label.setText(label);
		}

		// add listener
		resultHolder.layout.setOnClickListener(new ResultClickListener(this,
				item));

		// 将处理后的view返回，Android会将它渲染到Screen
		return view;
	}
}
