/*
 * Shows a list of notebook entries under four tabs. onCreate reads the traditional-mode preference
 * and looks up the views. Every onResume reads that preference again, relabels the tabs, sets the
 * title and calls selectTab(0, null). selectTab records the chosen view in showView, highlights
 * the matching tab and calls loadData, which empties the list and starts a LoadBooksTask. The list
 * rows come from items and filterValue, which are passed to a new BookListAdapter on each refresh.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.landerix.dict.common.NoteBookDbHelper;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class NoteBook extends Activity {

	ListView listView;
	private TextView tabFirst, tabAll, tabSecond, tabThird, tabFourth;
	EditText searchBox;
	private ImageView searchBar;
	ImageView searchIcon, aboutView;
	LinearLayout bannerLayout;
	private TextView topTitle;
	TextView progressText;
	Preferences cfg;

	/**
	 * Tab selector read by selectTab: 1, 2 and 3 highlight the second, third and fourth tabs, and
	 * 0 or any other value highlights tabAll.
	 */
	int showView = 0;
	Object filterValue = null;
	ArrayList items = null;
	BaseAdapter adapter;
	HashMap params = null;
	NoteBookDbHelper dbHelper = null;
	SQLiteDatabase database = null;
	Cursor cursor = null;
	LoadBooksTask loadTask;
	/**
	 * Passed to every Strings call and to the adapter; it is read again on each resume so the
	 * labels follow the current setting.
	 */
	boolean traditional = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.notebook);
		super.onCreate(savedInstanceState);
		cfg = new Preferences(this);
		traditional = cfg.isTraditionalMode();
		initViews();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.booklist);

		searchBar = (ImageView) findViewById(R.id.search_bar);
		tabFirst = (TextView) findViewById(R.id.tab_first);
		tabAll = (TextView) findViewById(R.id.tab_all);
		tabSecond = (TextView) findViewById(R.id.tab_second);
		tabThird = (TextView) findViewById(R.id.tab_third);
		tabFourth = (TextView) findViewById(R.id.tab_fourth);
		searchBox = (EditText) findViewById(R.id.book_search);
		searchIcon = (ImageView) findViewById(R.id.book_search_icon);
		bannerLayout = (LinearLayout) findViewById(R.id.search_box);
		progressText = (TextView) findViewById(R.id.progress_text);

		// Click listeners are set on four of the tabs here, but none is set on tabFirst.
		searchIcon.setOnClickListener(new NoteBookSearchListener(this));
		searchBar.setOnClickListener(new CloseClickListener(this));
		tabAll.setOnClickListener(new ShowAllClickListener(this));
		tabSecond.setOnClickListener(new ShowWordsClickListener(this));
		tabThird.setOnClickListener(new ShowExpressionsClickListener(this));
		tabFourth.setOnClickListener(new ShowIdiomsClickListener(this));
	}

	/**
	 * All four tabs are first reset to the plain background, so exactly one ends up selected. For
	 * example, selectTab(2, null) highlights tabThird and then calls loadData(null).
	 */
	final void selectTab(int showView, Object keyword) {
		this.showView = showView;

		tabAll.setBackgroundResource(R.drawable.green_btn_bg);
		tabSecond.setBackgroundResource(R.drawable.green_btn_bg);
		tabThird.setBackgroundResource(R.drawable.green_btn_bg);
		tabFourth.setBackgroundResource(R.drawable.green_btn_bg);

		switch (this.showView) {
		case 1:
			tabSecond.setBackgroundResource(R.drawable.green_btn_sel);
			break;
		case 2:
			tabThird.setBackgroundResource(R.drawable.green_btn_sel);
			break;
		case 3:
			tabFourth.setBackgroundResource(R.drawable.green_btn_sel);
			break;
		default:
			tabAll.setBackgroundResource(R.drawable.green_btn_sel);
			break;
		}
		loadData(keyword);
	}

	private final void loadData(Object keyword) {
		// The progress text is hidden and the list emptied before the task starts, so rows from
		// the previous load are not shown while the new one runs. Each call creates a new
		// LoadBooksTask, and the earlier task is not cancelled here.
		progressText.setVisibility(View.GONE);
		refreshList();
		loadTask = new LoadBooksTask(this);
		loadTask.execute(keyword);
	}

	private final void bindTabLabels() {
		tabFirst.setText(Strings.labelVocabularyBook(traditional));
		// Unlike the other tabs, this label is a fixed string and does not change with traditional
		// mode.
		tabAll.setText("\u5168\u90e8");
		tabSecond.setText(Strings.labelCharacter(traditional));
		tabThird.setText(Strings.labelPhrase(traditional));
		tabFourth.setText(Strings.labelIdiom(traditional));
	}

	/**
	 * Called on every resume, so the title is reset to the please-wait text and a pre-draw
	 * listener is registered on the logo each time.
	 */
	private void setupTitle() {
		topTitle = (TextView) findViewById(R.id.top_title_text);
		topTitle.setText(Strings.pleaseWait(traditional));
		aboutView = (ImageView) findViewById(R.id.top_logo);
		StartAnimationDrawListener layoutListener = new StartAnimationDrawListener(
				this);
		aboutView.getViewTreeObserver().addOnPreDrawListener(layoutListener);
	}

	/**
	 * The existing list is cleared in place and handed to a new adapter. Before the first load,
	 * items is null and the adapter receives null. The adapter gets the filterValue field, not the
	 * argument passed to loadData.
	 */
	private final void refreshList() {
		if (items != null)
			items.clear();

		adapter = new BookListAdapter(this, items, traditional, filterValue);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id that onMenuItemSelected checks for.
		menu.addSubMenu(Menu.NONE, 1, 1, Strings.settings(traditional))
				.setIcon(getResources().getDrawable(R.drawable.ic_top_settings));
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Item 1 opens About, and the super call is still made for every item.
		if (item.getItemId() == 1)
			this.startActivity(new Intent(this, About.class));

		return super.onMenuItemSelected(featureId, item);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		// The mode must be refreshed before bindTabLabels and selectTab, so that the labels and
		// the new adapter use the current value. selectTab(0, null) returns the screen to the all
		// tab on every resume.
		traditional = cfg.isTraditionalMode();
		bindTabLabels();
		setupTitle();
		selectTab(0, null);
		MobclickAgent.onResume(this);
	}
}
