/*
 * Shows one radical's page: a grid with the radical itself, then each stroke entry listed under it
 * in the bundled radical XML, plus navigation labels and a filter box. onCreate only finds views
 * and wires listeners. onResume rereads the traditional-mode preference and relabels. It then
 * loads the radical from the launching intent's "VALUE" extra when that extra is exactly one
 * character. loadRadical fills strokeGrid through RadicalStrokeAdapter and hides emptyMessage, or
 * hides the grid and shows the message with a no-content or error text.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * 汉字部首的独立页面，参数为一个部首字
 *
 */
public class WordRadicalItem extends Activity {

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

	private GridView strokeGrid;
	private TextView emptyMessage;

	/**
	 * Starts as the launching intent; choosing menu item 1 replaces it with an About intent that
	 * has no extras. On the next resume, no radical is loaded and the grid keeps its earlier
	 * content.
	 */
	Intent intent;
	Preferences preferenceStore;

	/**
	 * Traditional-mode flag that picks every label's text; reread in onResume.
	 */
	boolean chineseMode = false;

	/**
	 * Must run before refreshLabels, which sets text on all eight labels; labelOne gets no click
	 * listener.
	 */
	private final void bindLabelButtons() {
		((ImageView) this.findViewById(R.id.imgBackFromRadicalItemToHome))
				.setOnClickListener(new FinishItemClickListener(this));

		labelOne = (TextView) this.findViewById(R.id.btnCharacter);

		labelTwo = (TextView) this.findViewById(R.id.btnWordlLabel);
		labelTwo.setOnClickListener(new OpenExpressionFromItemListener(this));

		labelThree = (TextView) this.findViewById(R.id.btnIdiom);
		labelThree.setOnClickListener(new OpenIdiomFromItemListener(this));

		labelFour = (TextView) this.findViewById(R.id.btnStory);
		labelFour.setOnClickListener(new OpenStoryFromItemListener(this));

		labelFive = (TextView) this.findViewById(R.id.lbRadicalItemFifth);
		labelFive.setOnClickListener(new OpenWordListFromItemListener(this));

		labelSix = (TextView) this.findViewById(R.id.lbRadicalItemSixth);
		labelSix.setOnClickListener(new OpenVoiceFromItemListener(this));

		labelSeven = (TextView) this.findViewById(R.id.lbRadicalItemSeventh);
		labelSeven.setOnClickListener(new OpenRadicalFromItemListener(this));

		labelEight = (TextView) this.findViewById(R.id.lbRadicalItemEighth);
		labelEight.setOnClickListener(new OpenWubiIndexFromItemListener(this));
	}

	private final void loadRadical(String radical) {
		// The list is seeded with the radical itself at stroke "0". A radical with no XML items
		// therefore yields one element, which the size check below treats as empty.
		ArrayList<HashMap<String, String>> myData = new ArrayList<HashMap<String, String>>();

		// 第一个数据是部首本字，标记为0画
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("RADICAL", radical);
		item.put("STROKE", "0");
		myData.add(item);

		XmlResourceParser xmlPullParser = getResources().getXml(R.xml.radical);

		try {
			// inRadical turns on at a radical tag whose first attribute equals the argument and
			// off at any closing radical tag, so only item tags inside the matching element are
			// collected.
			int eventType = xmlPullParser.getEventType();
			boolean inRadical = false;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = xmlPullParser.getName();
					if (tagName.equals("radical")) {
						// The attribute is read by position 0, whatever its name.
						String radicalInTag = xmlPullParser.getAttributeValue(0);
						if (radicalInTag.equals(radical)) {
							inRadical = true;
						}
					}

					if (inRadical && tagName.equals("item")){
						HashMap<String, String> newItem = new HashMap<String, String>();
						newItem.put("RADICAL", radical);
						// nextText reads the item's text and leaves the parser on its end tag, so
						// the next() below continues after the item; for example, an item holding
						// 3 adds RADICAL=radical, STROKE="3".
						newItem.put("STROKE", xmlPullParser.nextText());
						myData.add(newItem);
					}
					break;

				case XmlPullParser.END_TAG:
					if (xmlPullParser.getName().equals("radical")) {
						inRadical = false; // Tag结束
					}
					break;
				}

				eventType = xmlPullParser.next();
			}

