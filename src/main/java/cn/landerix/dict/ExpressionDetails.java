/*
 * Shows one expression entry, identified by a digits-only id from the launching intent's "id"
 * extra. On each resume it refreshes the language mode and download state and opens the local
 * database the first time it is available. It then calls lookup, which hands the id to a local or
 * an online background task. Both tasks report back through showResult, which shows either an
 * error marker or the decoded phrase and explanation, and sets the add-to-vocabulary button for
 * that entry. Views are bound in onCreate because onResume uses them.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**表情包释义**/
public class ExpressionDetails extends Activity {
	Intent intent;

	
	/**
	 * Opened in onResume once the dictionary is downloaded, and closed in onDestroy.
	 */
	SQLiteDatabase database;
		
    private ImageView backButton, searchButton;
	private TextView tabOne, tabTwo, tabThree, tabFour, saveButton, copyButton, hintText;
	EditText searchInput;
	/***ERROR***/
	TextView errorText;
	
	LinearLayout detailContainer;
	private TextView word;
	EditText explainInput;

	/*
	 * GUI: GENERAL
	 */
	boolean chineseMode = false;
	
	/*
	 * PREFERENCES
	 */
	Preferences settings;
	
	/**
	 * Refreshed from settings on each resume; lookup uses it to choose between a local and an
	 * online query.
	 */
	boolean databaseReady = false;
	
	/*******ADMOB*********/
	RelativeLayout rootLayout;
	AdView adView = null;
	
	AdManager sessionHelper = null;
	/**
	 * The most recent local and online detail tasks; each query replaces the matching reference.
	 */
	private ExpressionDetailTask localTask;
	private ExpressionDetailsTask onlineTask;
	
