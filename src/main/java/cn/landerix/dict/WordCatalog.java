/*
 * Shows a search screen that finds characters by one of four input kinds and lists the matches.
 * The `kind` field picks which check `search` applies, which tab is highlighted and which hint the
 * input shows. Each accepted query is trimmed and handed to a new online or local task, chosen by
 * `offlineMode`. Result text comes back into `showResults`, which parses JSON rows into maps kept
 * in `resultItems` and passed to the shared adapter. `onCreate` must bind the views, adapter and
 * search button, and open the database when offline data exists, before it runs any initial search
 * taken from the intent extras.
 */
package cn.landerix.dict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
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

/**
 * Lists characters found by character, pinyin, radical or stroke code. It searches online through
 * FetchOnlineWordListTask, or through WordListLoadTask when offline data has been downloaded.
 */
public class WordCatalog extends Activity {

	
	
	/**
	 * Holds one row per matched character and, at most, one "show more" footer at a time.
	 */
	ListView resultList;
	EditText searchInput;
	LinearLayout adContainer;

	private TextView titleView = null;
	SQLiteDatabase database;
	private TextView tabKind0;
	private TextView tabKind3;
	private TextView tabKind2;
	private TextView tabKind1;
	private TextView labelFirst;
	private TextView labelSecond;
	private TextView labelThird;
	private TextView labelFourth;
	private TextView messageView;
	Intent intent;
	Preferences settings;
	/**
	 * Selects the input rule, tab and hint: 0 is one character, 1 is pinyin, 2 is one radical and
	 * 3 is a stroke code. It comes from the "KIND" extra, and Bundle.getInt yields 0 when that
	 * extra is absent.
	 */
	int kind;
	boolean chineseMode = false; // whether to use traditional characters
	/**
	 * Read once in onCreate from settings.isResourceDownloaded; it decides both the search path
	 * and whether the database is opened.
	 */
	boolean offlineMode = false; // whether to use offline databases
	
	private ImageView searchButton = null;
	ImageView coverImage = null;

	/**
	 * show cover image when loading activity
	 * 
	 */
	final void setupCover() {
		// Shows the wait text in the current script and registers a pre-draw listener on the cover
		// image.
		titleView = (TextView) findViewById(R.id.loadInfo);
		titleView.setText(Strings.pleaseWait(chineseMode));
		coverImage = (ImageView) findViewById(R.id.coverImage);
		coverImage.getViewTreeObserver().addOnPreDrawListener(new WordCatalogAnimationListener(this));
	}

	AdView adView = null;

