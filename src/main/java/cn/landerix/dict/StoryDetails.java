/*
 * Shows one idiom story, with links to the previous and next idioms. Each onResume reads the mode
 * and text size again and updates the labels. If the current intent carries both "id" and "VALUE"
 * extras, it calls startLookup, which checks its inputs and, when online, starts a
 * StoryDetailsLoadTask with a parameter map; offline, it shows a dialog instead. The task's string
 * result goes to showDetails, which fills the idiom and story views and sets up the previous and
 * next links with listeners that carry the neighbouring idiom text. A banner ad is created in
 * onCreate and follows the activity lifecycle, and AdManager is asked for an interstitial on each
 * resume.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.landerix.dict.common.NoteBookMessages;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryDetails extends Activity {
	LinearLayout detailContainer;
	RelativeLayout adContainer;
	EditText searchInput;
	private TextView labelOne, labelTwo, labelThree, labelFour, errorView,
			titleView;
	ImageView logoView;
	private ImageView backButton, searchButton;
	Intent intent;
	Preferences settings;

	AdView adView = null;
	AdManager adManager = null;
	private LinearLayout contentLayout;
	private TextView prevView, nextView, idiomView, storyView;
	private StoryDetailsLoadTask detailTask;

	boolean chinese = false;
	/**
	 * Filled from the "pre_id" and "next_id" fields of the last parsed story. A value of zero or
	 * less hides the matching link.
	 */
	long preId = 0, nextId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.story_details);

		super.onCreate(savedInstanceState);
		settings = new Preferences(this);
		chinese = settings.isTraditionalMode();
		intent = getIntent();
		initViews();
		initContentViews();
		
		adContainer = (RelativeLayout) findViewById(R.id.ad_container2);
		// adContainer must be looked up first, because initAd adds the banner to it.
		initAd();
		adManager = AdManager.getInstance(this);
	}

	private final void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn2);
		backButton.setOnClickListener(new StoryDetailsCloseListener(this));

		labelOne = (TextView) findViewById(R.id.details_label_one);
		labelOne.setOnClickListener(new StoryDetailsWordListener(this));

		labelTwo = (TextView) findViewById(R.id.details_label_two);
		labelTwo.setOnClickListener(new StoryDetailsExpressionListener(this));

		labelThree = (TextView) findViewById(R.id.details_label_three);
		labelThree.setOnClickListener(new StoryDetailsIdiomListener(this));

		labelFour = (TextView) findViewById(R.id.details_label_four);
		labelFour.setOnClickListener(new StoryDetailsCatalogListener(this));

		searchInput = (EditText) findViewById(R.id.details_search_input);
		searchButton = (ImageView) findViewById(R.id.details_search_button);
		searchButton.setOnClickListener(new StoryDetailsSearchListener(this));

		errorView = (TextView) findViewById(R.id.details_error_view);
		detailContainer = (LinearLayout) findViewById(R.id.detail_container);
	}

	final void openActivity(Class clazz) {
		// Replaces the intent field, then finishes this activity after starting clazz.
		intent = new Intent(this, clazz);
		startActivity(intent);
		finish();
	}

	// Shows an error text or the story with links to the previous and next idiom
	final void showDetails(String data) {
		// Null or empty data leaves every view as it was. Unlike in the catalog, errorView is not
		// hidden at this point.
		if (data == null || data.length() == 0)
			return;

		// Here NORESULT is checked first.
		if (data.startsWith("NORESULT")) {
			errorView.setText(Strings.noContentFound(chinese));
			errorView.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		} else if (data.startsWith("ERROR")) {
			errorView.setText(data);
			errorView.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		} else {
			// The content is made visible before parsing. If a key fails, the views already set
			// keep their new text and the exception is swallowed.
			contentLayout.setVisibility(View.VISIBLE);
			try {
				JSONArray jsonArray = new JSONArray(data);
				JSONObject storyObj = jsonArray.getJSONObject(0);

				// "s_idiom" is URL-decoded and each "-" becomes a line break, so "a-b" is shown as
				// "a" and "b" on two lines. "s_story" is decoded by AppUtils.urlDecode instead.
				idiomView.setText(URLDecoder.decode(
						storyObj.getString("s_idiom"), "UTF-8").replace("-",
						"\n"));
				storyView.setText(AppUtils.urlDecode(storyObj
						.getString("s_story")));
				preId = storyObj.getInt("pre_id");
				if (preId > 0) {
					String preIdiom = URLDecoder.decode(
							storyObj.getString("pre_idiom"), "UTF-8");
					prevView.setVisibility(View.VISIBLE);
					prevView.setText(AppUtils
							.previousLabel(preIdiom, chinese));
					// The listener receives the decoded previous idiom text, not preId.
					prevView.setOnClickListener(new StoryDetailsPreviousListener(
							this, preIdiom));
				} else
					prevView.setVisibility(View.GONE);
				nextId = storyObj.getInt("next_id");
				if (nextId > 0) {
					String nextIdiom = URLDecoder.decode(
							storyObj.getString("next_idiom"), "UTF-8");
					nextView.setVisibility(View.VISIBLE);
					nextView.setText(AppUtils.nextLabel(nextIdiom, chinese));
					nextView.setOnClickListener(new StoryDetailsNextListener(
							this, nextIdiom));
				} else
					nextView.setVisibility(View.GONE);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns without loading unless AppUtils.isDigits accepts id and searchValue is non-empty.
	 */
	private final void startLookup(String id, String searchValue) {
		if (!AppUtils.isDigits(id) || searchValue.length() == 0)
			return;

		if (AppUtils.isWifiConnected(this)
				|| AppUtils.isNetworkAvailable(this)) {
			loadOnline(id, searchValue);
		} else {
			// When offline, a dialog offers a cancel button with no listener and a neutral button
			// labelled for network settings.
			new AlertDialog.Builder(this)
					.setMessage(NoteBookMessages.getDictionaryNotStoredMessage(chinese))
					.setPositiveButton(Strings.cancel(chinese), null)
					.setNeutralButton(
							Strings.network(chinese)
									+ Strings.settings(chinese),
							new StoryDetailsWirelessListener(this)).create()
					.show();
		}
	}

	private final void initContentViews() {
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		prevView = (TextView) findViewById(R.id.previous_story);
		nextView = (TextView) findViewById(R.id.next_story);
		idiomView = (TextView) findViewById(R.id.current_idiom);
		storyView = (TextView) findViewById(R.id.story_view);

		titleView = (TextView) findViewById(R.id.top_title_text2);
	}

	private final void loadOnline(String id, String searchValue) {
		// The keys are lowercase "id" and "value", unlike the "VALUE" extra that the lookup reads
		// from the intent.
		HashMap params = new HashMap();
		params.put("id", id);
		params.put("value", searchValue);
		detailTask = new StoryDetailsLoadTask(this);
		detailTask.execute(params);
	}

	private final void updateLabels() {
		labelOne.setText(Strings.labelDictionary(chinese));
		labelTwo.setText(Strings.labelWordDictionary(chinese));
		labelThree.setText(Strings.labelIdiom(chinese));
		labelFour.setText(Strings.labelStory(chinese));
		searchInput.setHint(Strings.hintIdiomInput(chinese));
	}

	private final void updateTitle() {
		// Same title text that initLogo sets; it depends on titleView having been found in
		// initContentViews.
		titleView.setText(Strings.pleaseWait(chinese));
	}

	/**
	 * titleView must already be set by initContentViews, because this method does not look it up.
	 */
	final void initLogo() {
		titleView.setText(Strings.pleaseWait(chinese));
		logoView = (ImageView) findViewById(R.id.top_logo2);
		logoView.getViewTreeObserver().addOnPreDrawListener(new StoryDetailsAnimationListener(this));
	}
	
	/**
	 * Requires adContainer to be assigned first, because the new banner is added to it.
	 */
	private void initAd(){
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setAdSize(AdSize.BANNER);
		adContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		menu.addSubMenu(Menu.NONE, 1, 1, Strings.settings(chinese))
				.setIcon(getResources().getDrawable(R.drawable.ic_top_settings));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == 1) {
			intent = new Intent(this, About.class);
			startActivity(intent);
		}

		return super.onMenuItemSelected(featureId, item);
	}

	protected void onPause() {
		if (adView != null)
			adView.pause();
		MobclickAgent.onPause(this);
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
		// The mode and text size are read again so that changes made in another screen apply on
		// return.
		chinese = settings.isTraditionalMode();
		updateLabels();
		updateTitle();
		float textSize = settings.getTextSize();
		storyView.setTextSize(textSize);

		// The lookup runs again on every resume from the intent field. After onMenuItemSelected
		// replaces that field with the About intent, which has no extras, a later resume skips the
		// lookup and keeps the story already shown.
		Bundle bundleData = intent.getExtras();
		if (bundleData != null) {
			if (bundleData.getString("id") != null
					&& bundleData.getString("VALUE") != null)
				startLookup(bundleData.getString("id"),
						bundleData.getString("VALUE"));
		}
		
		if(adView != null)
			adView.resume();
		if (adManager != null)
			adManager.showInterstitial();
		MobclickAgent.onResume(this);
	}
}