	/**
	 * Switch to a different Activity.
	 * 
	 * @param clz
	 * 		Class
	 */
	final void openActivity(Class<?> clz) {
		// Starting the target and then finishing takes this screen off the back stack.
		intent = new Intent(this, clz);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Controls the search flow.
	 * 
	 * @param query
	 * 		String
	 */
	private final void lookup(String query) {
		// Ids that fail AppUtils.isDigits are dropped without any message.
		if(!AppUtils.isDigits(query)) return;
		
		// Without a downloaded dictionary, both the online and the offline branch return here, so
		// the local query below never runs; offline, only the dialog is shown.
		if(!databaseReady) {
			/**未安装完整词库**/
			if(AppUtils.isWifiConnected(this) || AppUtils.isNetworkAvailable(this)) {
				/**有网络连接，开始在线查询**/
				queryOnline(query);
			}
			else {
				/**提醒用户开启网络连接**/
				new AlertDialog.Builder(this)
				.setMessage(NoteBookMessages.getDictionaryNotStoredMessage(chineseMode))
				.setPositiveButton(Strings.cancel(chineseMode), null)
				.setNeutralButton(Strings.network(chineseMode) + Strings.settings(chineseMode), new DetailsWirelessSettingsListener(this))
				.create().show();
			}

			return;
		}

		/**已安装完整词库**/
		queryLocal(query);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		setContentView(R.layout.details);
		super.onCreate(icicle);
		
		settings = new Preferences(this);
		chineseMode = settings.isTraditionalMode();
		
		intent = getIntent();
		
		bindViews();
		// Must run before onResume, which uses saveButton, copyButton, hintText and explainInput.
		bindResultViews();
		/*******ADMOB*********/
		rootLayout = (RelativeLayout)findViewById(R.id.details);
		// initBanner adds the ad view to rootLayout, so rootLayout must be assigned first.
		initBanner();
		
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
		if(item.getItemId() == 1) {
			intent = new Intent(this, About.class);
			startActivity(intent);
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

		chineseMode = settings.isTraditionalMode();
		databaseReady = settings.isResourceDownloaded();
		applyLabels();
		applyStaticTexts();
	    		
		// Checking for null keeps later resumes from opening a second handle.
		if(databaseReady && database == null) {
			// Opened on the first resume that finds the dictionary present.
			database = SQLiteDatabase.openDatabase(AppUtils.getStorageDir(this) + "/" + "res_expression", null, SQLiteDatabase.OPEN_READWRITE);
		}

		// The lookup runs on every resume, so coming back to this screen queries the same id
		// again.
		Bundle bundle = intent.getExtras();
		if(bundle != null) {
			if(bundle.getString("id") != null) {
				lookup(bundle.getString("id"));
			}
		}
		
		// Text size is read from settings each time, so a change made elsewhere applies on return.
		explainInput.setTextSize(settings.getTextSize());

		if (adView != null) {
			adView.resume();
		}
		
		if(sessionHelper != null) {
			// An interstitial is requested on each resume.
			sessionHelper.showInterstitial();
		}
		MobclickAgent.onResume(this);
	}
	//绑定TAB
	private final void bindViews() {	
		backButton = (ImageView)findViewById(R.id.btnCloseDetails);
		backButton.setOnClickListener(new CloseDetailsListener(this));
		
		tabOne = (TextView)findViewById(R.id.btnWordCatalogDetails);
		tabOne.setOnClickListener(new OpenWordCatalogFromDetailsListener(this));
		
		tabTwo = (TextView)findViewById(R.id.btnExpressionCatalogDetails);
		tabTwo.setOnClickListener(new OpenExpressionCatalogFromDetailsListener(this));

		tabThree = (TextView)findViewById(R.id.btnIdiomCatalogDetails);
		tabThree.setOnClickListener(new OpenIdiomCatalogFromDetailsListener(this));
		
		tabFour = (TextView)findViewById(R.id.btnStoryCatalogDetails);
		tabFour.setOnClickListener(new OpenStoryCatalogFromDetailsListener(this));

		searchInput = (EditText)findViewById(R.id.txtInputDetails);
		
		searchButton = (ImageView)findViewById(R.id.btnSearchDetails);
		searchButton.setOnClickListener(new SearchFromDetailsListener(this));
		
		errorText = (TextView)findViewById(R.id.txtError);
		
		detailContainer = (LinearLayout)findViewById(R.id.resultsarea);

	}
	
	/**
	 * Display searched content.
	 * 
	 * @param query
	 * 		String
	 */
	private final void queryLocal(String query) {
		errorText.setVisibility(View.GONE);
		
		localTask = new ExpressionDetailTask(this);
		localTask.execute(new String[] {query});
	}
	
	/**
	 * Starts the online query.
	 * 
	 * @param query
	 * 		String
	 */
	private final void queryOnline(String query) {
		errorText.setVisibility(View.GONE);
		
		onlineTask = new ExpressionDetailsTask(this);
		onlineTask.execute(new String[] {query});
	}
	
	/**
	 * Apply Simplified / Traditional Chinese settings.
	 */
	private final void applyLabels() {
		tabOne.setText(Strings.labelDictionary(chineseMode));
		tabTwo.setText(Strings.labelWordDictionary(chineseMode));
		tabThree.setText(Strings.labelIdiom(chineseMode));
		tabFour.setText(Strings.labelStory(chineseMode));
		
		searchInput.setHint(Strings.hintWordInput(chineseMode));
	}

	void bindResultViews() {
		// resultContainer is declared further down; it is an ordinary field and is assigned here.
		resultContainer = (LinearLayout)findViewById(R.id.resultslist);
		saveButton = (TextView)findViewById(R.id.btnAddVocabulary);
		copyButton = (TextView)findViewById(R.id.txtCopyRight);
		word = (TextView)findViewById(R.id.expression);
		explainInput = (EditText)findViewById(R.id.explain);
		hintText = (TextView)findViewById(R.id.txtLoading);
		// Only the copy listener is set here; the save listener is set for each result in
		// showResult because it needs that entry's phrase and id.
		copyButton.setOnClickListener(new CopyClickListener(this));
	}

	private LinearLayout resultContainer;

	final void showResult(String result) {
		// The length guards keep substring from throwing on short input; for example, "ERR" is
		// shorter than 5 characters and goes on to JSON parsing.
		if(result.length() >= 8 && result.substring(0, 8).equals("NORESULT")) {
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(Strings.noContentFound(chineseMode));
			
			return;
		}
		else if(result.length() >= 5 && result.substring(0, 5).equals("ERROR")) {
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(result);
			
			return;
		}	
		
		errorText.setVisibility(View.GONE);
		resultContainer.setVisibility(View.VISIBLE);
		// A parse or decode failure is swallowed. Views filled before the failure keep their new
		// text, and the rest keep their previous text.
		try {
            JSONArray jsonArray = new JSONArray(result);
			// Only the first element of the array is shown.
			JSONObject jsonObject = jsonArray.getJSONObject(0);

			String id = jsonObject.getString("id");
			String phrase = URLDecoder.decode(jsonObject.getString("e_phrase"), "UTF-8");			
			// Hyphens are shown as line breaks, so "a-b" appears on two lines; the phrase handed
			// to the save listener keeps its hyphens.
			word.setText(phrase.replace("-", "\n"));
			explainInput.setText(URLDecoder.decode(jsonObject.getString("e_explain"), "UTF-8"));
			
			saveButton.setOnClickListener(new ExpressionDetailsFavoriteListener(this, phrase, id));
		} 
		catch (Exception e) {
		}	
		
	}
	
	/**
	 * Apply Simplified / Traditional Chinese settings to static text field.
	 */
	private final void applyStaticTexts() {
		saveButton.setText(Strings.labelAddVocabulary(chineseMode));
		// Two ideographic spaces pad the copy label.
		copyButton.setText(Strings.labelCopy(chineseMode) + Strings.ideographicSpace() + Strings.ideographicSpace());

		hintText.setText(Strings.pleaseWait(chineseMode));
	}
	/****loading****/
	ImageView mascotImage;
	final void initMascot() {
		// Uses hintText from bindResultViews, so it must run after onCreate has bound the views.
		hintText.setText(Strings.pleaseWait(chineseMode));
		mascotImage = (ImageView)findViewById(R.id.mascot);
		mascotImage.getViewTreeObserver().addOnPreDrawListener(new DetailsAnimationPreDrawListener(this));
	}

	private final void initBanner() {
		// The banner is created once in onCreate and attached to rootLayout; onPause, onResume and
		// onDestroy pause, resume and destroy it.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);		
		rootLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
	}
}