	/**
	 * <p>
	 * Execute search, online or offline
	 * </p>
	 * 
	 * @param value
	 */
	final void search(String value) {
		// Hides any earlier error or no-result text before deciding what this search will show.
		messageView.setVisibility(View.GONE);
		// show alert when network is unavailable and no database exists in disk
		if (offlineMode == false
				&& (!AppUtils.isWifiConnected(this) && !AppUtils
						.isNetworkAvailable(this))) {
			// Reached only without offline data and without any connection; the search is
			// abandoned and the old results stay on screen.
			new AlertDialog.Builder(this)
					.setMessage(NoteBookMessages.getDictionaryNotStoredMessage(chineseMode))
					.setPositiveButton(Strings.cancel(chineseMode), null)
					.setNeutralButton(
							Strings.network(chineseMode) + Strings.settings(chineseMode),
							new WordCatalogWirelessListener(this)).create()
					.show();
		} else {
			// validate input
			
			switch (kind) {
			// A character query must trim to exactly one Chinese character, so " 好 " passes and
			// "好的" is rejected with a hint dialog.
			case 0:
				if (value == null || value.trim().length() != 1
						|| !AppUtils.isChineseText(value.trim())) {
					new AlertDialog.Builder(this)
							.setMessage(
									Strings.hintOneCharacter(chineseMode))
							.setPositiveButton(Strings.confirm(chineseMode),
									null).create().show();
					return;
				}
				break;
			// The emptiness test uses the trimmed text, but the 10-character limit uses the raw
			// text, so ten letters plus a trailing space (11 characters) are rejected.
			case 1:
				if (value == null || value.trim().length() == 0
						|| value.length() > 10) {
					new AlertDialog.Builder(this)
							.setMessage(Strings.hintPinyinLength(chineseMode))
							.setPositiveButton(Strings.confirm(chineseMode),
									null).create().show();
					return;
				}
				break;
			// A radical query follows the same one-character Chinese rule as case 0, but uses its
			// own hint.
			case 2:
				if (value == null || value.trim().length() != 1
						|| !AppUtils.isChineseText(value.trim())) {
					new AlertDialog.Builder(this)
							.setMessage(Strings.hintRadicalOne(chineseMode))
							.setPositiveButton(Strings.confirm(chineseMode),
									null).create().show();
					return;
				}
				break;
			// A stroke code may have at most 4 raw characters, with surrounding spaces included in
			// that count.
			case 3:
				if (value == null || value.trim().length() == 0
						|| value.length() > 4) {
					new AlertDialog.Builder(this)
							.setMessage(
									Strings.hintStrokeCodeLength(chineseMode))
							.setPositiveButton(Strings.confirm(chineseMode),
									null).create().show();
					return;
				}
				break;
			// An unknown kind returns silently: no dialog, no clearing and no search.
			default:
				return;
			}
			// Old rows are cleared first, so a new search replaces rather than extends the list.
			clearResults();
			value = value.trim();
			// Keeps the trimmed query as the current search word.
			searchWord = value;
			// The keyboard is hidden through searchButton's window token afterwards, so
			// initSearchButton must run before any search.
			if (!offlineMode)
				searchOnline(value);
			else
				searchLocal(value);

			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
		}
	}

	/**
	 * init: close button, list kinds
	 */
	final void bindKindButtons() {
		// dismiss
		ImageView closeButton = (ImageView) findViewById(R.id.imageViewClose);
		closeButton.setOnClickListener(new WordCatalogCloseListener(this));

		// switch label kinds

		labelFirst = (TextView) findViewById(R.id.labelOne);
		
		labelSecond = (TextView) findViewById(R.id.labelTwo);
		labelSecond.setOnClickListener(new WordCatalogExpressionListener(this));
		
		labelThird = (TextView) findViewById(R.id.labelThree);
		labelThird.setOnClickListener(new WordCatalogIdiomListener(this));
		
		labelFourth = (TextView) findViewById(R.id.labelFour);
		labelFourth.setOnClickListener(new WordCatalogStoryListener(this));

		// switch input kinds

		tabKind0 = (TextView) findViewById(R.id.SearchWhat);

		// The character tab gets a listener only when it is not already the active kind; the
		// stroke-code tab below is handled the same way, while tabs 1 and 2 always get one.
		if (kind != 0) {
			tabKind0.setOnClickListener(new WordCatalogCharacterListener(this));
		}
		tabKind1 = (TextView) findViewById(R.id.SearchWith);
		tabKind1.setOnClickListener(new WordCatalogVoiceListener(this));
		
		tabKind2 = (TextView) findViewById(R.id.SearchWithVoice);
		tabKind2.setOnClickListener(new WordCatalogRadicalListener(this));

		tabKind3 = (TextView) findViewById(R.id.SearchWithRadical);
		if (kind != 3) {
			tabKind3.setOnClickListener(new WordCatalogWubiListener(this));
		}

	}

	/**
	 * A fresh task object is built for every search, and these fields keep only the latest one.
	 */
	private FetchOnlineWordListTask onlineTask;
	private WordListLoadTask localTask;
	String searchWord = null;
	/**
	 * Set only for kind 2 from the "STROKE" extra; a missing or non-numeric value makes parseInt
	 * throw during onCreate.
	 */
	int strokeCount = 0;

	final void searchOnline(String value) {
		messageView.setVisibility(View.GONE);
		onlineTask = new FetchOnlineWordListTask(this);
		onlineTask.execute(value);
	}

