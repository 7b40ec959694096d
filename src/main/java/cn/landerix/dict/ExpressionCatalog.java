/*
 * Shows the expression dictionary list. It reads an optional search keyword from the launching
 * intent and searches either the downloaded local database or the online service through a
 * background task. showResults turns each JSON page a task returns into rows for the list adapter.
 * Rows build up in items across pages, and pageIndex and loadedPages decide whether a "show more"
 * footer is offered. Language mode, the ad banner and analytics are refreshed through the activity
 * lifecycle, and the tab buttons switch to sibling catalog screens by replacing this one.
 */
package cn.landerix.dict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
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

/**初始加载表情包字典**/
public class ExpressionCatalog extends Activity {
	/*
	 * 显示
	 */
	LinearLayout listContainer;
	ListView resultList;
	/**
	 * A new adapter is built on every reset and every page instead of the old one being updated in
	 * place.
	 */
	ExpressionAdapter resultAdapter;
	
	/**
	 * Opened in onCreate only if the dictionary was downloaded at that moment; otherwise it stays
	 * null. It is closed in onDestroy.
	 */
	SQLiteDatabase database;
	
	EditText searchInput;


	
	private ImageView backButton, searchButton;
	private TextView tabOne, tabTwo, tabThree, tabFour, statusText, hintLabel;
	private Intent launchIntent;
	
	/****加载等候效果***/
	ImageView bannerImage;
	
	/*******ADMOB*********/
	LinearLayout adContainer;

	/**
	 * Search keyword passed to every adapter. It stays "%" unless the launching intent carries a
	 * non-empty VALUE extra.
	 */
	String searchPattern = "%";
	/**
	 * Set back to 1 by resetList. showResults compares it with loadedPages to decide whether to
	 * add the "show more" footer.
	 */
	long pageIndex = 1;
	long loadedPages = 0;
	Preferences settings;
	boolean chineseMode = false;
	boolean databaseReady = false;
	
	AdView adView = null;
	
	/**
	 * Raw list of HashMap rows keyed "id" and "VALUE". showResults creates it when first needed;
	 * resetList clears it but does not replace it.
	 */
	ArrayList items = null;
	/**
	 * The last footer inflated, kept so it can be removed again before the next page or search.
	 */
	View footerView = null;
	
	AdManager sessionHelper = null;
	/**
	 * The most recent tasks started by searchOnline and searchLocal; each new search replaces the
	 * reference.
	 */
	ExpressionFetchTask searchTask;
	ExpressionQueryTask lookupTask;
	/**
	 * Finds the header and search views and sets their listeners; each listener is given this
	 * activity.
	 */
	private final void bindViews() {
		backButton = (ImageView)findViewById(R.id.btnClose);
		backButton.setOnClickListener(new CloseCatalogListener(this));
		
		tabOne = (TextView)findViewById(R.id.btnWordCatalog);
		tabOne.setOnClickListener(new OpenWordCatalogListener(this));
		
		tabTwo = (TextView)findViewById(R.id.btnExpressionCatalog);
		tabTwo.setOnClickListener(new OpenExpressionCatalogListener(this));

		tabThree = (TextView)findViewById(R.id.btnIdiomCatalog);
		tabThree.setOnClickListener(new OpenIdiomCatalogListener(this));
		
		tabFour = (TextView)findViewById(R.id.btnStoryCatalog);
		tabFour.setOnClickListener(new OpenStoryCatalogListener(this));
		
		searchInput = (EditText)findViewById(R.id.txtInput);
		
		searchButton = (ImageView)findViewById(R.id.btnSearch);
		searchButton.setOnClickListener(new SearchClickListener(this));

		statusText = (TextView)findViewById(R.id.hint);
		listContainer = (LinearLayout)findViewById(R.id.results);
	}
	
