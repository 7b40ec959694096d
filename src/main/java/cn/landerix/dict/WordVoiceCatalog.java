package cn.landerix.dict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 汉字目录页面（通过拼音查找）
 */
public class WordVoiceCatalog extends Activity{

	/**
	 * Pinyin lookup screen built around a grid of initial letters, a filter box and a result list.
	 * searchPhonetic lowercases the input, picks the string-array resource for its first letter
	 * and keeps every pinyin that begins with the input. It shows the matches through
	 * PhoneticListAdapter in place of the letter grid, or the empty message when none match. Back
	 * first hides a visible result list or message and brings the grid back, and finishes only
	 * when neither is showing. Labels follow the traditional-mode preference, which is reread on
	 * every resume.
	 */
	EditText searchInput = null;
	ImageView searchButton = null;

	private TextView labelOne;
	private TextView labelTwo;
	private TextView labelThree;
	private TextView labelFour;

	private TextView labelFive;
	private TextView labelSix;
	private TextView labelSeven;
	private TextView labelEight;

	GridView letterGrid;
	TextView emptyMessage;
	/**
	 * Assigned only in hideResultList at the end of onCreate, so onKeyDown checks it for null.
	 */
	ListView resultList;

	/**
	 * Set only by the menu handler, to the About intent.
	 */
	Intent intent;
    Preferences preferenceStore;
    boolean chineseMode = false;

	/**
	 * Also finds emptyMessage and sets its text from chineseMode, so onCreate loads the preference
	 * first; refreshLabels does not update this text later.
	 */
	private final void bindLabelButtons() {
        ((ImageView) this.findViewById(R.id.imgBackFromVoiceCatalog)).setOnClickListener(new FinishVoiceListener(this));

        labelOne = (TextView) this.findViewById(R.id.lbFirstRow);

		labelTwo = (TextView) this.findViewById(R.id.lbSecondRow);
		labelTwo.setOnClickListener(new OpenExpressionFromVoiceListener(this));

		labelThree = (TextView) this.findViewById(R.id.lbThirdRow);
		labelThree.setOnClickListener(new OpenIdiomFromVoiceListener(this));

		labelFour = (TextView) this.findViewById(R.id.lbForthRow);
		labelFour.setOnClickListener(new OpenStoryCatalogFromVoiceListener(this));

		labelFive = (TextView) this.findViewById(R.id.lbFifth);
		labelFive.setOnClickListener(new OpenWordListFromVoiceListener(this));

		labelSix = (TextView) this.findViewById(R.id.lbSixth);
		labelSix.setOnClickListener(new OpenWordVoiceCatalogListener(this));

		labelSeven = (TextView) this.findViewById(R.id.lbSeventh);
		labelSeven.setOnClickListener(new OpenWordRadicalCatalogListener(this));

		labelEight = (TextView) this.findViewById(R.id.lbEighth);
		labelEight.setOnClickListener(new OpenWubiIndexFromVoiceListener(this));
		
		emptyMessage = (TextView) this.findViewById(R.id.lblWordCatalogMessage);
		emptyMessage.setText(Strings.noContentFound(chineseMode));
	}