	final void searchLocal(String value) {
			messageView.setVisibility(View.GONE);
			
		localTask = new WordListLoadTask(this);
		localTask.execute(value);
	}

	

	/**
	 * highlight kind tab by setting background
	 */
	final void refreshKindTabs() {
		// All four tabs are reset to white before the active one is highlighted; a kind outside
		// 0–3 leaves all of them white and the hint unchanged.
		tabKind0.setBackgroundResource(R.drawable.list_selector_white);
		tabKind1.setBackgroundResource(R.drawable.list_selector_white);
		tabKind2.setBackgroundResource(R.drawable.list_selector_white);
		tabKind3.setBackgroundResource(R.drawable.list_selector_white);
		switch (kind) {
		case 0:
			tabKind0.setBackgroundResource(R.drawable.green_btn_sel);
			searchInput.setHint(Strings.hintCharacterInput(chineseMode));
			break;
		case 1:
			tabKind1.setBackgroundResource(R.drawable.green_btn_sel);
			searchInput.setHint(Strings.hintPinyinInput(chineseMode));
			break;
		case 2:
			tabKind2.setBackgroundResource(R.drawable.green_btn_sel);
			searchInput.setHint(Strings.hintRadicalInput(chineseMode));
			break;
		case 3:
			tabKind3.setBackgroundResource(R.drawable.green_btn_sel);
			searchInput.setHint(Strings.hintStrokeCodeInput(chineseMode));
			break;
		}
	}

	// other variables to catch results
	long minLoaded = 1;
	/**
	 * The footer is added only when loadedCount is at least minLoaded, which starts at 1, so with
	 * loadedCount at 0 no footer is built.
	 */
	long loadedCount = 0;
	/**
	 * Raw list of HashMap rows keyed "id", "KIND", "word" and "details"; the adapter receives this
	 * same list.
	 */
	ArrayList resultItems = null;
	HashMap currentItem = null;
	WordListAdapter adapter = null;
	LinearLayout listContainer = null;
	String lastQuery = null;
	TextView moreLabel = null;
	LinearLayout moreButton = null;
	/**
	 * Kept so the footer can be removed by reference before new rows are appended or cleared.
	 */
	View footerView = null;

