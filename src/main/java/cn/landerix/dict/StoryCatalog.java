/*
 * Searches idiom stories for a keyword and lists the matches. onCreate takes the keyword from a
 * non-empty "VALUE" extra, otherwise it keeps "%", and then calls searchOrRetry. When a network is
 * available, searchOrRetry starts a StoryListLoadTask; otherwise it shows a panel with a button
 * labelled for network settings. The task's string result reaches showResults, which either shows
 * an error text or turns a JSON array into maps with "id" and "VALUE" keys for StoryListAdapter. A
 * banner ad is created in onCreate and is paused, resumed and destroyed along with the activity,
 * and each resume also asks AdManager for an interstitial.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.landerix.dict.common.NoteBookMessages;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryCatalog extends Activity {
	LinearLayout resultLayout, adContainer;
	private ListView resultList;
	EditText searchInput;
	private TextView labelOne, labelTwo, labelThree, labelFour, errorView,
			noticeView, titleView;
	ImageView logoView;
	private ImageView backButton, searchButton;
	private Button retryButton;
	private Intent intent;
	Preferences settings;

	AdView adView = null;
	AdManager adManager = null;
	private LinearLayout emptyLayout;

	private StoryListAdapter resultAdapter;
	private StoryListLoadTask searchTask;

	/**
	 * Traditional-mode flag, read once in onCreate and passed to every Strings and
	 * NoteBookMessages call.
	 */
	boolean chinese = false;

	/**
	 * Default keyword, replaced only by a non-empty "VALUE" extra, and handed to each
	 * StoryListAdapter.
	 */
	String keyword = "%";
	/**
	 * Created lazily by showResults and emptied by clearResults, so it is null until the first
	 * successful parse.
	 */
	private ArrayList results = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.story_catalog);
		super.onCreate(savedInstanceState);
		settings = new Preferences(this);
		chinese = settings.isTraditionalMode();
		intent = getIntent();
		initViews();
		initRetryViews();
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);
		// resultList must be looked up before searchOrRetry runs, because clearResults sets an
		// adapter on it.
		resultList = (ListView) findViewById(R.id.result_list);

		updateLabels();

		if (intent != null) {
			Bundle bundleData = intent.getExtras();
			if (bundleData != null) {
				if (bundleData.getString("VALUE").length() > 0)
					keyword = bundleData.getString("VALUE");
			}
		}

		searchOrRetry();

		// 广告
		adContainer = (LinearLayout) findViewById(R.id.ad_container);
		// adContainer is looked up just above because the banner is added to it.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setAdSize(AdSize.BANNER);
		adContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adManager = AdManager.getInstance(this);
	}

	private final void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new StoryCatalogCloseListener(this));

		labelOne = (TextView) findViewById(R.id.label_one);
		labelOne.setOnClickListener(new StoryCatalogWordListener(this));

		labelTwo = (TextView) findViewById(R.id.label_two);
		labelTwo.setOnClickListener(new StoryCatalogExpressionListener(this));

		labelThree = (TextView) findViewById(R.id.label_three);
		labelThree.setOnClickListener(new StoryCatalogIdiomListener(this));

		labelFour = (TextView) findViewById(R.id.label_four);
		labelFour.setOnClickListener(new StoryCatalogSelfListener(this));

		searchInput = (EditText) findViewById(R.id.search_input);
		searchButton = (ImageView) findViewById(R.id.search_button);
		searchButton.setOnClickListener(new StoryCatalogSearchListener(this));

		errorView = (TextView) findViewById(R.id.error_view);
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);
	}

	/**
	 * The current activity finishes after the new one starts, so Back does not return to this
	 * catalog.
	 */
	final void openActivity(Class clazz) {
		intent = new Intent(this, clazz);
		startActivity(intent);
		finish();
	}

	// Shows an error text or fills the list from the JSON array returned by the search
	final void showResults(String data) {
		// The error view is hidden first, so a previous message disappears even when data is null
		// or empty and the method returns early.
		errorView.setVisibility(View.GONE);

		if (data == null || data.length() == 0)
			return;

		// An "ERROR" prefix shows the text as received, and "NORESULT" shows a localized message.
		// Any other text is parsed as a JSON array of objects with a long "id" and a URL-encoded
		// UTF-8 "result".
		if (data.startsWith("ERROR")) {
			errorView.setText(data);
			errorView.setVisibility(View.VISIBLE);
		} else {
			if (data.startsWith("NORESULT")) {
				errorView.setText(Strings.noContentFound(chinese));
				errorView.setVisibility(View.VISIBLE);
			} else {

				if (results == null)
					results = new ArrayList();

				try {
					JSONArray resultsArray = new JSONArray(data);
					if (resultsArray.length() > 0) {
						for (int i = 0; i < resultsArray.length(); i++) {
							JSONObject singleJsonObj = resultsArray
									.getJSONObject(i);
							HashMap triggerObj = new HashMap();
							// For example, {"id":7,"result":"a%20b"} becomes the map {id:"7",
							// VALUE:"a b"}.
							triggerObj.put("id",
									"" + singleJsonObj.getLong("id"));
							triggerObj.put(
									"VALUE",
									URLDecoder.decode(
											singleJsonObj.getString("result"),
											"UTF-8"));
							results.add(triggerObj);
						}
					}
				} catch (Exception e) {
				}

				// Entries are appended to results, so the list depends on clearResults having
				// emptied it before the search. The adapter is replaced only when there is at
				// least one row.
				if (results.size() >= 1) {
					resultAdapter = new StoryListAdapter(this, results, keyword);
					resultList.setAdapter(resultAdapter);
					resultAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	private final void initRetryViews() {
		emptyLayout = (LinearLayout) findViewById(R.id.empty);
		noticeView = (TextView) findViewById(R.id.notice_text);
		retryButton = (Button) findViewById(R.id.retry_button);
	}

	private final void updateLabels() {
		labelOne.setText(Strings.labelDictionary(chinese));
		labelTwo.setText(Strings.labelWordDictionary(chinese));
		labelThree.setText(Strings.labelIdiom(chinese));
		labelFour.setText(Strings.labelStory(chinese));
		searchInput.setHint(Strings.hintIdiomInput(chinese));
	}

	/**
	 * The list is cleared first in both branches. When Wi-Fi or any network is available, the
	 * search task starts and the soft keyboard is hidden. Otherwise the empty panel is shown with
	 * a message and a retry button that gets its own listener.
	 */
	final void searchOrRetry() {
		clearResults();
		if (AppUtils.isWifiConnected(this)
				|| AppUtils.isNetworkAvailable(this)) {
			startSearchTask();
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			noticeView.setText(NoteBookMessages.getIdiomStoryNeedsNetworkMessage(chinese));
			retryButton.setText(Strings.network(chinese)
					+ Strings.settings(chinese));
			retryButton.setOnClickListener(new StoryCatalogNetworkSettingsListener(this));
		}
	}

	private final void startSearchTask() {
		searchTask = new StoryListLoadTask(this);
		// The task is started with a single Integer argument, 0.
		searchTask.execute(new Integer[] {0});
	}

	/**
	 * Resets the title to the please-wait text and registers a pre-draw listener on the catalog
	 * logo.
	 */
	final void initLogo() {
		titleView = (TextView) findViewById(R.id.catalog_title_text);
		titleView.setText(Strings.pleaseWait(chinese));
		logoView = (ImageView) findViewById(R.id.catalog_logo);
		logoView.getViewTreeObserver().addOnPreDrawListener(new StoryCatalogAnimationListener(this));
	}

	private final void clearResults() {
		if (results != null)
			results.clear();

		// Before the first parse, results is still null and the adapter receives null.
		resultAdapter = new StoryListAdapter(this, results, keyword);
		resultList.setAdapter(resultAdapter);
		resultAdapter.notifyDataSetChanged();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		menu.addSubMenu(Menu.NONE, 1, 1, Strings.settings(chinese))
				.setIcon(getResources().getDrawable(R.drawable.ic_top_settings));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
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

	public void onPause() {
		// The ad and analytics are paused before super.onPause, which is the reverse of the order
		// used in onResume.
		adView.pause();
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		// Every resume asks AdManager to show an interstitial, which includes the first resume
		// right after onCreate.
		if (adManager != null)
			adManager.showInterstitial();
		MobclickAgent.onResume(this);
	}

}
