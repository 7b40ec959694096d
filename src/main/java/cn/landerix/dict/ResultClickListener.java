/*
 * Opens the details screen for one tapped result row, passing the row's id string as the id extra.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

/**
 * result click listener
 */
class ResultClickListener implements View.OnClickListener {
	final ExpressionAdapter adapter;
	/**
	 * The map is captured for each row when the adapter binds it, so every click sends the id of
	 * its own row.
	 */
	private final HashMap item;

	ResultClickListener(ExpressionAdapter adapter, HashMap item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Open Details view, 显示简要Description
	 */
	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("id", (String) item.get("id")); // item id
		Intent intent = new Intent(adapter.context, ExpressionDetails.class);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
