/*
 * Lists idioms matching a search keyword and lets the user page through them or switch to the
 * other catalog screens. Results come from a downloaded local database or from online, through
 * background tasks. onCreate reads preferences, binds views, takes an optional keyword from the
 * launching intent, opens the database only when the resource is marked downloaded, and starts the
 * first search. search() clears the list and picks a source. showResults takes a result string,
 * appends the parsed rows to the shared results list and rebuilds the adapter.
 */
package cn.landerix.dict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class IdiomCatalog extends Activity {
	/* Action bar buttons */
	private ImageView backButton;
	private TextView buttonTwo;
	private TextView buttonThree;
	private TextView buttonFour;
	private TextView buttonFive;

	/* Search area */
	private TextView titleView;
	ImageView illustration;
	EditText searchInput;
	private ImageView searchButton;

	/* Search results */
	private TextView messageView;
	LinearLayout listLayout;
	ListView resultList;
	ResultAdapter resultAdapter;
	SQLiteDatabase database;

	/* Preferences */
	Preferences settings;
	/**
	 * Script flag read from preferences; it picks traditional or simplified labels and is read
	 * again on every resume.
	 */
	boolean traditional = false;

	/* Other */
	private Intent intent;

	/* Ads */
	AdView adView = null;
	LinearLayout adContainer;
	AdManager adHelper = null;

	/* Data */
	boolean databaseReady = false;
	/**
	 * Search keyword; it stays "%" unless the launching intent carries a non-empty VALUE extra.
	 */
	String keyword = "%";
	/**
	 * Paging state: resetResults puts pageIndex back to 1, and showResults adds the "more" footer
	 * only while pageCount >= pageIndex.
	 */
	long pageIndex = 1, pageCount = 0;
	/**
	 * Accumulated result rows, each a map with "id" and "VALUE" strings; showResults creates it on
	 * first use, and resetResults clears it in place rather than replacing it.
	 */
	ArrayList results = null;

	/* Search result pagination */
	View footerView = null;
	private IdiomPageTask searchTask;
	IdiomListLoadTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_idiom_catalog);
		super.onCreate(savedInstanceState);
		settings = new Preferences(this);
		traditional = settings.isTraditionalMode();
		databaseReady = settings.isResourceDownloaded();

		// Set up views etc.
		intent = getIntent();
		bindViews();
		listLayout = (LinearLayout) findViewById(R.id.idiom_linear_progress);
		resultList = (ListView) findViewById(R.id.idiom_listview);

		// See if a query was passed in
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null)
				if (extras.getString("VALUE").length() > 0)
					keyword = extras.getString("VALUE");
		}
		// The path is the app's storage directory plus "res_idiom". When the resource is not
		// marked downloaded, database stays null and onDestroy skips closing it.
		if (databaseReady)
			database = SQLiteDatabase.openDatabase(AppUtils.getStorageDir(this) + "/"
					+ "res_idiom", null,
					SQLiteDatabase.OPEN_READWRITE);
		search();

		// 设置谷歌广告位
		adContainer = (LinearLayout) findViewById(R.id.bottom_idiom_catalog);

		// Create the adView.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		adContainer.addView(adView);

		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The instance is kept so that onResume can call showInterstitial each time the screen
		// comes back.
		adHelper = AdManager.getInstance(this);
	}

	/**
	 * Each action-bar listener is given this activity so it can call back into it; refreshLabels
	 * sets the labels' text later.
	 */
	private final void bindViews() {
		/* Action Bar Buttons & Event listeners */
		backButton = (ImageView) findViewById(R.id.idiom_iv_back);
		backButton.setOnClickListener(new IdiomFinishListener(this));
		buttonTwo = (TextView) findViewById(R.id.idiom_tv_word);
		buttonTwo.setOnClickListener(new IdiomWordCatalogListener(this));
		buttonThree = (TextView) findViewById(R.id.idiom_tv_expression);
		buttonThree.setOnClickListener(new IdiomExpressionCatalogListener(this));
		buttonFour = (TextView) findViewById(R.id.idiom_tv_idiom);
		buttonFour.setOnClickListener(new IdiomReloadListener(this));
		buttonFive = (TextView) findViewById(R.id.idiom_tv_story);
		buttonFive.setOnClickListener(new IdiomStoryCatalogListener(this));

		/* Search Area */
		searchInput = (EditText) findViewById(R.id.idiom_et_search);
		searchButton = (ImageView) findViewById(R.id.idiom_ivbtn_searech);
		searchButton.setOnClickListener(new IdiomSearchListener(this));
		messageView = (TextView) findViewById(R.id.idiom_tv_error);
		listLayout = (LinearLayout) findViewById(R.id.idiom_linear_progress);

	}

	// Launch a selected activity
	final void openActivity(Class<?> targetClass) {
		intent = new Intent(this, targetClass);
		startActivity(intent);
		finish();
	}

	/* Parses the fetched results and shows them in the list */
	@SuppressLint("InflateParams")
	final void showResults(String results) {
		int position = 0;
		messageView.setVisibility(View.GONE);
		// Check results
		if (results == null || results.length() == 0)
			return;
		if (results.startsWith("ERROR")) {
			// Error
			messageView.setText(results);
			messageView.setVisibility(View.VISIBLE);
		} else if (results.startsWith("NORESULT")) {
			// No results found
			messageView.setText(Strings.noContentFound(traditional));
			messageView.setVisibility(View.VISIBLE);
		} else {
			// Found some results!
			if (resultList.getFooterViewsCount() > 0)
				resultList.removeFooterView(footerView);
			if (this.results == null)
				this.results = new ArrayList();
			try {
				JSONArray rows = new JSONArray(results);
				if (rows.length() > 0) {
					for (int i = 0; i < rows.length(); i++) {
						JSONObject row = rows.getJSONObject(i);
						HashMap items = new HashMap();
						items.put("id", row.getLong("id") + "");
						items.put("VALUE", URLDecoder.decode(row.getString("result"), "UTF-8"));
						this.results.add(items);
						position = i;
					}
				} else {
					// With an empty array, position 0 puts the selection on the last existing row.
					position = 0;
				}
			} catch (Exception e) {
			}
			if (this.results.size() >= 1) {
				// Set up view to show more results if needed
				if (pageCount >= pageIndex) {
					// Show a footer to allow getting more results
					if (resultList.getFooterViewsCount() == 0) {
						footerView = getLayoutInflater().inflate(
								R.layout.view_foot_more, null);
						resultList.addFooterView(footerView);
						((TextView) footerView.findViewById(R.id.view_tv_more)).setText(Strings
								.showMore(traditional));
						((LinearLayout) footerView.findViewById(R.id.view_linear_more))
								.setOnClickListener(new IdiomOnlineMoreListener(this));
					}
				}
				// Show information
				resultAdapter = new ResultAdapter(this, this.results, keyword);
				resultList.setAdapter(resultAdapter);
				resultAdapter.notifyDataSetChanged();
				// Scroll down if needed
				resultList.setSelection(this.results.size() - 1 - position);
			}
		}
	}

	private final void refreshLabels() {
		/* Refresh label for each view */
		buttonTwo.setText(Strings.labelDictionary(traditional));
		buttonThree.setText(Strings.labelWordDictionary(traditional));
		buttonFour.setText(Strings.labelIdiom(traditional));
		buttonFive.setText(Strings.labelStory(traditional));
		searchInput.setHint(Strings.hintIdiomInput(traditional));
	}

	/**
	 * Clears the list first. It uses the local task when preferences say the resource is
	 * downloaded, and otherwise the online task when Wi-Fi or another network is available. With
	 * neither, it shows a dialog offering network settings and returns early, so the keyboard is
	 * not hidden.
	 */
	final void search() {
		resetResults(); /* Reset all display-related items */
		// Reads the stored preference each time rather than the databaseReady value captured in
		// onCreate.
		if (settings.isResourceDownloaded())
			searchLocal(); /* Search locally */
		else {
			if (AppUtils.isWifiConnected(this) || AppUtils.isNetworkAvailable(this))
				searchOnline(); /* Search online */
			else {
				/* Ask user to download data or go online */
				new AlertDialog.Builder(this)
						.setMessage(NoteBookMessages.getDictionaryNotStoredMessage(traditional))
						.setPositiveButton(Strings.cancel(traditional), null)
						.setNeutralButton(
								Strings.network(traditional)
										+ Strings.settings(traditional),
								new IdiomWirelessSettingsListener(this))
						.create().show();
				return;
			}
		}
		/* Hide virtual keyboard */
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
	}

	final void searchOnline() {
		messageView.setVisibility(View.GONE);
		searchTask = new IdiomPageTask(this);
		searchTask.execute(new Integer[] {0});
	}

	final void searchLocal() {
		messageView.setVisibility(View.GONE);
		loadTask = new IdiomListLoadTask(this);
		loadTask.execute(new Integer[] {0});
	}

	// Sets labels, listeners, etc. for views
	final void setupTitle() {
		/* Show a waiting message and watch the illustration */
		titleView = (TextView) findViewById(R.id.idiom_tv_loading);
		titleView.setText(Strings.pleaseWait(traditional));

		illustration = (ImageView) findViewById(R.id.idiom_anim_loading);
		// Register a pre-draw listener on the illustration
		illustration.getViewTreeObserver().addOnPreDrawListener(new IdiomPreDrawListener(this));
	}

	/**
	 * Resets paging to the first page, empties the list and binds a fresh adapter, so the visible
	 * list is blank before new rows arrive; the footer is removed as well.
	 */
	private final void resetResults() {
		pageIndex = 1;
		if (results != null)
			results.clear();
		resultAdapter = new ResultAdapter(this, results, keyword);
		resultList.setAdapter(resultAdapter);
		resultAdapter.notifyDataSetChanged();
		if (resultList.getFooterViewsCount() > 0) {
			resultList.removeFooterView(footerView);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		/* Create settings menu */
		menu.addSubMenu(0, 1, 1, Strings.settings(traditional)).setIcon(
				getResources().getDrawable(R.drawable.menu_settings));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Id 1 matches the settings submenu added in onCreateOptionsMenu; selecting it opens
		// About.
		if (item.getItemId() == 1) {
			/* Show the about page */
			intent = new Intent(this, About.class);
			startActivity(intent);
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reading the script preference again here lets a change made on another screen show up
		// when the user returns.
		traditional = settings.isTraditionalMode();

		/* Show labels in user-specified script */
		refreshLabels();

		if (adView != null) {
			adView.resume();
		}

		if (adHelper != null) {
			adHelper.showInterstitial();
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}

}