	/**
	 * Finishes this activity after starting the target, so switching tabs replaces the screen
	 * instead of stacking it.
	 */
	final void openActivity(Class<?> clz) {
		launchIntent = new Intent(this, clz);
		startActivity(launchIntent);
		finish();
	}
/**
 * Appends one page of JSON rows to items and redraws the list. A null or empty result only hides
 * the status text. "ERROR" and "NORESULT" are prefix markers.
 */
@SuppressLint("InflateParams")
	final void showResults(String result) {
		// The status text is hidden first so an old message does not stay on screen; each marker
		// branch shows it again.
		statusText.setVisibility(View.GONE);
		if(result == null || result.length() == 0) {
			/**无结果**/
			return;
		}
		else if(result.startsWith("ERROR")) {
			/**错误**/
			statusText.setText(result);
			statusText.setVisibility(View.VISIBLE);
			
			return;
		}
		else if(result.startsWith("NORESULT")) {			
			statusText.setText(Strings.noContentFound(chineseMode));
			statusText.setVisibility(View.VISIBLE);
			
			return;
		}

		// The footer is removed before rows are added and added again below only when allowed, so
		// at most one footer is ever attached.
		if(resultList.getFooterViewsCount() > 0) {
			resultList.removeFooterView(footerView);
		}

		if(items == null) {
			items = new ArrayList();
		}
		
		// Records the index of the last row parsed from this page. After the loop it equals the
		// page size minus one, or 0 if nothing was parsed.
		int i = 0;
		try {
            JSONArray jsonArray = new JSONArray(result);
            
            if (jsonArray.length() > 0) {
				int n = jsonArray.length();
                for (int index = 0 ; index < n ; index++) {
					JSONObject jsonObject = jsonArray.getJSONObject(index);
					
					HashMap item = new HashMap();
					// The numeric id is stored as a string, and the result field is URL-decoded as
					// UTF-8 for display.
					item.put("id", Long.toString(jsonObject.getLong("id")));//id
					item.put("VALUE", URLDecoder.decode(jsonObject.getString("result"), "UTF-8"));//词
					items.add(item);
					i = index;
				}
			}
		}
		catch(Exception e) {}

		// A parse error is swallowed, and rows added before it are kept. The list is redrawn
		// whenever at least one row exists across all pages.
		if(items.size() >= 1) {
			/**创建“加载更多”按钮**/
			if(loadedPages < pageIndex || resultList.getFooterViewsCount() != 0) {
			}
			else {
				// Reached only when loadedPages has caught up with pageIndex and no footer is
				// attached; with the starting values 1 and 0 this branch is skipped.
				LayoutInflater inflater = getLayoutInflater();
				footerView = inflater.inflate(R.layout.refresh, null);
				
				resultList.addFooterView(footerView);
				
				((TextView)footerView.findViewById(R.id.refresh)).setText(Strings.showMore(chineseMode));
				((LinearLayout)footerView.findViewById(R.id.btnRefresh)).setOnClickListener(new RefreshClickListener(this));
			}

			resultAdapter = new ExpressionAdapter(this, items, searchPattern);
			resultList.setAdapter(resultAdapter);
			resultAdapter.notifyDataSetChanged();
			// Scrolls to the first row of the new page. With 20 old rows and 20 new ones, i is 19
			// and size is 40, giving 40 - 1 - 19 = 20.
			resultList.setSelection((items.size() - 1) - i);
		}
	}

	private final void applyLabels() {
		tabOne.setText(Strings.labelDictionary(chineseMode));
		tabTwo.setText(Strings.labelWordDictionary(chineseMode));
		tabThree.setText(Strings.labelIdiom(chineseMode));
		tabFour.setText(Strings.labelStory(chineseMode));
		
		searchInput.setHint(Strings.hintWordInput(chineseMode));
	}
	