	/**
	 * <p>
	 * showResults returned from any search
	 * </p>
	 * 
	 * 
	 * @param result
	 *            search result
	 */
	@SuppressLint("InflateParams")
	final void showResults(String result) {
		messageView.setVisibility(View.GONE);
		// A null or empty result changes nothing, leaving the current rows visible.
		if (result == null || result.length() == 0)
			return;
		// A result starting with "NORESULT" shows the localized not-found text and returns early.
		if (result.startsWith("NORESULT")) {
			messageView.setText(Strings.noContentFound(chineseMode));
			messageView.setVisibility(View.VISIBLE);
			return;
		} else if (result.startsWith("ERROR")) {
			// Error text is shown verbatim, and the list is left as it was.
			messageView.setText(result);
			messageView.setVisibility(View.VISIBLE);
		} else {

			// remove footView when append new result
			if (resultList.getFooterViewsCount() > 0) {
				// The footer is dropped before parsing so it can be re-added once, below the
				// appended rows.
				resultList.removeFooterView(footerView);
			}
			JSONArray resultArray;
			try {
				resultArray = new JSONArray(result);
				if (resultArray.length() > 0) {
					JSONObject resultElement = null;
					int lastIndex = 0;
					// Each object must carry id, w_word, w_voice, w_stroke, w_radical and w_wubi.
					// A missing key or failed decode throws into the catch, leaving rows added so
					// far in resultItems but not pushed to the adapter.
					for (int i = 0; i < resultArray.length(); i++) {
						resultElement = resultArray.getJSONObject(i);
						currentItem = new HashMap();

						currentItem.put("id", resultElement.getString("id"));
						// Records the kind that was active when the row was found.
						currentItem.put("KIND", String.valueOf(kind));
						// decode chinese text
						currentItem.put("word", URLDecoder.decode(
								resultElement.getString("w_word"), "UTF-8"));
						String details;
						// With a non-blank w_wubi, e.g. voice "hao", stroke 6, radical 女 and code
						// "vbg", details read pinyin:hao, strokes:6, then radical:女, a full-width
						// space and code:vbg, across three lines.
						if (resultElement.getString("w_wubi") != null
								&& resultElement.getString("w_wubi").trim()
										.length() > 0) {
							details = Strings.labelPinyin()
									+ ":"
									+ URLDecoder.decode(
											resultElement.getString("w_voice"),
											"UTF-8")
									+ "\n"
									+ Strings.labelStrokes(chineseMode)
									+ ":"
									+ resultElement.getInt("w_stroke")
									+ "\n"
									+ Strings.labelRadical()
									+ ":"
									+ URLDecoder.decode(
											resultElement.getString("w_radical"),
											"UTF-8")
									+ "　"
									+ Strings.labelStrokeCode(chineseMode)
									+ ":"
									+ resultElement.getString("w_wubi");
						} else {
							// Without a stroke code, the third line ends after the radical.
							details = Strings.labelPinyin()
									+ ":"
									+ URLDecoder.decode(
											resultElement.getString("w_voice"),
											"UTF-8")
									+ "\n"
									+ Strings.labelStrokes(chineseMode)
									+ ":"
									+ resultElement.getInt("w_stroke")
									+ "\n"
									+ Strings.labelRadical()
									+ ":"
									+ URLDecoder.decode(
											resultElement.getString("w_radical"),
											"UTF-8");
						}
						currentItem.put("details", details);

						if (resultItems == null)
							resultItems = new ArrayList();
						resultItems.add(currentItem);
						// After the loop, this holds the batch length minus one.
						lastIndex = i;

					}
					if (loadedCount >= minLoaded
							&& resultList.getFooterViewsCount() == 0) {
						footerView = getLayoutInflater().inflate(
								R.layout.footer_item, null);
						moreLabel = (TextView) footerView.findViewById(R.id.moreText);
						moreLabel
								.setText(Strings.showMore(chineseMode));
						moreButton = (LinearLayout) footerView
								.findViewById(R.id.showMore);
						moreButton.setOnClickListener(new WordCatalogRefreshListener(this));
						resultList.addFooterView(footerView);
					}
				
					// The adapter is given the whole accumulated list and reattached each time.
					adapter.setItems(resultItems);
					resultList.setAdapter(adapter);

					// Selects the first row of the batch just added: 20 old rows plus 10 new gives
					// size 30, lastIndex 9, and selects 20; on a cleared list it selects 0.
					resultList.setSelection(resultItems.size() - 1 - lastIndex);
					resultList.setSelected(true);
					return;
				}
			} catch (Exception e) {

			}
		}
	}

	/*
	 * init search button
	 */
	private final void initSearchButton() {
		// Besides starting searches, this view supplies the window token used to hide the
		// keyboard.
		searchButton =  (ImageView) findViewById(R.id.clearSearch);
		searchButton.setOnClickListener(new WordCatalogSearchListener(this));
		

	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_word_catalog);
		super.onCreate(savedInstanceState);

		// chineseMode is reread on every resume, but offlineMode stays fixed for this activity's
		// life.
		settings = new Preferences(this);
		chineseMode = settings.isTraditionalMode();
		offlineMode = settings.isResourceDownloaded();

		  initSearchButton();

		
		intent = getIntent();
		searchInput = (EditText) findViewById(R.id.searchInput);
		if (intent != null && intent.getExtras() != null) {
			Bundle bundle = intent.getExtras();
			kind = bundle.getInt("KIND");
			if (bundle.getString("VALUE") != null) {

				searchWord = bundle.getString("VALUE");
				// Pre-fills the input with the passed value, which is searched below once the
				// views exist.
				searchInput.setText(searchWord);
			}
			if (kind == 2) {
				strokeCount = Integer.parseInt(bundle.getString("STROKE"));
			}

		}