			// A size of one means only the seed entry exists, so the grid is hidden and the
			// no-content text is shown.
			if (myData.size() <= 1) {
				strokeGrid.setVisibility(View.GONE);
				emptyMessage.setText(Strings.noContentFound(chineseMode));
				emptyMessage.setVisibility(View.VISIBLE);
				return;
			}

			strokeGrid.setAdapter(new RadicalStrokeAdapter(this,myData, chineseMode));
			strokeGrid.setVisibility(View.VISIBLE);
			emptyMessage.setVisibility(View.GONE);
		} catch (Exception e) {
			// Any parse failure swaps the grid for the error tag followed by the exception
			// message.
			strokeGrid.setVisibility(View.GONE);
			emptyMessage.setText(Strings.errorTag() + ":" + e.getMessage());
			emptyMessage.setVisibility(View.VISIBLE);
		} finally {
			// Runs on every path, including the early return when nothing matched.
			xmlPullParser.close();
		}
	}

	// 绑定搜索输入框
	private final void bindSearch() {
		// RadicalInputWatcher receives this activity so it can react to typing in the filter box.
		searchInput = (EditText) this.findViewById(R.id.edtRadicalFilter);

		searchInput.addTextChangedListener(new RadicalInputWatcher(this));
	}

	// 绑定查询按钮
	private final void bindSearchButton() {
		// This image view serves as the search trigger through SearchRadicalItemListener.
		searchButton = (ImageView) this.findViewById(R.id.imgBackFromDictRadical);
		searchButton.setOnClickListener(new SearchRadicalItemListener(this));
	}

	// 设置各个标签的文字
	private final void refreshLabels() {
		// Needs bindLabelButtons and bindSearch to have run, since it touches every label and the
		// search input.
		labelOne.setText(Strings.labelDictionary(chineseMode));
		labelTwo.setText(Strings.labelWordDictionary(chineseMode));
		labelThree.setText(Strings.labelIdiom(chineseMode));
		labelFour.setText(Strings.labelStory(chineseMode));

		labelFive.setText(Strings.labelCharacter(chineseMode) + Strings.labelSearch(chineseMode));
		labelSix.setText(Strings.labelPinyin() + Strings.labelSearch(chineseMode));
		labelSeven.setText(Strings.labelRadical() + Strings.labelSearch(chineseMode));
		labelEight.setText(Strings.labelStrokeCode(chineseMode) + Strings.labelSearch(chineseMode));

		searchInput.setHint(Strings.hintRadicalInput(chineseMode));
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.radicalitem);

		super.onCreate(savedInstanceState);

		preferenceStore = new Preferences(this);
		// The Preferences object is kept so onResume can reread the mode after other screens
		// change it.
		chineseMode = preferenceStore.isTraditionalMode();

		intent = getIntent();

		// Both views must be found here because loadRadical, called from onResume, writes to them.
		strokeGrid = (GridView) this.findViewById(R.id.grdRadicalStroke);
		emptyMessage = (TextView) this.findViewById(R.id.lblRadicalMessage);

		this.bindLabelButtons();

		// 输入框输入处理
		this.bindSearch();

		// 查询按钮事件处理
		this.bindSearchButton();
	}

	/* Creates the menu items */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id onMenuItemSelected matches; although labelled as settings, it opens
		// About.
		menu.addSubMenu(0,1,1, Strings.settings(chineseMode)).setIcon(getResources().getDrawable(R.drawable.ic_launcher_preferences));

		return super.onCreateOptionsMenu(menu);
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
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }

	@Override
	protected void onResume() {
		super.onResume();

		// Rereading on each resume lets a mode change made elsewhere relabel this page on return.
		chineseMode = preferenceStore.isTraditionalMode();
		refreshLabels();

		// Only a single-character VALUE is loaded; for example, one radical character loads, while
		// null, empty or two-character values leave the grid untouched.
		if (this.intent != null) {
			Bundle bundle = this.intent.getExtras();
			if (bundle != null) {
				// 获取传递的参数
				if (bundle.getString("VALUE") != null && bundle.getString("VALUE").length() == 1) {
					// 加载对应的部首信息
					loadRadical(bundle.getString("VALUE"));
				}
			}
		}
        MobclickAgent.onResume(this);
	}	
}