    /**
     * 按照拼音前缀查找
     * @param phonetic 拼音前缀
     */
    @SuppressLint("DefaultLocale")
	final void searchPhonetic(String phonetic) {
		// Null or empty input returns without changing any view.
		if (phonetic == null || phonetic.length() == 0) {
			return;
		}

		// Lowercased so typed capitals compare in lower case, e.g. "ZH" is searched as "zh".
		phonetic = phonetic.toLowerCase();
		String flagChar = phonetic.substring(0, 1);

		// 注意：i、u、v不作为声母
		if (flagChar.equals("i") || flagChar.equals("u") || flagChar.equals("v")){
			return;
		}

		String[] voiceArray = null;

		// One string array per first letter; any other first character, such as a digit, leaves
		// voiceArray null, and nothing is shown or hidden.
		if (flagChar.equals("a")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_a);
		} else if (flagChar.equals("b")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_b);
		} else if (flagChar.equals("c")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_c);
		} else if (flagChar.equals("d")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_d);
		} else if (flagChar.equals("e")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_e);
		} else if (flagChar.equals("f")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_f);
		} else if (flagChar.equals("g")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_g);
		} else if (flagChar.equals("h")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_h);
		} else if (flagChar.equals("j")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_j);
		} else if (flagChar.equals("k")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_k);
		} else if (flagChar.equals("l")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_l);
		} else if (flagChar.equals("m")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_m);
		} else if (flagChar.equals("n")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_n);
		} else if (flagChar.equals("o")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_o);
		} else if (flagChar.equals("p")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_p);
		} else if (flagChar.equals("q")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_q);
		} else if (flagChar.equals("r")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_r);
		} else if (flagChar.equals("s")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_s);
		} else if (flagChar.equals("t")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_t);
		} else if (flagChar.equals("w")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_w);
		} else if (flagChar.equals("x")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_x);
		} else if (flagChar.equals("y")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_y);
		} else if (flagChar.equals("z")) {
			voiceArray = getResources().getStringArray(R.array.voice_char_z);
		}

		// 搜索前缀
		if (voiceArray != null) {
			ArrayList<HashMap<String, String>> myData = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < voiceArray.length; i++) {
				// The length test runs first so substring cannot go past the entry's end; for
				// example, "zh" matches "zhang" but not "z". Each hit stores the typed prefix as
				// VALUE and the full pinyin as PHONETIC.
				if (phonetic.length() <= voiceArray[i].length() && phonetic.equals(voiceArray[i].substring(0,phonetic.length()))) {
					HashMap<String, String> newItem = new HashMap<String, String>();
					newItem.put("VALUE", phonetic);
					newItem.put("PHONETIC", voiceArray[i]);
					myData.add(newItem);
				}
			}

			// 数据为空，提示没有匹配到内容
			if (myData.size() == 0) {
				// With no match, both list and grid are hidden and only the message shows, which
				// the back key later turns back into the grid.
				resultList.setVisibility(View.GONE);
                letterGrid.setVisibility(View.GONE);
                emptyMessage.setVisibility(View.VISIBLE);
				return;
			}

			// A new adapter per search replaces earlier results rather than adding to them.
			resultList.setAdapter(new PhoneticListAdapter(this,myData));
			resultList.setVisibility(View.VISIBLE);
            letterGrid.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.GONE);
		}
	}

	// 绑定搜索输入框
	private final void bindSearch() {
		searchInput = (EditText) this.findViewById(R.id.edtVoiceCatalogFilter);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	// 绑定查询按钮
	private final void bindSearchButton() {
		searchButton = (ImageView) this.findViewById(R.id.imgBackFromVoiceFilter);
		searchButton.setOnClickListener(new SearchVoiceListener(this));
	}

	// 设置各个标签的文字
	private final void refreshLabels() {
		// Needs the labels and searchInput bound first; runs at the end of onCreate and again on
		// each resume.
		labelOne.setText(Strings.labelDictionary(chineseMode));
		labelTwo.setText(Strings.labelWordDictionary(chineseMode));
		labelThree.setText(Strings.labelIdiom(chineseMode));
		labelFour.setText(Strings.labelStory(chineseMode));

		labelFive.setText(Strings.labelCharacter(chineseMode) + Strings.labelSearch(chineseMode));
        labelSix.setText(Strings.labelPinyin() + Strings.labelSearch(chineseMode));
        labelSeven.setText(Strings.labelRadical() + Strings.labelSearch(chineseMode));
		labelEight.setText(Strings.labelStrokeCode(chineseMode) + Strings.labelSearch(chineseMode));

        searchInput.setHint(Strings.hintPinyinInput(chineseMode));
	}
	
	// 绑定字母表
    private final void bindLetterGrid() {
        // Builds 23 rows, A to Z without I, U and V, each mapping key LETTER into the text view of
        // the grid_word_radical layout.
        letterGrid = (GridView) this.findViewById(R.id.grdLetters);

        ArrayList<HashMap<String, String>> myData = new ArrayList<HashMap<String, String>>();

        HashMap<String, String> item = new HashMap<String, String>();
        item.put("LETTER", "A");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "B");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "C");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "D");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "E");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "F");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "G");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "H");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "J");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "K");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "L");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "M");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "N");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "O");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "P");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "Q");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "R");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "S");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "T");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "W");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "X");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "Y");
        myData.add(item);

        item = new HashMap<String, String>();
        item.put("LETTER", "Z");
        myData.add(item);

        SimpleAdapter sa = new SimpleAdapter(this, myData, R.layout.grid_word_radical,
                new String[] {"LETTER"}, new int[] {R.id.txtGridWordRadicalItem});

        letterGrid.setAdapter(sa);
        // Taps on a letter are handled by VoiceLetterClickListener, which gets this activity.
        letterGrid.setOnItemClickListener(new VoiceLetterClickListener(this));
    }
    
    //隐藏搜索结果的ListView控件
    private final void hideResultList(){
    	// The list is looked up only here, so it stays null until onCreate reaches its last step.
    	resultList = (ListView) this.findViewById(R.id.lvwVoiceCatalog);
        resultList.setVisibility(View.GONE);
    }


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.wordvoicecatalog);

		super.onCreate(savedInstanceState);

        // Loaded before bindLabelButtons, which already uses chineseMode for the empty-message
        // text.
        preferenceStore = new Preferences(this);
        chineseMode = preferenceStore.isTraditionalMode();

		// 绑定按钮单击事件
		this.bindLabelButtons();

		// 输入框输入处理
		bindSearch();

		// 查询按钮事件处理
		bindSearchButton();

		// Must follow bindSearch, since it sets the hint on searchInput.
		refreshLabels();

        //字母网格
        bindLetterGrid();

        //搜索列表默认隐藏
        hideResultList();
	}

	/* Creates the menu items */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id onMenuItemSelected checks; its handler opens About.
		menu.addSubMenu(0,1,1, Strings.settings(chineseMode)).setIcon(getResources().getDrawable(R.drawable.ic_launcher_preferences));

		return super.onCreateOptionsMenu(menu);
	}
	
	/* 回退按钮处理 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// Only the back key's down event is handled here; other keys and actions go to the
		// superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			// 查询结果是否显示，显示状态优先消失
            if (resultList != null && resultList.getVisibility() == View.VISIBLE) {
                resultList.setVisibility(View.GONE);
                letterGrid.setVisibility(View.VISIBLE);
            }else if(emptyMessage != null && emptyMessage.getVisibility() == View.VISIBLE){
                emptyMessage.setVisibility(View.GONE);
                letterGrid.setVisibility(View.VISIBLE);
            }else{
                this.finish();
            }

			// The handled back press is reported as consumed so the default handling does not also
			// act on it.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/* Handles item selections */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if(item.getItemId() == 1){
			intent = new Intent(this, About.class);
			this.startActivity(intent);
		}

		return super.onMenuItemSelected(featureId, item);
	}
	
    @Override
    protected void onPause(){
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on resume relabels the page after the mode was changed on another screen.
        chineseMode = preferenceStore.isTraditionalMode();
        refreshLabels();

        MobclickAgent.onResume(this);
    }	
}