		messageView = (TextView) findViewById(R.id.message);
		messageView.setTextSize(settings.getTextSize());

		// Must follow the read of kind, because it decides which tab listeners to attach;
		// refreshKindTabs also needs searchInput, which is bound above.
		bindKindButtons();

		refreshKindTabs();

		listContainer = (LinearLayout) findViewById(R.id.listContainer);

		resultList = (ListView) findViewById(R.id.regularList);

		adapter = new WordListAdapter(this);
		resultItems = new ArrayList();
		if (offlineMode) {
			// Opens the "res_word" file under the storage directory read-write; it stays open
			// until onDestroy, and openDatabase throws if the file cannot be opened.
			database = SQLiteDatabase.openDatabase(AppUtils.getStorageDir(this)
					+ "/" + "res_word", null,
					SQLiteDatabase.OPEN_READWRITE);
		}

		// The initial search from the extras runs only after messageView, resultList, adapter and
		// searchButton exist, because search and showResults use all of them.
		if (searchWord != null && searchWord.trim().length() > 0)
			search(searchWord);

		adContainer = (LinearLayout) findViewById(R.id.lockContainerA);
		// A banner is created in code, added to its container and then loaded; the lifecycle
		// methods pause, resume and destroy it.
		adView = new AdView(this);
		
		  adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		  adView.setAdSize(AdSize.BANNER);
		adContainer.addView(adView);
		  AdRequest adRequest = new AdRequest.Builder().build();
		  adView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id that onMenuItemSelected checks to open About.
		SubMenu settingsMenu = menu.addSubMenu(Menu.NONE, 1, 1,
				Strings.settings(chineseMode));
		settingsMenu.setIcon(this.getResources().getDrawable(
				R.drawable.setting_drawable));

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		  // Releases the banner and the database opened in onCreate.
		  if (adView != null) { adView.destroy(); }
		  if (database != null) { database.close(); }
		super.onDestroy();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		if (item.getItemId() == 1) {
			// Reuses the intent field, so the launch intent reference is replaced.
			intent = new Intent(this, About.class);
			startActivity(intent);
		}

		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onPause() {
		  if (adView != null) { adView.pause(); }
	  MobclickAgent.onPause(this);

	super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rereads the script so labels change after returning from settings; the input hint set by
		// refreshKindTabs is not refreshed here.
		chineseMode = settings.isTraditionalMode();
		refreshLabels();
		  if (adView != null) { adView.resume(); }
	  MobclickAgent.onResume(this);

	}

	private void refreshLabels() {
		labelFirst.setText(Strings.labelDictionary(chineseMode));
		
		labelSecond.setText(Strings.labelWordDictionary(chineseMode));
		
		labelThird.setText(Strings.labelIdiom(chineseMode));
		
		labelFourth.setText(Strings.labelStory(chineseMode));

		
		// Each tab text joins a kind label with the search label, both in the current script.
		tabKind0.setText(Strings.labelCharacter(chineseMode) + Strings.labelSearch(chineseMode));
		
		tabKind1.setText(Strings.labelPinyin() + Strings.labelSearch(chineseMode));
		
		tabKind2.setText(Strings.labelRadical() + Strings.labelSearch(chineseMode));
		
		tabKind3.setText(Strings.labelStrokeCode(chineseMode) + Strings.labelSearch(chineseMode));
	
	}
  

	/**
	 * <p>
	 * Clear current results to show a new one
	 * </p>
	 * 
	 * 
	 */
	private final void clearResults() {
		// The adapter is updated only when rows exist, and the stored footer is removed when
		// present.
		if (resultItems.size() > 0) {
			resultItems.removeAll(resultItems);
			adapter.setItems(resultItems);
			adapter.notifyDataSetChanged();
		}
		if (resultList.getFooterViewsCount() > 0) {
			resultList.removeFooterView(footerView);
		}
	}
  
}
