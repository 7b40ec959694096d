/*
 * Shows the radical index. onCreate binds the navigation tabs, the four index links and the
 * radical input with its search image. Each onResume re-reads the script setting, relabels
 * everything and rebuilds the radical grid. The grid is fed a flat list of maps built from fifteen
 * string-array resources, one per stroke count, with each entry holding its count and its radical
 * text.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WordRadicalCatalog extends Activity {

	/**
	 * Reused each time the menu opens the About screen.
	 */
	Intent intent;
	private TextView tab1;
	private TextView tab2;
	private TextView tab3;
	private TextView tab4;
	private TextView linkCharacterBtn;
	private TextView linkPinyinIndexBtn;
	private TextView linkRadicalBtn;
	private TextView linkWubiIndexBtn;
	/**
	 * Bound once in onCreate; its hint follows the script setting on every resume.
	 */
	EditText radicalEdit = null;
	ImageView searchButton = null;
	boolean traditional = false;

	Preferences prefs;

	/**
	 * Tab one gets no listener. The other three tabs and the four index links each get a listener
	 * built around this activity. Their texts are set later, in updateLabels.
	 */
	private final void initTabs() {

		ImageView returnBtn = (ImageView) findViewById(R.id.stroke_catalog_return_btn);
		returnBtn.setOnClickListener(new FinishRadicalCatalogListener(this));

		tab1 = (TextView) findViewById(R.id.stroke_catalog_tab_one);
		tab2 = (TextView) findViewById(R.id.stroke_catalog_tab_two);
		tab2.setOnClickListener(new WordRadicalCatalogExpressionListener(this));

		tab3 = (TextView) findViewById(R.id.stroke_catalog_tab_three);
		tab3.setOnClickListener(new WordRadicalCatalogIdiomListener(this));

		tab4 = (TextView) findViewById(R.id.stroke_catalog_tab_four);
		tab4.setOnClickListener(new WordRadicalCatalogStoryListener(this));

		linkCharacterBtn = (TextView) findViewById(R.id.link_stroke_count_btn);
		linkCharacterBtn.setOnClickListener(new OpenWordListListener(this));

		linkPinyinIndexBtn = (TextView) findViewById(R.id.link_pinyin_index_btn);
		linkPinyinIndexBtn.setOnClickListener(new OpenVoiceCatalogListener(this));

		linkRadicalBtn = (TextView) findViewById(R.id.link_radical_btn);
		linkRadicalBtn.setOnClickListener(new OpenRadicalCatalogListener(this));

		linkWubiIndexBtn = (TextView) findViewById(R.id.link_wubi_index_btn);
		linkWubiIndexBtn.setOnClickListener(new OpenWubiIndexListener(this));
	}

	private final void bindSearch() {
		radicalEdit = (EditText) findViewById(R.id.stroke_catalog_edit);
	}

	/**
	 * The listener is bound to the search image next to the radical input.
	 */
	private final void bindSearchButton() {
		searchButton = (ImageView) findViewById(R.id.stroke_catalog_backspace);
		searchButton.setOnClickListener(new SearchRadicalListener(this));
	}

	/**
	 * Each link label is its index name followed by the search word in the current script. The
	 * pinyin and radical names take no script argument, so they are the same in both modes.
	 */
	private final void updateLabels() {
		tab1.setText(Strings.labelDictionary(traditional));
		tab2.setText(Strings.labelWordDictionary(traditional));
		tab3.setText(Strings.labelIdiom(traditional));
		tab4.setText(Strings.labelStory(traditional));
		linkCharacterBtn.setText(Strings.labelCharacter(traditional) + Strings.labelSearch(traditional));
		linkPinyinIndexBtn.setText(Strings.labelPinyin() + Strings.labelSearch(traditional));
		linkRadicalBtn.setText(Strings.labelRadical() + Strings.labelSearch(traditional));
		linkWubiIndexBtn.setText(Strings.labelStrokeCode(traditional) + Strings.labelSearch(traditional));
		radicalEdit.setHint(Strings.hintRadicalInput(traditional));

	}

	/**
	 * Builds the list in stroke order from 1 to 15, keeping each array's resource order within its
	 * count, so every 1-stroke radical comes before any 2-stroke one. Each map holds "STROKE" as
	 * the unpadded count text, for example "10" and not "010", and "RADICAL" as the array item. An
	 * empty array adds nothing for its count.
	 */
	private final void loadRadicals() {
		ArrayList<Map<String, String>> data = new ArrayList<Map<String, String>>();

		String[] stroke01 = getResources().getStringArray(R.array.radical_stroke_01);
		for (int j = 0; j < stroke01.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "1");
			strokeMap.put("RADICAL", stroke01[j]);
			data.add(strokeMap);
		}

		String[] stroke02 = getResources().getStringArray(R.array.radical_stroke_02);
		for (int j = 0; j < stroke02.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "2");
			strokeMap.put("RADICAL", stroke02[j]);
			data.add(strokeMap);
		}

		String[] stroke03 = getResources().getStringArray(R.array.radical_stroke_03);
		for (int j = 0; j < stroke03.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "3");
			strokeMap.put("RADICAL", stroke03[j]);
			data.add(strokeMap);
		}

		String[] stroke04 = getResources().getStringArray(R.array.radical_stroke_04);
		for (int j = 0; j < stroke04.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "4");
			strokeMap.put("RADICAL", stroke04[j]);
			data.add(strokeMap);
		}

		String[] stroke05 = getResources().getStringArray(R.array.radical_stroke_05);
		for (int j = 0; j < stroke05.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "5");
			strokeMap.put("RADICAL", stroke05[j]);
			data.add(strokeMap);
		}

		String[] stroke06 = getResources().getStringArray(R.array.radical_stroke_06);
		for (int j = 0; j < stroke06.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "6");
			strokeMap.put("RADICAL", stroke06[j]);
			data.add(strokeMap);
		}

		String[] stroke07 = getResources().getStringArray(R.array.radical_stroke_07);
		for (int j = 0; j < stroke07.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "7");
			strokeMap.put("RADICAL", stroke07[j]);
			data.add(strokeMap);
		}

		String[] stroke08 = getResources().getStringArray(R.array.radical_stroke_08);
		for (int j = 0; j < stroke08.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "8");
			strokeMap.put("RADICAL", stroke08[j]);
			data.add(strokeMap);
		}

		String[] stroke09 = getResources().getStringArray(R.array.radical_stroke_09);
		for (int j = 0; j < stroke09.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "9");
			strokeMap.put("RADICAL", stroke09[j]);
			data.add(strokeMap);
		}

		String[] stroke10 = getResources().getStringArray(R.array.radical_stroke_10);
		for (int j = 0; j < stroke10.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "10");
			strokeMap.put("RADICAL", stroke10[j]);
			data.add(strokeMap);
		}

		String[] stroke11 = getResources().getStringArray(R.array.radical_stroke_11);
		for (int j = 0; j < stroke11.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "11");
			strokeMap.put("RADICAL", stroke11[j]);
			data.add(strokeMap);
		}

		String[] stroke12 = getResources().getStringArray(R.array.radical_stroke_12);
		for (int j = 0; j < stroke12.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "12");
			strokeMap.put("RADICAL", stroke12[j]);
			data.add(strokeMap);
		}

		String[] stroke13 = getResources().getStringArray(R.array.radical_stroke_13);
		for (int j = 0; j < stroke13.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "13");
			strokeMap.put("RADICAL", stroke13[j]);
			data.add(strokeMap);
		}

		String[] stroke14 = getResources().getStringArray(R.array.radical_stroke_14);
		for (int j = 0; j < stroke14.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "14");
			strokeMap.put("RADICAL", stroke14[j]);
			data.add(strokeMap);
		}

		String[] stroke15 = getResources().getStringArray(R.array.radical_stroke_15);
		for (int j = 0; j < stroke15.length; j += 1) {
			Map<String, String> strokeMap = new HashMap<String, String>();
			strokeMap.put("STROKE", "15");
			strokeMap.put("RADICAL", stroke15[j]);
			data.add(strokeMap);
		}

		// A new adapter, given the current script flag, replaces the old one on each resume.
		RadicalListAdapter adapter = new RadicalListAdapter(this, data, traditional);
		GridView grid = (GridView) findViewById(R.id.radical_grid);
		grid.setAdapter(adapter);
		grid.setVisibility(View.VISIBLE);
	}

	/**
	 * Only binds views; the labels and the grid are filled by onResume, which runs after this.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.radical_catalog_panel);
		super.onCreate(savedInstanceState);

		prefs = new Preferences(this);
		traditional = prefs.isTraditionalMode();

		initTabs();
		bindSearch();
		bindSearchButton();
	}

	/**
	 * The submenu id 1 added here is the id that onMenuItemSelected matches to open About.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SubMenu settingsMenu = menu.addSubMenu(0, 1, 1,
				Strings.settings(traditional));
		settingsMenu.setIcon(getResources().getDrawable(
				R.drawable.ic_menu_settings));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Opens About without finishing, so back returns to the radical index.
		if (item.getItemId() == 1) {
			intent = new Intent(this, About.class);
			startActivity(intent);
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Reports the pause to analytics after the superclass has paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * The script mode is re-read before relabelling and rebuilding, so a change made on another
	 * screen shows on return. The cost is that all fifteen arrays are read again on each resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		traditional = prefs.isTraditionalMode();

		updateLabels();
		loadRadicals();
		MobclickAgent.onResume(this);
	}
}
