/*
 * Runs the home screen: catalog and search tabs, a search box and an eight-cell menu grid, with
 * every label in simplified or traditional form. onCreate binds the tab views, reads the mode,
 * gets the ad manager, opens the "setting" preferences and may start a version check. onResume
 * re-reads the mode and rebuilds the labels, the search button listener and the grid, so a mode
 * change made on the About screen (opened from the options menu) shows when the user comes back. A
 * second back press within two seconds ends the process.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActivityMain extends Activity {
	/**
	 * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
	 * the first press always shows it.
	 */
	private long lastBackPressTime = 0; //连续按返回键时间间隔计算
	Intent intent = null; //选项菜单
	private TextView mainWordCatalogView = null; //单字
	private TextView expressionView = null; //词组
	private TextView idiomView = null; //成语
	private TextView storyView = null; //成语故事
	private TextView wordView = null; //按单字查询
	private TextView wordVoiceView = null; //按拼音查询
	private TextView wordRadicalView = null; //按部首查询
	private TextView wordCatalogKindView = null; //单字分类
	EditText searchEdit = null; //搜索文本框
	private ImageView searchButton = null; //搜索按钮
	boolean traditional = false; //简繁体判断
	/**
	 * Uses the views found in bindCatalogViews and the searchEdit field, both set in onCreate,
	 * which runs before onResume calls this.
	 */
	private final void updateTexts() {
		//搜索标题
		searchEdit.setHint(Strings.hintCharacterInput(traditional));
		//目录选项卡
		mainWordCatalogView.setText(Strings.labelDictionary(traditional));
		expressionView.setText(Strings.labelWordDictionary(traditional));
		idiomView.setText(Strings.labelIdiom(traditional));
		storyView.setText(Strings.labelStory(traditional));
		//查询选项卡
		wordView.setText(Strings.labelCharacter(traditional) + Strings.labelSearch(traditional));
		// The pinyin and radical prefixes are taken from Strings without the mode, and only the
		// "search" suffix changes with it.
		wordVoiceView.setText(Strings.labelPinyin() + Strings.labelSearch(traditional));
		wordRadicalView.setText(Strings.labelRadical() + Strings.labelSearch(traditional)); //部首
		wordCatalogKindView.setText(Strings.labelStrokeCode(traditional) + Strings.labelSearch(traditional)); 
	} //end UpdateTexts
	
	/**
	 * 绑定目录标签
	 */
	private final void bindCatalogViews() {
		//单字目录
		mainWordCatalogView = (TextView)findViewById(R.id.main_word_catalog);
		// Each tab gets its own listener class holding this activity.
		mainWordCatalogView.setOnClickListener(new OpenMainWordCatalogListener(ActivityMain.this));
		//词组
		expressionView = (TextView)findViewById(R.id.expressions);
		expressionView.setOnClickListener(new ExpressionCatalogClickListener(ActivityMain.this));
		//成语
		idiomView = (TextView)findViewById(R.id.idiom);
		idiomView.setOnClickListener(new IdiomCatalogClickListener(ActivityMain.this));
		//成语故事
		storyView = (TextView)findViewById(R.id.story);
		storyView.setOnClickListener(new StoryCatalogClickListener(ActivityMain.this));
		//按单字
		wordView = (TextView)findViewById(R.id.word_search);
		wordView.setOnClickListener(new WordCatalogClickListener(ActivityMain.this));
		//按拼音
		wordVoiceView = (TextView)findViewById(R.id.word_voice_search);
		wordVoiceView.setOnClickListener(new WordVoiceCatalogClickListener(ActivityMain.this));
		//按部首
		wordRadicalView = (TextView)findViewById(R.id.word_radical_search);
		wordRadicalView.setOnClickListener(new WordRadicalCatalogClickListener(ActivityMain.this));
		//按分类
		wordCatalogKindView = (TextView)findViewById(R.id.word_catalog_search);
		wordCatalogKindView.setOnClickListener(new WordCatalogKindClickListener(ActivityMain.this));
	} //end bindCatalogViews
	
	/**
	 * 设置网格
	 */
	private final void setupGrid() {
		//九宫格
		GridView grid = (GridView)findViewById(R.id.main_menu);
		//数据项.
        ArrayList<Map<String,Object>> data=new ArrayList<Map<String,Object>>();
        // The order of the maps sets the grid positions 0 to 7. Each map holds an "iv" drawable id
        // and a "tv" label, the two keys the adapter below reads.
        Map<String,Object> item0 = new HashMap<String,Object>();
        item0.put("iv", R.drawable.rc65); //0
        item0.put("tv", Strings.labelChineseDictionary(traditional));
        data.add(item0);
        Map<String,Object> item1 = new HashMap<String,Object>();
        item1.put("tv", Strings.labelXinhuaDictionary(traditional)); //默认简体
        // Only cells 1 and 2 switch to a different image in traditional mode; the other cells use
        // one image for both modes.
        if (! traditional) {
        	item1.put("iv", R.drawable.dictionary_33); //1
        } else {
        	item1.put("iv", R.drawable.dictionary_33_traditional); //1 
        }
        data.add(item1);
        Map<String,Object> item2 = new HashMap<String,Object>();
        item2.put("tv", Strings.labelIdiom(traditional) + Strings.labelWordDictionary(traditional)); //默认简体
        if (! traditional) {
        	item2.put("iv", R.drawable.expression_search_48); //2
        } else {
        	item2.put("iv", R.drawable.expression_search_48_traditional); //2 
        }
        data.add(item2);
        Map<String,Object> item3 = new HashMap<String,Object>();
        item3.put("tv", Strings.labelIdiom(traditional) + Strings.labelStory(traditional)); //默认简体
        item3.put("iv", R.drawable.story_search_48); //3
        data.add(item3);
        Map<String,Object> item4 = new HashMap<String,Object>();
        item4.put("tv", Strings.labelVocabularyBook(traditional));
        item4.put("iv", R.drawable.character_48); //4 
        data.add(item4);
        Map<String,Object> item5 = new HashMap<String,Object>();
        item5.put("tv", Strings.labelFeedback(traditional));
        item5.put("iv", R.drawable.feedback_48); //5 
        data.add(item5);
        Map<String,Object> item6 = new HashMap<String,Object>();
        item6.put("tv", Strings.labelOptions(traditional));
        item6.put("iv", R.drawable.option_48); //6
        data.add(item6);
        Map<String,Object> item7 = new HashMap<String,Object>();
        item7.put("tv", Strings.labelMoreApps(traditional));
        item7.put("iv", R.drawable.more_48); //7
        data.add(item7);
        // SimpleAdapter pairs the keys with view ids by index: "iv" fills view_cell_image and "tv"
        // fills view_cell_label.
        SimpleAdapter adapter = new SimpleAdapter(this, 
    			data, R.layout.menu_item, new String[]{"iv","tv"},
    			new int[]{R.id.view_cell_image,R.id.view_cell_label});
        grid.setAdapter(adapter);
        // The grid is rebuilt on every onResume, so its labels and images follow the mode read
        // there.
        grid.setOnItemClickListener(new MainMenuItemClickListener(ActivityMain.this));
	} //end setupGrid
	
	/**
	 * 搜索按钮监听
	 */
	private final void bindSearchButton() {
		// Called from onResume, so each resume replaces the earlier listener with a new one.
		searchButton = (ImageView)findViewById(R.id.search_button);
		searchButton.setOnClickListener(new MainSearchClickListener(ActivityMain.this));
	} //end bindSearchButton
	
	Preferences preferences;
	VersionCheckTask versionTask;
	/**
	 * 版本检查
	 */
	private final void checkVersion() {
		//如果网络通畅
		if (AppUtils.isWifiConnected(ActivityMain.this)
				|| AppUtils.isNetworkAvailable(ActivityMain.this)) {
			// The check needs either Wi-Fi or another network. Calendar.DATE is the day of the
			// month (1–31), so the default 0 for a missing key never matches and the check runs.
			Calendar calendar = Calendar.getInstance();
			if (settings.getInt("donnt_ver_date", 0) != calendar.get(Calendar.DATE)) 
			{
				//版本检查
				versionTask = new VersionCheckTask(ActivityMain.this);
				// The task gets this activity and a single argument, 0.
				versionTask.execute(new Integer[] {0});
			}
		}// end if 
	}// end checkVersion
	
	/**
	 * Assigned in onCreate before checkVersion reads it; saveVersionCheckDate also depends on that
	 * assignment having run.
	 */
	SharedPreferences settings;
	/**
	 * 保存版本检测日期
	 */
	final void saveVersionCheckDate() {
		// Stores today's day of the month under "donnt_ver_date", the value checkVersion compares
		// with to skip the check.
		Calendar calendar = Calendar.getInstance();
		SharedPreferences.Editor dataEditor = settings.edit();
		//记录不用提示的日期...按天计算
		dataEditor.putInt("donnt_ver_date", calendar.get(Calendar.DATE));
		// Puts every other String, Integer or Boolean entry back with its current value before the
		// commit; entries of other types are skipped.
		Iterator<?> iterator = settings.getAll().entrySet().iterator();
		Map.Entry<?,?> entry;
		while (iterator.hasNext()) {
			entry = (Map.Entry<?,?>)iterator.next();
			if ( !((String)entry.getKey()).equals("donnt_ver_date"))
			{
				//填写原始数据
				if (entry.getValue() instanceof String) {
					dataEditor.putString((String)entry.getKey(), entry.getValue().toString());
				} else if (entry.getValue() instanceof Integer) {
					dataEditor.putInt((String)entry.getKey(), 
							Integer.parseInt(entry.getValue() + ""));
				} else if (entry.getValue() instanceof Boolean) {
					dataEditor.putBoolean((String)entry.getKey(), 
							Boolean.parseBoolean(entry.getValue().toString()));
				}
			}//end if 
		}// end while 	
		dataEditor.commit();
	}// end saveVersionCheckDate
	
	/**
	 * 打开软件下载页面
	 */
	final void openDownload() {
		// Runs only when a network is present. The extra key "DownLoadFileName" must match the key
		// DownloadActivity reads, or that screen shows an error and closes.
		if (AppUtils.isNetworkAvailable(ActivityMain.this) || AppUtils.isWifiConnected(ActivityMain.this)) {
			final Intent intent = new Intent(ActivityMain.this, DownloadActivity.class);
			intent.putExtra("DownLoadFileName", "skyonedict.apk");
			startActivity(intent);
		} //end if
	} //end openDownload
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_grid);
		
		// The mode read here serves onCreate; onResume reads it again each time the screen
		// returns.
		preferences = new Preferences(ActivityMain.this);
		traditional = preferences.isTraditionalMode();
		//编辑框
		searchEdit = (EditText)findViewById(R.id.search_edit);
		//目录按钮
		bindCatalogViews();
		
		//广告
		adManager = AdManager.getInstance(ActivityMain.this);
		
		// Must come before checkVersion, which reads settings.
		settings = getSharedPreferences("setting", MODE_PRIVATE);
		checkVersion();
	}// end onCreate

	/**
	 * 创建选项菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the case onMenuItemSelected handles by opening About.
		menu.addSubMenu(0, 1, 1, 
				Strings.settings(traditional)).setIcon(getResources().getDrawable(R.drawable.help));
		return super.onCreateOptionsMenu(menu);
	} // end onCreateOptionsMenu

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at time t shows the hint and stores t; a press at t+1500 ms ends
			// the process, while one at t+2500 ms shows the hint again and restarts the window.
			// Returning true consumes the key in both cases.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), Strings.exitPressAgain(traditional) + Strings.labelXinhuaOffline(traditional), 
                		Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
            	//退出
            	System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
	}

	/**
	 * 处理选项菜单
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			//打开关于页面
			case 1:
				// Opens the About screen; on return, onResume applies any mode change made there.
				intent = new Intent(ActivityMain.this, About.class);
				startActivity(intent);
				break;
		}// end switch
		return super.onMenuItemSelected(featureId, item);
	}// end onMenuItemSelected
	
	/**
	 * Holds the instance that AdManager.getInstance returns in onCreate.
	 */
	AdManager adManager = null; //广告管理器

	/** 
     * 使用统计方法及特殊事件处理
     */ 
	@Override
	protected void onPause() {
		//使用统计
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// After the superclass call, the mode is re-read first, because the labels, the search
		// button and the grid built next all depend on it.
		super.onResume();
		
		//获得繁简体设置判断
		traditional = preferences.isTraditionalMode(); 
		
		//更新标题
		updateTexts();
		
		//搜索按钮
		bindSearchButton();
		
		//表格
		setupGrid();
		
		//使用统计
		MobclickAgent.onResume(this);
	}// end onResume
	
}// end ActivityMain
