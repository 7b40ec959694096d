package cn.landerix.dict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * Lists other apps when a network is available; otherwise it shows a message asking to turn on a
 * connection.
 */
public class MoreApps extends Activity {
	// Action bar
	private ImageView backButton;
	private TextView labelOne;
	private TextView labelTwo;
	private TextView labelThree;
	private TextView labelFour;

	/* Have an explanation of offline use */
	private TextView offlineView;

	// Other apps
	ListView appList;

	// Keys for app entries
	private final String fileKey = "filename";
	private final String nameKey = "app_name";
	private final String imageKey = "img";
	private final String detailsKey = "details";

	// Preferences
	Preferences settings;
	boolean traditional = false;
	private boolean online = false;

	// Administration
	Map appInfo;
	AppListAdapter appAdapter;
	List apps;

	// Other
	private AppListTask loadTask;

	private final void bindViews() {
		// Bind other views
		appList = (ListView) findViewById(R.id.moreapps_list);

		// Buttons and labels to switch to other parts of the program
		backButton = (ImageView) findViewById(R.id.moreapps_iv_back);
		backButton.setOnClickListener(new CloseMoreAppsListener(this));
		labelOne = (TextView) findViewById(R.id.moreapps_tv_word);
		labelOne.setOnClickListener(new MoreAppsWordCatalogListener(this));
		labelTwo = (TextView) findViewById(R.id.moreapps_tv_expression);
		labelTwo.setOnClickListener(new MoreAppsExpressionCatalogListener(this));
		labelThree = (TextView) findViewById(R.id.moreapps_tv_idiom);
		labelThree.setOnClickListener(new MoreAppsIdiomCatalogListener(this));
		labelFour = (TextView) findViewById(R.id.moreapps_tv_story);
		labelFour.setOnClickListener(new MoreAppsStoryCatalogListener(this));

		// Messages for offline use
		offlineView = (TextView) findViewById(R.id.moreapps_tv_no_net);
		offlineView.setOnClickListener(new MoreAppsWirelessSettingsListener(
				this));
	}

	// Launch a selected activity
	final void openActivity(Class<?> targetClass) {
		startActivity(new Intent(this, targetClass));
		finish();
	}

	private final void refreshLabels() {
		// Change text between traditional and simplified character
		labelOne.setText(Strings.labelDictionary(traditional));
		labelTwo.setText(Strings.labelWordDictionary(traditional));
		labelThree.setText(Strings.labelIdiom(traditional));
		labelFour.setText(Strings.labelStory(traditional));

		// Show message which indicates there is no Internet access
		offlineView.setText(getOfflineText(traditional));
	}

	private final void showOffline() {
		appList.setVisibility(View.GONE);
		offlineView.setVisibility(View.VISIBLE);
	}

	private final void loadApps() {
		offlineView.setVisibility(View.GONE);
		appList.setVisibility(View.VISIBLE);
		loadTask = new AppListTask(this);
		loadTask.execute(new Integer[] {0});
	}

	// Gets text for downloading, depending on the user preferences
	final String getDownloadText(boolean traditional) {
		// Both strings start with an ideographic space that separates them from preceding text.
		if (!traditional)
			return "　点击下载";
		else
			return "　點擊下載";
	}

	// Gets the text asking users to turn on a network connection
	final String getOfflineText(boolean traditional) {
		if (!traditional)
			return "请打开网络连接查看";
		else
			return "請打開網路連接查看";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_more_apps);
		super.onCreate(savedInstanceState);
		/* Use user's preferred script */
		settings = new Preferences(this);
		traditional = settings.isTraditionalMode();

		// Set up the rest of the layout
		bindViews();
		// Must follow bindViews, since it writes to the bound views.
		refreshLabels();

		/* See if we have access to the Internet */
		online = (AppUtils.isNetworkAvailable(this) || AppUtils.isWifiConnected(this));

		// The list-or-message choice is made only here, once per creation.
		if (!online)
			showOffline();
		else
			loadApps();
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
		if (item.getItemId() == 1)
			/* Show the about page */
			startActivity(new Intent(this, About.class));
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		/* Set preferred script mode */
		traditional = settings.isTraditionalMode();
		refreshLabels();
		/* See if we have access to the Internet */
		online = (AppUtils.isNetworkAvailable(this) || AppUtils.isWifiConnected(this));
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
