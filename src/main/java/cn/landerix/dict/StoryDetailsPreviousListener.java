/*
 * Moves to the previous story: starts a new StoryDetails with preId as its decimal string id and
 * the stored value, then finishes this screen so story screens do not pile up.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class StoryDetailsPreviousListener implements OnClickListener {

	final StoryDetails activity;
	private final String value;
	
	StoryDetailsPreviousListener(StoryDetails activity, String value) {
		this.activity = activity;
		this.value = value;
	}
	
	@Override
	public void onClick(View v) {
		final Bundle bundle = new Bundle();
		bundle.putString("id", activity.preId + "");
		bundle.putString("VALUE", value);
		final Intent intent = new Intent(activity, StoryDetails.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.finish();
	}

}
