/*
 * Shows the settings and about screen: catalog shortcuts, a simplified or traditional choice, a
 * five-step text size bar, version text, a website link, and buttons that start the dictionary or
 * voice pack download. onCreate first reads the mode and the two downloaded flags from
 * Preferences, then finds every view and attaches its listener, and only then calls refreshTexts
 * and refreshTextSize, which depend on those flags and views. saveTraditionalMode and saveTextSize
 * write into the "setting" preferences file with the same copy-all-entries loop, commit, and
 * redraw. The package-visible methods can be reached by the listener classes in this package that
 * are given this activity.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.Map;

public class About extends Activity {
	
	/**
	 * Built in initViews, not here, so it exists only after onCreate has run.
	 */
	ProgressDialog progressDialog; //下载资源包进度框
	Preferences preferences;
	DownloadPackageTask downloadTask;
	Intent intent;
	
	private ImageView backView; //关闭按钮
	private TextView wordCatalogView; //单字目录
	private TextView expressionCatalogView; //词组目录
	private TextView idiomCatalogView; //成语目录
	private TextView storyCatalogView; //成语故事目录
	private TextView languageLabel; //语言标签
	private RadioGroup languageGroup; //语言选择
	RadioButton simplifiedButton; //简体
	RadioButton traditionalButton; //繁体
	private TextView textSizeLabel; //字体大小标签
	private SeekBar textSizeBar; // 字体大小调节
	private TextView versionView; //版本信息
	private TextView rateView; //评价标签
	LinearLayout progressLayout; //进度栏
	TextView progressText; //进度提示
	ProgressBar progressBar; //进度栏
	/**
	 * Read once in onCreate and updated by saveTraditionalMode; every Strings call in refreshTexts
	 * picks its wording from this flag.
	 */
	boolean traditional = false; //简体繁体切换
	/**
	 * Read once in onCreate; it chooses both the download button's label and which click listener
	 * onCreate attaches.
	 */
	boolean resourceDownloaded = false; //资源已下载
	private boolean voiceDownloaded = false; //语音包已下载
	private Button dictDownloadButton = null; //词典资源下载按钮
	private Button voiceDownloadButton = null; //语音资源
	private TextView websiteLabel = null; //网站
	private TextView websiteView = null;
	
	/**
	 * 语音包是否已下载
	 */
	private final boolean isVoiceDownloaded() {
		// Delegates to Preferences; onCreate caches the answer in voiceDownloaded, so a later
		// change is not seen until the screen is created again.
		return preferences.isVoiceDownloaded();
	}
	
	/**
	 * 下载语音包
	 */
	final void downloadVoicePack() {
		// Each call replaces downloadTask with a new task. The archive name passed to execute is
		// the only thing that differs from startDownload.
		downloadTask = new DownloadPackageTask(About.this);
		downloadTask.execute(new String[] {"res_dict_mp3_new.zip"});
	}
	
	/**
	 * 下载词典包
	 */
	final void startDownload() {
		downloadTask = new DownloadPackageTask(About.this);
		downloadTask.execute(new String[] {"res_dict.zip"});
	}
	
	/**
	 * 简繁体切换设置
	 */
	final void saveTraditionalMode(int isBig) {
		// Stores isBig under the key "IsBig" in the "setting" file, then takes the mode back from
		// Preferences rather than from the argument.
		SharedPreferences settings;
		SharedPreferences.Editor dataEditor;
		Iterator<?> iterator;
		Map.Entry<?,?> entry;
		settings = getSharedPreferences("setting", Context.MODE_PRIVATE);
		dataEditor = settings.edit();
		dataEditor.putInt("IsBig", isBig);
		// Puts every other Integer, String or Boolean entry back into the same editor with its
		// current value, so the commit carries the whole map; entries of any other type are
		// skipped by the chain.
		iterator = settings.getAll().entrySet().iterator();
		while (iterator.hasNext()) {
			entry = (Map.Entry<?,?>)iterator.next();
			if ( !((String)entry.getKey()).equals("IsBig")) {
				if (entry.getValue() instanceof Integer) {
					dataEditor.putInt((String)entry.getKey(), Integer.parseInt(entry.getValue().toString()));
				} else if (entry.getValue() instanceof String) {
					dataEditor.putString((String)entry.getKey(), entry.getValue().toString());
				} else if (entry.getValue() instanceof Boolean) {
					dataEditor.putBoolean((String)entry.getKey(), Boolean.parseBoolean(entry.getValue().toString()));
				}// end set data value
			} //end not equals
		}// end while	
		// commit writes synchronously, so the Preferences read on the next line happens after the
		// new value is stored.
		dataEditor.commit();
		traditional = preferences.isTraditionalMode();
		refreshTexts();
	}// end saveTraditionalMode
	
	/**
	 * 刷新文字内容
	 */
	final void refreshTexts() {
		// Every label is rebuilt from Strings, so calling this after a mode change swaps all
		// wording at once.
		wordCatalogView.setText(Strings.labelDictionary(traditional));
		expressionCatalogView.setText(Strings.labelWordDictionary(traditional));
		idiomCatalogView.setText(Strings.labelIdiom(traditional));
		storyCatalogView.setText(Strings.labelStory(traditional));
		languageLabel.setText(Strings.labelLanguage(traditional)); //简体 繁体
		simplifiedButton.setText(Strings.labelSimplified(traditional));
		traditionalButton.setText(Strings.labelTraditional(traditional));
		// Checking the button that matches the mode keeps the radio group in step with the stored
		// setting when the page opens.
		if (! traditional) {
			simplifiedButton.setChecked(true);
		}
		else {
			traditionalButton.setChecked(true);
		}
		textSizeLabel.setText(Strings.labelFontSize(traditional)); //字体：小   中 大
		// The version line joins the offline label, a full-width space, the apk_version resource,
		// a newline and the about message, all in the current mode.
		versionView.setText(Strings.labelXinhuaOffline(traditional) 
				+ "　" + getResources().getString(R.string.apk_version) + "\n" 
				+ cn.landerix.dict.common.NoteBookMessages.getAboutMessage(traditional));
		rateView.setText(Strings.ratePrompt(traditional));
		
		//下载按钮
		if (! resourceDownloaded) {
			dictDownloadButton.setText(Strings.downloadDictionary(traditional));
		}
		else {
			dictDownloadButton.setBackgroundResource(R.drawable.download_checked);
			dictDownloadButton.setText(Strings.labelAlready() + Strings.downloadDictionary(traditional));
		}

		//下载语音包
		if (! voiceDownloaded) {
			voiceDownloadButton.setText(Strings.downloadVoicePack(traditional));
		}
		else {
			voiceDownloadButton.setBackgroundResource(R.drawable.download_checked);
			voiceDownloadButton.setText(Strings.labelAlready() + Strings.downloadVoicePack(traditional));
		}
		
		//网站
		websiteLabel.setText(Strings.labelWebsite(traditional));
	}// end refreshTexts
	
	/**
	 * 保存字体大小
	 * @param size
	 */
	final void saveTextSize(int size) {
		// Snaps any seek value to one of five sizes and moves the bar to that step; the five
		// ranges cover every int, so the starting 15 is always replaced. Example: 63 falls in
		// 60–79, so size 18 is saved and the bar jumps to 75; a negative value gives 12 and
		// progress 0.
		int textSize = 15;
		
		if (size < 20) {
			textSize = 12;
			textSizeBar.setProgress(0);
		}
		else if (size >= 20 && size < 40) {
			textSize = 14;
			textSizeBar.setProgress(25);
		}
		else if (size >= 40 && size < 60) {
			textSize = 15;
			textSizeBar.setProgress(50);
		}
		else if (size >= 60 && size < 80) {
			textSize = 18;
			textSizeBar.setProgress(75);
		}
		else if (size >= 80) {
			textSize = 21;
			textSizeBar.setProgress(100);
		}
		
		//保存设置
		SharedPreferences settings;
		SharedPreferences.Editor dataEditor;
		Iterator<?> iterator;
		Map.Entry<?,?> entry;
		settings = getSharedPreferences("setting", Context.MODE_PRIVATE);
		dataEditor = settings.edit();
		// Writes the size under "textSize", then runs the same copy-all-entries loop as
		// saveTraditionalMode for every other key.
		dataEditor.putInt("textSize", textSize);
		iterator = settings.getAll().entrySet().iterator();
		while (iterator.hasNext()) {
			entry = (Map.Entry<?,?>)iterator.next();
			if ( !((String)entry.getKey()).equals("textSize")) {
				if (entry.getValue() instanceof Integer) {
					dataEditor.putInt((String)entry.getKey(), Integer.parseInt(entry.getValue().toString()));
				} else if (entry.getValue() instanceof String) {
					dataEditor.putString((String)entry.getKey(), entry.getValue().toString());
				} else if (entry.getValue() instanceof Boolean) {
					dataEditor.putBoolean((String)entry.getKey(), Boolean.parseBoolean(entry.getValue().toString()));
				}// end set data value
			} //end not equals
		}// end while	
		dataEditor.commit();
		//refresh
		versionView.setTextSize(textSize);
	}// end saveTextSize

	/**
	 * 刷新字体大小
	 */
	final void refreshTextSize() {
		// Only the version text follows the saved size; the other labels keep their layout sizes.
		versionView.setTextSize(preferences.getTextSize());
	}
	
	/**
	 * 初始化进度条
	 */
	final void initViews() {
		progressLayout = (LinearLayout)findViewById(R.id.layout_progress);
		progressText = (TextView)findViewById(R.id.text_progress);		
		progressBar = (ProgressBar)findViewById(R.id.progress);
		// A maximum of 100 lets progress values be used as percentages.
		progressBar.setMax(100);
		progressBar.setVisibility(View.VISIBLE);
		
		progressDialog = new ProgressDialog(About.this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before any findViewById call, so the lookups below find their views.
		setContentView(R.layout.about);
		super.onCreate(savedInstanceState);
		
		// The mode and both downloaded flags are loaded before any view is bound, because
		// refreshTexts at the end of onCreate reads them.
		preferences = new Preferences(About.this);
		traditional = preferences.isTraditionalMode();
		resourceDownloaded = preferences.isResourceDownloaded();
		voiceDownloaded = isVoiceDownloaded();
		
		backView = (ImageView)findViewById(R.id.back);
		backView.setOnClickListener(new AboutCloseListener(About.this));
		wordCatalogView = (TextView)findViewById(R.id.label_word);
		wordCatalogView.setOnClickListener(new OpenWordCatalogFromAboutListener(About.this));
		expressionCatalogView = (TextView)findViewById(R.id.label_expression);
		expressionCatalogView.setOnClickListener(new OpenExpressionCatalogFromAboutListener(About.this));
		idiomCatalogView = (TextView)findViewById(R.id.label_idiom);
		idiomCatalogView.setOnClickListener(new OpenIdiomCatalogFromAboutListener(About.this));
		storyCatalogView = (TextView)findViewById(R.id.label_story);
		storyCatalogView.setOnClickListener(new OpenStoryCatalogFromAboutListener(About.this));
		// Runs before any button listener is attached, so the progress views and the dialog
		// already exist when a download can start.
		initViews();
		
		languageLabel = (TextView)findViewById(R.id.label_language);
		languageGroup = (RadioGroup)findViewById(R.id.group_language);
		simplifiedButton = (RadioButton)findViewById(R.id.radio_simplified);
		traditionalButton = (RadioButton)findViewById(R.id.radio_traditional);
		languageGroup.setOnCheckedChangeListener(new AboutRadioCheckedListener(About.this));
		
		textSizeLabel = (TextView)findViewById(R.id.label_text_size);
		
		versionView = (TextView)findViewById(R.id.label_version);
		
		textSizeBar = (SeekBar)findViewById(R.id.text_size_bar);
		int progress = 0;
		// Reverses the saveTextSize mapping so the bar opens at the stored step. A size outside
		// the five known values, such as 16, puts the bar at the middle step, 50.
		switch (preferences.getTextSize()) {
			case 12:
				progress = 0;
				break;
			case 14:
				progress = 25;
				break;
			case 15:
				progress = 50;
				break;
			case 18:
				progress = 75;
				break;
			case 21:
				progress = 100;
				break;
			default:
				progress = 50;
				break;
		}
		textSizeBar.setProgress(progress);
		textSizeBar.setOnSeekBarChangeListener(new AboutSeekBarListener(About.this));
		
		//资源包下载按钮
		dictDownloadButton = (Button)findViewById(R.id.button_dict_download);
		//若未下载
		if (! resourceDownloaded) {
			// The listener is chosen once, here. dictDownloadButton is private and nothing else in
			// this class sets its listener, so the click behaviour follows the flag read at
			// creation.
			dictDownloadButton.setOnClickListener(new AboutDownloadClickListener(About.this));
		}
		else {
			dictDownloadButton.setOnClickListener(new AboutDictionaryRedownloadListener(About.this));
		}
		//语音下载按钮  
        voiceDownloadButton = (Button)findViewById(R.id.button_download);
		//若未下载
		if (! voiceDownloaded) {
			// Same choice for the voice pack button, based on voiceDownloaded.
			voiceDownloadButton.setOnClickListener(new AboutVoicePackDownloadListener(About.this));
		} else {
			voiceDownloadButton.setOnClickListener(new AboutVoicePackRedownloadListener(About.this));
		}
		
		//网址
		websiteLabel = (TextView)findViewById(R.id.website_label);
		websiteView = (TextView)findViewById(R.id.website);
		//设置网址样式
		SpannableString s = new SpannableString("http://www.dict-studio.example");
		s.setSpan(new URLSpan("http://www.dict-studio.example"), 0, "http://www.dict-studio.example".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 0, "http://www.dict-studio.example".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		websiteView.setText(s);
		// Without LinkMovementMethod a tap on the TextView would not reach the URLSpan.
		websiteView.setMovementMethod(LinkMovementMethod.getInstance());
		
		rateView = (TextView)findViewById(R.id.label_rate);
		rateView.setOnClickListener(new AboutActionListener(About.this));
		
		refreshTexts();
		refreshTextSize();
	}// end onCreate
	
	/**
	 * 创建菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Id 0 is the value onMenuItemSelected checks to close the screen.
		menu.addSubMenu(0, 0, 0, "返回");
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * 菜单项被击
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			case 0:
				// finish closes this screen, then the call still goes on to the superclass
				// handler.
				finish();
				break;
		}// end switch
		return super.onMenuItemSelected(featureId, item);
	}// end onMenuItemSelected

	@Override
	protected void onPause() {
		// The analytics pause call is paired with the resume call in onResume.
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