	/**
	 * Controls the search flow.
	 * 控制查询流程
	 */
	final void startSearch() {
		// Clears the previous results before either branch starts a new task.
		resetList();
		
		// Reads the preference again here, so the branch follows the current download state and
		// not databaseReady from onCreate.
		if(!settings.isResourceDownloaded()) {
			/**未安装完整词库**/
			if(AppUtils.isWifiConnected(this) || AppUtils.isNetworkAvailable(this)) {
				/**有网络连接，开始在线查询**/
				searchOnline();
			}
			else {
				/**提醒用户开启网络连接**/
				new AlertDialog.Builder(this)
				.setMessage(NoteBookMessages.getDictionaryNotStoredMessage(chineseMode))
				.setPositiveButton(Strings.cancel(chineseMode), null)
				.setNeutralButton(Strings.network(chineseMode) + Strings.settings(chineseMode), new WirelessSettingsListener(this))
				.create().show();

				// Leaves without starting a search, which also skips hiding the keyboard below.
				return;
			}
		}
		else {
			/**已安装完整词库**/
			searchLocal();
		}
		
		((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
	}
	
	/**
	 * Online search.
	 */
	final void searchOnline() {
		statusText.setVisibility(View.GONE);
		
		searchTask = new ExpressionFetchTask(this);
		searchTask.execute(new Integer[] {0});
	}

	/**
	 * Local search.
	 */
	final void searchLocal() {
		statusText.setVisibility(View.GONE);
		
		lookupTask = new ExpressionQueryTask(this);
		lookupTask.execute(new Integer[] {0});
	}

	/****加载等候界面****/
	final void initBanner() {
		hintLabel = (TextView)findViewById(R.id.tag);
		hintLabel.setText(Strings.pleaseWait(chineseMode));
		bannerImage = (ImageView)findViewById(R.id.logo);
		// The pre-draw listener runs before the logo is drawn, when its layout size is already
		// known.
		bannerImage.getViewTreeObserver().addOnPreDrawListener(new AnimationPreDrawListener(this));
	}
	
	/**
	 * Resets the result list.
	 */
	private final void resetList() {
		// Paging starts over at the first page.
		pageIndex = 1;
		if(items != null) items.clear();
		
		resultAdapter = new ExpressionAdapter(this, items, searchPattern);
		resultList.setAdapter(resultAdapter);
		resultAdapter.notifyDataSetChanged();

		if(resultList.getFooterViewsCount() > 0) {
			resultList.removeFooterView(footerView);
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		// Views are bound right after the layout is set, so the tab fields exist before onResume
		// labels them.
		setContentView(R.layout.search);
		super.onCreate(icicle);

		settings = new Preferences(this);
		chineseMode = settings.isTraditionalMode();
		databaseReady = settings.isResourceDownloaded();

		launchIntent = getIntent();
		
		bindViews();

		/**加载检索词**/
		listContainer = (LinearLayout)findViewById(R.id.results);
		resultList = (ListView)findViewById(R.id.result);
  
		if(launchIntent != null) {
			Bundle bundle = launchIntent.getExtras();
			if(bundle != null) {
				String keyword = bundle.getString("VALUE");
				if(keyword.length() > 0) {
					searchPattern = bundle.getString("VALUE");
				}
			}
		}

		if(databaseReady) {
			// Opened only if the dictionary was downloaded at creation; a later download is not
			// used until the activity is created again.
			database = SQLiteDatabase.openDatabase(AppUtils.getStorageDir(this) + "/" + "res_expression", null, SQLiteDatabase.OPEN_READWRITE);
		}

		// The first search runs before the ad views are set up, using the keyword from the intent
		// or the default.
		startSearch();
		
		adContainer = (LinearLayout)findViewById(R.id.adView);
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		
		adContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Used in onResume to show an interstitial on each resume.
		sessionHelper = AdManager.getInstance(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu
			.addSubMenu(0, 1, 1, Strings.settings(chineseMode))
            .setIcon(getResources().getDrawable(R.drawable.settings));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
    protected void onDestroy() {
    // Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		if (database != null) {
			database.close();
		}
		super.onDestroy();
  }
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Id 1 matches the settings submenu added in onCreateOptionsMenu. About opens on top, and
		// this activity is not finished.
		if(item.getItemId() == 1) {
			launchIntent = new Intent(this, About.class);
			startActivity(launchIntent);
		}

		return super.onMenuItemSelected(featureId, item);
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
	protected void onResume() {
		super.onResume();

		// Read again on every resume so the labels follow a language change made on another
		// screen.
		chineseMode = settings.isTraditionalMode();
		applyLabels();
		
		if (adView != null) {
			adView.resume();
		}

		if(sessionHelper != null) {
			sessionHelper.showInterstitial();
		}
		MobclickAgent.onResume(this);
	}
}
