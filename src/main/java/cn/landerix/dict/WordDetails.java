/*
 * Shows one dictionary character. On each resume it re-reads the script and offline settings,
 * relabels the screen in the chosen script, and loads the character named by the launching
 * intent's "id" and "VALUE" extras. Offline mode uses a local task backed by a database opened
 * here; otherwise a network task runs, and each task is built with this activity. showResult turns
 * a result string into the pinyin, stroke, radical, wubi, summary and detail views, reading the
 * first object of a JSON array. Each tone-marked reading gets a tappable label and a sound icon,
 * and playVoice either plays a cached clip through playMp3 or starts a download.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.landerix.dict.digest.PinyinHasher;
import cn.landerix.dict.common.NoteBookMessages;
import cn.landerix.dict.storage.FileStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordDetails extends Activity {

	private Intent intent;
	private TextView tab1;
	private TextView tab2;
	private TextView tab3;
	private TextView tab4;
	private TextView browserHeaderText;
	/**
	 * Shown with a message in place of dataContentBody when a result is an error or empty; it is
	 * hidden again before each task starts.
	 */
	TextView errorText;
	private LinearLayout dataContentBody;
	private TextView wordNameText;
	private TextView wordPinyinText;
	private TextView wordVoiceText;
	private TextView strokesLabelText;
	private TextView wordStrokeText;
	private TextView radicalLabelText;
	private TextView wordRadicalText;
	private TextView wubiStrokeText;
	private TextView wordWubiText;
	private LinearLayout soundContainer;
	private TextView wordExpressionBtn;
	private TextView wordIdiomBtn;
	EditText wordSummaryText;
	private TextView addVocabularyBtn;
	private TextView copyBtn;
	private TextView wordDetailText;
	private ImageView backBtn;
	private FetchOnlineDetailsTask loadWordTask;
	private LoadLocalDetailsTask loadOfflineTask;
	/**
	 * At most one player is held at a time: playMp3 releases the previous one before creating the
	 * next, and onDestroy releases the last.
	 */
	private MediaPlayer player = null;

	/**
	 * Filled by loadWord from the intent. showResult reads the "VALUE" extra from it for the
	 * heading and for the listeners, so a result can only be shown after loadWord has run.
	 */
	Bundle extras = null;
	/**
	 * Selects the traditional or simplified variant of every label; it is refreshed from prefs in
	 * onCreate and on each resume.
	 */
	boolean traditional = false;
	/**
	 * Set from prefs on each resume. It routes loading to the local task and hides the phrase and
	 * idiom buttons in showResult.
	 */
	boolean offlineMode = false;
	/**
	 * Opened read-write on the first resume that finds offline mode on, kept for the activity's
	 * life, and closed in onDestroy.
	 */
	SQLiteDatabase resDatabase;

	Preferences prefs;

	LinearLayout admobBanner;
	AdView admob = null;

	AdManager adHelper = null;

	LinearLayout contentLayout;
	ImageView progressAnim;

	/**
	 * Wires the back image and the four tabs to listeners that each receive this activity; the tab
	 * texts are set separately by updateTabLabels on every resume.
	 */
	private final void initTabs() {
		backBtn = (ImageView) findViewById(R.id.word_details_back_btn);
		backBtn.setOnClickListener(new WordDetailsCloseListener(this));

		tab1 = (TextView) findViewById(R.id.word_details_first_tab);
		tab1.setOnClickListener(new WordDetailsWordCatalogListener(this));

		tab2 = (TextView) findViewById(R.id.word_details_second_tab);
		tab2.setOnClickListener(new WordDetailsExpressionCatalogListener(this));

		tab3 = (TextView) findViewById(R.id.word_details_third_tab);
		tab3.setOnClickListener(new WordDetailsIdiomCatalogListener(this));

		tab4 = (TextView) findViewById(R.id.word_details_fourth_tab);
		tab4.setOnClickListener(new WordDetailsStoryCatalogListener(this));
	}

	/**
	 * Finishes this screen after starting the target, so pressing back from the target does not
	 * return to this word.
	 */
	final void openActivity(Class<?> cls) {
		intent = new Intent(this, cls);
		startActivity(intent);
		finish();
	}

	/**
	 * Runs once from onCreate. Only the copy button gets its listener here; the add-to-vocabulary,
	 * reading and related-item listeners are attached per result in showResult.
	 */
	private final void bindViews() {
		contentLayout = (LinearLayout) findViewById(R.id.body_and_ad);
		progressAnim = (ImageView) findViewById(R.id.progress_icon);
		browserHeaderText = (TextView) findViewById(R.id.header_text);
		errorText = (TextView) findViewById(R.id.error_msg);
		dataContentBody = (LinearLayout) findViewById(R.id.data_content_body);
		wordNameText = (TextView) findViewById(R.id.word_details_word);
		wordPinyinText = (TextView) findViewById(R.id.word_details_pinyin);
		wordVoiceText = (TextView) findViewById(R.id.word_details_voice);
		strokesLabelText = (TextView) findViewById(R.id.word_details_tone);
		wordStrokeText = (TextView) findViewById(R.id.word_details_stroke);
		radicalLabelText = (TextView) findViewById(R.id.word_details_bopomofo);
		wordRadicalText = (TextView) findViewById(R.id.word_details_radical);
		wubiStrokeText = (TextView) findViewById(R.id.word_details_wubi_stroke_label);
		wordWubiText = (TextView) findViewById(R.id.word_details_wubi);
		soundContainer = (LinearLayout) findViewById(R.id.sound_container);
		wordExpressionBtn = (TextView) findViewById(R.id.word_details_expression_btn);
		wordIdiomBtn = (TextView) findViewById(R.id.word_details_idiom_btn);
		wordSummaryText = (EditText) findViewById(R.id.word_details_summary);
		addVocabularyBtn = (TextView) findViewById(R.id.word_details_summary_btn);
		copyBtn = (TextView) findViewById(R.id.word_details_detail_btn);
		wordDetailText = (TextView) findViewById(R.id.word_details_detail);

		copyBtn
				.setOnClickListener(new WordDetailsCopyListener(this));

	}

	/**
	 * True when the reading contains any listed tone-marked vowel, or a plain ü. For example,
	 * "hǎo" gives true and "hao" gives false, so showResult builds no sound button for an unmarked
	 * reading.
	 */
	private final boolean hasToneMark(String val) {
		boolean result = false;

		if (val.indexOf("ā") >= 0 || val.indexOf("á") >= 0
				|| val.indexOf("ǎ") >= 0 || val.indexOf("à") >= 0
				|| val.indexOf("ō") >= 0 || val.indexOf("ó") >= 0
				|| val.indexOf("ǒ") >= 0 || val.indexOf("ò") >= 0
				|| val.indexOf("ē") >= 0 || val.indexOf("é") >= 0
				|| val.indexOf("ě") >= 0 || val.indexOf("è") >= 0
				|| val.indexOf("ī") >= 0 || val.indexOf("í") >= 0
				|| val.indexOf("ǐ") >= 0 || val.indexOf("ì") >= 0
				|| val.indexOf("ū") >= 0 || val.indexOf("ú") >= 0
				|| val.indexOf("ǔ") >= 0 || val.indexOf("ù") >= 0
				|| val.indexOf("ü") >= 0 || val.indexOf("ǖ") >= 0
				|| val.indexOf("ǘ") >= 0 || val.indexOf("ǚ") >= 0
				|| val.indexOf("ǜ") >= 0) {
			result = true;
		}

		return result;
	}

	/**
	 * Does nothing unless the intent carries both the "id" and "VALUE" extras. It creates the
	 * storage directory if it is absent, then uses the local task in offline mode, or the network
	 * task when Wi-Fi or any network is available. Failing both, it shows a dialog with a cancel
	 * button and a neutral button labelled with the network and settings strings. This runs on
	 * every resume, so returning to the screen reloads the word.
	 */
	private final void loadWord() {
		if (intent != null) {
			extras = intent.getExtras();

			if (extras != null) {
				String wordKey = extras.getString("id");
				String wordVal = extras.getString("VALUE");
				if (wordKey != null && wordVal != null) {
					FileStore files = new FileStore();
					if (!files.fileExists(null, AppUtils.getStorageDir(this))) {
						files.makeDir(null, AppUtils.getStorageDir(this));
					}

					if (offlineMode) {
						startOfflineLoad();
					} else {
						if (AppUtils.isWifiConnected(this)
								|| AppUtils.isNetworkAvailable(this)) {
							startOnlineLoad();
						} else {
							new AlertDialog.Builder(this)
									.setMessage(NoteBookMessages.getDictionaryNotStoredMessage(traditional))
									.setPositiveButton(Strings.cancel(traditional), null)
									.setNeutralButton(
											Strings.network(traditional)
													+ Strings.settings(traditional),
											new WordDetailsWirelessSettingsListener(this))
									.create().show();
						}
					}

				}
			}
		}
	}

	/**
	 * Hides any earlier error, then runs a new task with the single argument 0.
	 */
	private final void startOnlineLoad() {
		errorText.setVisibility(View.GONE);
		loadWordTask = new FetchOnlineDetailsTask(this);
		loadWordTask.execute(new Integer[] { 0 });
	}

	/**
	 * Same as startOnlineLoad, but it runs the local task.
	 */
	private final void startOfflineLoad() {
		errorText.setVisibility(View.GONE);
		loadOfflineTask = new LoadLocalDetailsTask(this);
		loadOfflineTask.execute(new Integer[] { 0 });
	}

	/**
	 * Data that is null, empty or prefixed with "NORESULT" shows the no-content message. Data
	 * prefixed with "ERROR" is shown as-is in errorText. Anything else is parsed as a JSON array
	 * whose first object supplies the fields, and the views are filled in the order the keys are
	 * read.
	 */
	final void showResult(String data) {
		if (data != null && data.length() != 0
				&& !data.startsWith("NORESULT")) {
			if (data.startsWith("ERROR")) {
				errorText.setText(data);
				errorText.setVisibility(View.VISIBLE);
				dataContentBody.setVisibility(View.GONE);
			} else {
				errorText.setVisibility(View.GONE);
				dataContentBody.setVisibility(View.VISIBLE);

				try {
					JSONArray json = new JSONArray(data);
					JSONObject item = json.getJSONObject(0);

					// The heading comes from the intent extra, not from the JSON.
					String word = extras.getString("VALUE");
					wordNameText.setText(word);
					// Readings arrive URL-encoded and comma separated; for example, "hǎo,hào" is
					// displayed as "hǎo, hào".
					String voice = URLDecoder.decode(
							item.getString("w_voice"), "UTF-8");
					wordVoiceText.setText(voice.replace(",", ", "));
					wordStrokeText.setText(item.getString("w_stroke"));
					wordRadicalText.setText(URLDecoder.decode(
							item.getString("w_radical"), "UTF-8"));

					// An empty wubi code hides both the label and the value instead of showing a
					// blank line.
					String wubi = item.getString("w_wubi");
					if(wubi != null && wubi.length() != 0) {
						wubiStrokeText.setVisibility(View.VISIBLE);
						wordWubiText.setVisibility(View.VISIBLE);
						wordWubiText.setText(wubi);
					} else {
						wubiStrokeText.setVisibility(View.GONE);
						wordWubiText.setVisibility(View.GONE);
					}
					
					// Cleared first so that a reload on resume does not append a second set of
					// reading buttons.
					soundContainer.removeAllViews();

					if (voice != null && voice.length() > 0) {
						Resources resources = getResources();
						int color = resources.getColor(R.color.medium_blue);
						LayoutParams voiceLayoutParams = new LayoutParams(
								LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
						LayoutParams voiceIconLayoutParams = new LayoutParams(
								LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
						// The two params objects are each shared by every view of their kind that
						// the loop creates.
						voiceIconLayoutParams.setMargins(5, 0, 10, 0);

						// Splits the decoded string, not the spaced display text. For "hǎo,hào"
						// this adds two label-and-icon pairs, in that order.
						String[] readings = voice.split(",");
						for (int i = 0; i < readings.length; i += 1) {
							String voiceName = readings[i];
							if (hasToneMark(voiceName)) {
								TextView voiceText = new TextView(this);
								voiceText.setText(voiceName);
								voiceText.setLayoutParams(voiceLayoutParams);
								voiceText.setPadding(0, 0, 0, 5);
								voiceText.setTextSize(16.0F);
								voiceText.setTextColor(color);
								voiceText
										.setGravity(Gravity.CENTER_VERTICAL);
								voiceText
										.setOnClickListener(new WordDetailsLookupListener(
												this, voiceName));
								soundContainer.addView(voiceText); // 拼音

								ImageView soundIcon = new ImageView(this);
								soundIcon.setImageResource(R.drawable.sound);
								soundIcon.setLayoutParams(voiceIconLayoutParams);
								soundIcon
										.setOnClickListener(new WordDetailsLinkClickListener(
												this, voiceName));
								soundContainer.addView(soundIcon); // 音符
							}
						}
					}

					// In offline mode the two buttons are hidden and w_expression and w_idiom are
					// never read, so local rows need not carry those keys.
					if (offlineMode) {
						wordExpressionBtn.setVisibility(View.GONE);
						wordIdiomBtn.setVisibility(View.GONE);
					} else {
						wordExpressionBtn.setVisibility(View.VISIBLE);
						wordIdiomBtn.setVisibility(View.VISIBLE);

						int exps = item.getInt("w_expression");
						// A count of zero still shows the label, for example ending in "(0)", but
						// no listener is set on it here.
						if (exps > 0) {
							wordExpressionBtn.setText(Strings.labelRelated(traditional)
									+ Strings.labelPhrase(traditional) + "(" + exps + ")");
							wordExpressionBtn
									.setOnClickListener(new WordDetailsExpressionListener(
											this, word));
						} else {
							wordExpressionBtn
									.setText(Strings.labelRelated(traditional)
											+ Strings.labelPhrase(traditional)
											+ "(" + exps + ")");
						}

						int idioms = item.getInt("w_idiom");
						if (idioms > 0) {
							wordIdiomBtn.setText(Strings.labelRelated(traditional)
									+ Strings.labelIdiom(traditional) + "("
									+ idioms + ")");
							wordIdiomBtn
									.setOnClickListener(new WordDetailsIdiomListener(
											this, word));
						} else {
							wordIdiomBtn.setText(Strings.labelRelated(traditional)
									+ Strings.labelIdiom(traditional) + "("
									+ idioms + ")");
						}
					}

					String wordSummary = URLDecoder.decode(
							item.getString("w_summary"), "UTF-8");
					wordSummaryText.setText(AppUtils.fixLineBreaks(wordSummary));
					
					
					addVocabularyBtn.setOnClickListener(new WordDetailsFavoriteListener(this, word));

					String wordDetail = URLDecoder.decode(
							item.getString("w_details"), "UTF-8");
					// An empty detail text hides the view entirely.
					if (wordDetail != null && wordDetail.length() > 0) {
						wordDetailText.setText(AppUtils.fixLineBreaks(wordDetail));
						wordDetailText.setVisibility(View.VISIBLE);
					} else {
						wordDetailText.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					// pass
				}
			}
		} else {
			errorText.setText(Strings.noContentFound(traditional));
			errorText.setVisibility(View.VISIBLE);
			dataContentBody.setVisibility(View.GONE);
		}
	}

	/**
	 * Called on every resume, so a script change made on another screen shows here on return.
	 */
	private final void updateTabLabels() {
		tab1.setText(Strings.labelDictionary(traditional));
		tab2.setText(Strings.labelWordDictionary(traditional));
		tab3.setText(Strings.labelIdiom(traditional));
		tab4.setText(Strings.labelStory(traditional));
	}

	/**
	 * Looks for a cached clip under the storage directory's mp3 folder, named by
	 * PinyinHasher.md5Key of the reading, and plays it at once if it is non-empty. Otherwise, with
	 * a network, it starts a VoiceDownloadTask for that name and plays nothing itself. Without a
	 * network it shows a dialog offering network settings.
	 */
	final void playVoice(String val) {
		String fileName = PinyinHasher.md5Key(val);
		File cachedMp3 = new File(AppUtils.getStorageDir(this) + "/"
				+ "mp3", fileName);

		if (cachedMp3.exists() && cachedMp3.length() != 0) {
			playMp3(fileName);
		} else {
			if (AppUtils.isWifiConnected(this)
					|| AppUtils.isNetworkAvailable(this)) {
				new VoiceDownloadTask(this).execute(new String[] { fileName });

				// If "isDownloadedVoice" in the "setting" preferences is true, it is set to false.
				// In the same commit, every other String, Integer or Boolean entry is written back
				// with its current value; entries of other types are not rewritten.
				SharedPreferences preferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
				boolean voiceDownloaded = preferences.getBoolean(
						"isDownloadedVoice", false);

				if (voiceDownloaded) {
					SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean("isDownloadedVoice", false);

					Map<String, ?> all = preferences.getAll();
					Iterator<? extends Map.Entry<String, ?>> iter = all.entrySet()
							.iterator();
					while (iter.hasNext()) {
						Map.Entry<String, ?> entry = iter.next();
						if (!entry.getKey().equals("isDownloadedVoice")) {
							if (entry.getValue() instanceof String) {
								editor.putString(entry.getKey(), entry
										.getValue().toString());
							} else if (entry.getValue() instanceof Integer) {
								editor.putInt(entry.getKey(), Integer.parseInt("" + entry.getValue()));
							} else if(entry.getValue() instanceof Boolean) {
								editor.putBoolean(entry.getKey(), Boolean.parseBoolean(entry.getValue().toString()));
							}
						}
					}
					editor.commit();

				}

			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setMessage(NoteBookMessages.getAudioNotStoredMessage(traditional)).
				setPositiveButton(Strings.cancel(traditional), null).
				setNeutralButton(Strings.network(traditional)+Strings.settings(traditional),
						new WordDetailsWirelessListener(this)).create().show();

			}
		}
	}

	/**
	 * strokesLabelText carries the strokes label and radicalLabelText the radical label. Text sizes
	 * are read from prefs on every resume, so a size changed elsewhere applies on return.
	 */
	private final void updateLabels() {
		wordPinyinText
				.setText(Strings.labelPinyin() + Strings.colon());
		strokesLabelText
				.setText(Strings.labelStrokes(traditional)
						+ Strings.colon());
		radicalLabelText
				.setText(Strings.labelRadical() + Strings.colon());
		
		wubiStrokeText.setText(Strings.ideographicSpace()+Strings.labelStrokeCode(traditional)+Strings.colon());
		wordSummaryText.setTextSize(prefs.getTextSize());
		addVocabularyBtn.setText(Strings.labelAddVocabulary(traditional));
		copyBtn.setText(Strings.labelCopy(traditional)
				+ Strings.ideographicSpace() + Strings.ideographicSpace());
		wordDetailText.setTextSize(prefs.getTextSize());
		browserHeaderText.setText(Strings.pleaseWait(traditional));
	}

	/**
	 * Stops and releases any current player first, so two clips never overlap. It tries the name
	 * as given, then with ".mp3" appended. If neither file exists nothing plays, and a failure in
	 * setDataSource, prepare or start is swallowed.
	 */
	final void playMp3(String word) {
		if (player != null) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}

		FileStore files = new FileStore();
		if (files.fileExists(AppUtils.getStorageDir(this)
				+ "/" + "mp3", word)) {
			player = new MediaPlayer();
			try {
				player.setDataSource(AppUtils.getStorageDir(this)
						+ "/" + "mp3" + "/" + word);
				player.prepare();
				player.start();
			} catch (Exception e) {
				// pass
			}
		} else if (files.fileExists(AppUtils.getStorageDir(this)
				+ "/" + "mp3", word + ".mp3")) {
			player = new MediaPlayer();
			try {
				player.setDataSource(AppUtils.getStorageDir(this)
						+ "/" + "mp3" + "/" + word + ".mp3");
				player.prepare();
				player.start();
			} catch (Exception e) {
				// pass
			}
		}
	}

	/**
	 * Adds a standard banner to admobBanner, which onCreate binds just before calling this, then
	 * requests an ad straight away.
	 */
	private final void setupAds() {
		admob = new AdView(this);
		admob.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		admob.setAdSize(AdSize.BANNER);
		admobBanner.addView(admob);
		AdRequest admobRequest = new AdRequest.Builder().build();
		admob.loadAd(admobRequest);
	}

	/**
	 * Rebinds the header and progress views, and registers a pre-draw listener on the progress
	 * icon so that the listener runs before the icon is next drawn.
	 */
	final void setupHeaderImage() {
		browserHeaderText = (TextView) findViewById(R.id.header_text);
		browserHeaderText.setText(Strings.pleaseWait(traditional));
		progressAnim = (ImageView) findViewById(R.id.progress_icon);
		WordDetailsAnimationListener animationListener = new WordDetailsAnimationListener(
				this);
		progressAnim.getViewTreeObserver().addOnPreDrawListener(
				animationListener);

	}

	/**
	 * Reads the script mode before binding views and ads. Loading the word waits for onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.word_details_panel);
		super.onCreate(savedInstanceState);

		prefs = new Preferences(this);
		traditional = prefs.isTraditionalMode();

		intent = getIntent();
		initTabs();
		bindViews();
		admobBanner = (LinearLayout) findViewById(R.id.admob_banner);
		setupAds();
		adHelper = AdManager.getInstance(this);
	}

	/**
	 * The submenu id 1 added here is the id that onMenuItemSelected matches to open About.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SubMenu settingsMenu = menu.addSubMenu(0, 1, 1,
				Strings.settings(traditional));
		settingsMenu.setIcon(getResources().getDrawable(R.drawable.ic_menu_settings));
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Releases the banner, the player and the database. Each is null-checked, because none of them
	 * is sure to exist.
	 */
	@Override
	protected void onDestroy() {
		if (admob != null) {
			admob.destroy();
		}
		if (player != null) {
			player.release();
		}
		if (resDatabase != null) {
			resDatabase.close();
		}
		super.onDestroy();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Opens About without finishing, so back returns to this word.
		if (item.getItemId() == 1) {
			intent = new Intent(this, About.class);
			startActivity(intent);
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Pauses the banner and reports the pause to analytics before the superclass runs its own
	 * pause.
	 */
	@Override
	protected void onPause() {
		if (admob != null) {
			admob.pause();
		}
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Script mode and offline mode are re-read on each resume. resDatabase is opened once,
		// before loadWord starts the offline load.
		traditional = prefs.isTraditionalMode();
		offlineMode = prefs.isResourceDownloaded();
		if(offlineMode && resDatabase == null) {
			resDatabase = SQLiteDatabase.openDatabase(AppUtils.getStorageDir(this) +
					"/" + "res_word", null, SQLiteDatabase.OPEN_READWRITE);
		}

		// Labels are set before loadWord starts a task, so the screen shows the current script
		// while the load is pending.
		updateTabLabels();

		updateLabels();
		loadWord();

		if (admob != null) {
			admob.resume();
		}
		// An interstitial is requested on every resume, not only the first.
		if (adHelper != null) {
			adHelper.showInterstitial();
		}
		MobclickAgent.onResume(this);
	}

}
