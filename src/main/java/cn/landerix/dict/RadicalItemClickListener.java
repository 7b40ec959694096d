/*
 * Click handler for one radical row: it puts the row's RADICAL value into a new Bundle under VALUE
 * and starts WordRadicalItem from the adapter's context.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

class RadicalItemClickListener implements View.OnClickListener{
	final RadicalListAdapter adapter;
	private final HashMap item;

	RadicalItemClickListener(RadicalListAdapter adapter,  HashMap item){
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Bundle and intent are written to the adapter's shared fields, so each click replaces the
	 * previous ones.
	 */
	public void onClick(View v) {
		adapter.args  = new Bundle();
		adapter.args.putString("VALUE", (String) item.get("RADICAL"));
		adapter.intent = new Intent(adapter.context, WordRadicalItem.class);
		adapter.intent.putExtras(adapter.args);
		adapter.context.startActivity(adapter.intent);
	}
}
