/*
 * Shows one idiom's full entry: its text, pinyin, definition, source, example, links to
 * neighbouring idioms and a related story, plus buttons to add it to the vocabulary or copy it.
 * onCreate only binds views and the banner ad. The lookup starts in onResume, which opens the
 * local database when the resource is downloaded, refreshes labels and text size from preferences,
 * and passes the intent's "id" and "VALUE" extras to startLookup. startLookup chooses between a
 * local task, an online task or a dialog asking for a network. showDetails takes a result string,
 * either a status prefix or a JSON array, and fills the views from its first row.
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

public class IdiomDetails extends Activity {
	/* Action bar buttons */
	private ImageView backButton;
	private TextView labelOne;
	private TextView labelTwo;
	private TextView labelThree;
	private TextView labelFour;

	/* Search */
	EditText searchInput;
	private ImageView searchButton;

	/* Message */
	TextView messageView;

	/* Details of the idiom */
	LinearLayout progressLayout;
	private LinearLayout contentLayout;
	private TextView idiomView;
	private TextView voiceView;
	EditText detailsView;
	private TextView sourceLabel;
	private TextView sourceView;
	private TextView exampleLabel;
	private TextView exampleView;
	private TextView previousView;
	private TextView nextView;

	/* Editable content */
	private TextView addButton;
	private TextView copyButton;

	/* Illustration */
	private TextView headingView;
	ImageView illustration;
	private TextView meaningLabel;
	private TextView storyView;

	/* Ad */
	RelativeLayout adContainer;
	AdView adView = null;
	AdManager adHelper = null;

	/* Preferences */
	Preferences settings;
	/**
	 * Script flag from preferences, read again in onResume so labels follow a changed setting.
	 */
	boolean traditional = false;

	/* Database */
	SQLiteDatabase database;
	/**
	 * Mirrors the downloaded-resource preference; it is refreshed on every resume, and startLookup
	 * uses it to prefer the local database.
	 */
	boolean databaseReady = false;

	/* Other */
	private DetailsLoadTask loadTask;
	Intent intent;

	/* Data */
	long previousId = 0, nextId = 0;

	/**
	 * Each listener is given this activity so it can call back into it, for example to
	 * openActivity.
	 */
	private final void bindViews() {
		/* Binds views with listeners */
		backButton = (ImageView) findViewById(R.id.idiom_details_iv_back);
		backButton.setOnClickListener(new IdiomDetailsCloseListener(this));

		labelOne = (TextView) findViewById(R.id.idiom_details_tv_word);
		labelOne.setOnClickListener(new IdiomDetailsWordCatalogListener(this));
		labelTwo = (TextView) findViewById(R.id.idiom_details_tv_expression);
		labelTwo.setOnClickListener(new IdiomDetailsExpressionCatalogListener(this));
		labelThree = (TextView) findViewById(R.id.idiom_details_tv_idiom);
		labelThree.setOnClickListener(new IdiomDetailsIdiomCatalogListener(this));
		labelFour = (TextView) findViewById(R.id.idiom_details_tv_story);
		labelFour.setOnClickListener(new IdiomDetailsStoryCatalogListener(this));

		searchInput = (EditText) findViewById(R.id.idiom_details_et_search);
		searchButton = (ImageView) findViewById(R.id.idiom_details_ivbtn_searech);
		searchButton.setOnClickListener(new SearchIdiomListener(this));

		messageView = (TextView) findViewById(R.id.idiom_details_tv_error);
		progressLayout = (LinearLayout) findViewById(R.id.idiom_details_linear_progress);
	}

	// Launch a selected activity
	final void openActivity(Class<?> targetClass) {
		intent = new Intent(this, targetClass);
		startActivity(intent);
		finish();
	}

	/* Display details of the idiom once loaded */
	final void showDetails(String details) {
		// Check result
		if (details.length() >= "NORESULT".length()
				&& details.substring(0, "NORESULT".length()).equals("NORESULT")) {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(Strings.noContentFound(traditional));
		} else if (details.length() >= "ERROR".length()
				&& details.substring(0, "ERROR".length()).equals("ERROR")) {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(details);
		} else {
			// Found some results!
			messageView.setVisibility(View.GONE);
			// The content area is made visible before parsing starts, so it shows even if parsing
			// stops partway.
			contentLayout.setVisibility(View.VISIBLE);
			try {
				JSONArray rows = new JSONArray(details);
				JSONObject row = rows.getJSONObject(0);

				/* Set the ID */
				String id = row.getString("id");

				/* Show the idiom */
				String idiom = URLDecoder.decode(row.getString("i_idiom"),
						"UTF-8");
				// Each hyphen becomes a line break, so "A-B" shows as two lines.
				idiomView.setText(idiom.replace("-", "\n"));

				/* Show the pinyin voice */
				voiceView.setText(row.getString("i_voice"));

				/* Show details */
				detailsView.setText(URLDecoder.decode(row.getString("i_details"),
						"UTF-8"));

				/* Show the source of the idiom */
				if (row.getString("i_source") == null
						|| row.getString("i_source").trim().length() <= 0) {
					sourceLabel.setVisibility(View.GONE);
					sourceView.setVisibility(View.GONE);
				} else {
					sourceLabel.setVisibility(View.VISIBLE);
					sourceView.setVisibility(View.VISIBLE);
					sourceView.setText(URLDecoder.decode(row.getString("i_source"),
							"UTF-8"));
				}

				/* Show an example of usage */
				if (row.getString("i_example") == null
						|| row.getString("i_example").trim().length() <= 0) {
					exampleLabel.setVisibility(View.GONE);
					exampleView.setVisibility(View.GONE);
				} else {
					exampleLabel.setVisibility(View.VISIBLE);
					exampleView.setVisibility(View.VISIBLE);
					exampleView.setText(URLDecoder.decode(row.getString("i_example"),
							"UTF-8"));
				}

				/* Show link to the previous idiom */
				previousId = row.getInt("pre_id");
				if (previousId <= 0 || row.getString("pre_idiom") == null) {
					// No previous word/identifier
					previousView.setVisibility(View.GONE);
				} else {
					/* Show label to go to previous page */
					String prevWord = URLDecoder.decode(row.getString("pre_idiom"),
							"UTF-8");
					previousView.setVisibility(View.VISIBLE);
					previousView.setText(AppUtils.previousLabel(prevWord,
							traditional));
					previousView.setOnClickListener(new PreviousIdiomListener(
							this, prevWord));
				}

				/* Show link to the next idiom */
				nextId = row.getInt("next_id");
				// Same rule as the previous link, using "next_id" and "next_idiom".
				if (nextId <= 0 || row.getString("next_idiom") == null) {
					// No next word/identifier
					nextView.setVisibility(View.GONE);
				} else {
					/* Show label to go to the next page */
					String nxtWord = URLDecoder.decode(row.getString("next_idiom"),
							"UTF-8");
					nextView.setVisibility(View.VISIBLE);
					nextView.setText(AppUtils.nextLabel(nxtWord, traditional));
					nextView.setOnClickListener(new NextIdiomListener(this,
							nxtWord));
				}

				/* Show link to stories which involve this idiom */
				if (AppUtils.isWifiConnected(this)
						|| AppUtils.isNetworkAvailable(this)) {
					if (row.getInt("story_id") <= 0
							|| row.getString("story_idiom") == null
							|| row.getString("story_idiom").equals("NORESULT")) {
						storyView.setVisibility(View.GONE);
					} else {
						/* Get story ID, and the idiom which was used to get it */
						String sID = row.getInt("story_id") + "";
						String storyword = row.getString("story_idiom");
						/* Show label to see details */
						storyView.setVisibility(View.VISIBLE);
						storyView.setOnClickListener(new IdiomDetailsStoryListener(this,
								sID, storyword));
					}
				}

				/* Let user add the idiom to the vocabulary */
				addButton
						.setOnClickListener(new IdiomDetailsFavoriteListener(this, idiom,
								id));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns silently unless AppUtils.isDigits accepts the id and the idiom is non-empty. With
	 * the database marked ready, it loads by id alone. Otherwise it fetches online with both
	 * values, or shows a dialog offering network settings when no network is available.
	 */
	private final void startLookup(String idiomID, String idiom) {
		/* Check ID for error */
		if (!AppUtils.isDigits(idiomID)) {
			return;
		}
		if (idiom.length() == 0) {
			return;
		}

		/* Load from the local database if present, else online */
		if (!databaseReady) {
			if (AppUtils.isWifiConnected(this)
					|| AppUtils.isNetworkAvailable(this)) {
				// Fetch data online
				loadOnline(idiomID, idiom);
			} else {
				/* Ask user to download data or go online */
				new AlertDialog.Builder(this)
						.setMessage(NoteBookMessages.getDictionaryNotStoredMessage(traditional))
						.setPositiveButton(Strings.cancel(traditional), null)
						.setNeutralButton(
								Strings.network(traditional)
										+ Strings.settings(traditional),
								new NetworkSettingsPromptListener(this))
						.create().show();
			}
		} else {
			// Fetch data from local database
			loadFromDatabase(idiomID);
		}
	}

	// Binds the views that show the idiom's details
	private final void bindSecondaryViews() {
		contentLayout = (LinearLayout) findViewById(R.id.idiom_details_linear_result);
		addButton = (TextView) findViewById(R.id.idiom_details_tv_add);
		copyButton = (TextView) findViewById(R.id.idiom_details_tv_copy);
		previousView = (TextView) findViewById(R.id.idiom_details_tv_previous);
		nextView = (TextView) findViewById(R.id.idiom_details_tv_next);
		idiomView = (TextView) findViewById(R.id.idiom_details_tv_this_diom);
		detailsView = (EditText) findViewById(R.id.idiom_details_et_explain);
		headingView = (TextView) findViewById(R.id.idiom_details_tv_loading);
		voiceView = (TextView) findViewById(R.id.idiom_details_tv_voice);
		meaningLabel = (TextView) findViewById(R.id.idiom_details_tv_explain_title);
		sourceLabel = (TextView) findViewById(R.id.idiom_details_tv_source_title);
		exampleLabel = (TextView) findViewById(R.id.idiom_details_tv_example_title);
		sourceView = (TextView) findViewById(R.id.idiom_details_tv_source);
		exampleView = (TextView) findViewById(R.id.idiom_details_tv_example);
		storyView = (TextView) findViewById(R.id.idiom_details_tv_morestory);
		copyButton.setOnClickListener(new CopyToClipboardListener(this));
	}

	/**
	 * The local task receives only the id, passed as its single string argument.
	 */
	private final void loadFromDatabase(String id) {
		messageView.setVisibility(View.GONE);
		loadTask = new DetailsLoadTask(this);
		loadTask.execute(new String[] {id});
	}

	/**
	 * The online task gets the id and idiom through its constructor; execute only passes a 0.
	 */
	private final void loadOnline(String idiomID, String idiom) {
		messageView.setVisibility(View.GONE);
		new OnlineDetailsTask(this, idiomID, idiom).execute(new Integer[] {0});
	}

	/* Show the action bar labels in the user's script */
	private final void updateLabels() {
		labelOne.setText(Strings.labelDictionary(traditional));
		labelTwo.setText(Strings.labelWordDictionary(traditional));
		labelThree.setText(Strings.labelIdiom(traditional));
		labelFour.setText(Strings.labelStory(traditional));
		searchInput.setHint(Strings.hintIdiomInput(traditional));
	}

	/* Update editable items of the layout */
	private final void updateContent() {
		addButton.setText(Strings.labelAddVocabulary(traditional));
		copyButton.setText(Strings.labelCopy(traditional)
				+ Strings.ideographicSpace() + Strings.ideographicSpace());
		headingView.setText(Strings.pleaseWait(traditional));
		meaningLabel.setText(Strings.labelDefinition(traditional));
		sourceLabel.setText(Strings.source(traditional));
		exampleLabel.setText(Strings.labelExample());
		storyView.setText(Strings.labelView() + Strings.labelStory(traditional));
	}

	/**
	 * Shows the waiting text and registers a pre-draw listener on the loading illustration; the
	 * listener is given this activity.
	 */
	final void loadImage() {
		headingView.setText(Strings.pleaseWait(traditional));
		illustration = (ImageView) findViewById(R.id.idiom_details_anim_loading);
		// Register a pre-draw listener on the illustration
		illustration.getViewTreeObserver().addOnPreDrawListener(new AnimationStartListener(this));
	}

	/**
	 * adContainer must already be assigned, which onCreate does just before calling this.
	 */
	private final void setupAds() {
		// Create the adView.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		adContainer.addView(adView);
		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Both bind methods must run here, because onResume and updateContent use those views straight
	 * away.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_idiom_details);
		super.onCreate(savedInstanceState);
		settings = new Preferences(this);
		traditional = settings.isTraditionalMode();

		intent = getIntent();
		bindViews();
		bindSecondaryViews();
		adContainer = (RelativeLayout) findViewById(R.id.bottom_idiom_details);
		setupAds();
		adHelper = AdManager.getInstance(this);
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
		if (item.getItemId() == 1) {
			/* Show the about page */
			Intent intent = new Intent(this, About.class);
			startActivity(intent);
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// See if data exists in local storage
		databaseReady = settings.isResourceDownloaded();
		// The database is opened only when it is missing, so repeated resumes reuse one handle,
		// which onDestroy closes.
		if (databaseReady && database == null) {
			// Open the database
			database = SQLiteDatabase.openDatabase(AppUtils.getStorageDir(this)
					+ "/" + "res_idiom", null,
					SQLiteDatabase.OPEN_READWRITE);
		}

		/* Set text to user preferred script mode */
		traditional = settings.isTraditionalMode();
		updateLabels();
		updateContent();

		/* Show details */
		Bundle extras = intent.getExtras();
		if (extras != null)
			if (extras.getString("id") != null)
				if (extras.getString("VALUE") != null)
					startLookup(extras.getString("id"), extras.getString("VALUE"));

		/* Show text using the user's preferred size */
		float textSize = settings.getTextSize();
		detailsView.setTextSize(textSize);
		sourceView.setTextSize(textSize);
		exampleView.setTextSize(textSize);

		if (adView != null) {
			adView.resume();
		}

		if (adHelper != null) {
			// showInterstitial is called on every resume, not only the first.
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
