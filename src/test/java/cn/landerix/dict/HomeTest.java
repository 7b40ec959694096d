/*
 * Exercises the home screen, the version offer shown at start-up, the update download screen and
 * About, all online by default. The version offer, the text size and the script all go through the
 * "setting" preferences. Tests therefore write or read that file directly around opening a screen.
 * Helpers open home, tap grid cells by position, and read the latest dialog or the next started
 * intent. settle is called after clicks and dialog buttons, before results are read.
 */
package cn.landerix.dict;

import static cn.landerix.dict.TestSupport.click;
import static cn.landerix.dict.TestSupport.dialogMessage;
import static cn.landerix.dict.TestSupport.next;
import static cn.landerix.dict.TestSupport.open;
import static cn.landerix.dict.TestSupport.settle;
import static cn.landerix.dict.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: the home screen, the daily version check with the update download, and About. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The release note expected in the simplified version offer. The traditional test compares its
     * converted form inline.
     */
    private static final String COMMENT = "新增成语故事十余篇；离线词典可按五笔编码查字；修正部分汉字的读音。";

    @Before
    public void setUp() {
        TestSupport.online();
    }

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    private static ActivityMain home() {
        return open(ActivityMain.class);
    }

    private static AlertDialog dialog() {
        // Returns whatever dialog was shown last, or null after ShadowAlertDialog.reset if none
        // has been shown since.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static About about() {
        ActivityMain home = home();
        // Grid position 6 is About, as the grid test also shows.
        cell((GridView) home.findViewById(R.id.main_menu), 6);
        return next(home, About.class);
    }

    private static void cell(GridView grid, int position) {
        // The cell view is built from the adapter so the item click handler receives a real view.
        // settle then runs before the caller reads the started activity.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        settle();
    }

    private static Intent started(Activity from) {
        // Robolectric removes the intent it returns, so a second call sees the next start or null.
        return shadowOf(from).getNextStartedActivity();
    }

    private static String search(ActivityMain home, String input) {
        ((EditText) home.findViewById(R.id.search_edit)).setText(input);
        // Resetting first ensures the returned message belongs to this search. A null result means
        // no dialog was shown.
        ShadowAlertDialog.reset();
        click(home.findViewById(R.id.search_button));
        return dialogMessage();
    }

    @Test
    public void searchOneCharacterOpensItsResults() {
        ActivityMain home = home();
        assertNull(search(home, "好"));
        WordCatalog catalog = next(home, WordCatalog.class);
        // A search from home opens the catalog with KIND 0 and the character as VALUE.
        assertEquals(0, catalog.getIntent().getIntExtra("KIND", -1));
        assertEquals("好", catalog.getIntent().getStringExtra("VALUE"));
        assertTrue(catalog.resultList.getAdapter().getCount() > 0);
    }

    @Test
    public void searchAcceptsExactlyOneChineseCharacter() {
        ActivityMain home = home();
        // Rejected inputs are empty text, spaces only, two characters, a Latin letter and a digit.
        // None of them starts a screen.
        for (String wrong : new String[] {"", "  ", "好人", "a", "1"}) {
            assertEquals(wrong, "请输入一个汉字。", search(home, wrong));
            assertNull(wrong, started(home));
        }
        // Surrounding spaces are trimmed, so " 好 " searches for 好.
        assertNull(search(home, " 好 "));
        assertEquals("好", started(home).getStringExtra("VALUE"));
    }

    @Test
    public void tabsAndGridOpenTheirScreens() {
        ActivityMain home = home();
        int[] tabs = {R.id.main_word_catalog, R.id.expressions, R.id.idiom, R.id.story,
            R.id.word_search, R.id.word_voice_search, R.id.word_radical_search, R.id.word_catalog_search};
        Class<?>[] tabScreens = {WordCatalog.class, ExpressionCatalog.class, IdiomCatalog.class, StoryCatalog.class,
            WordCatalog.class, WordVoiceCatalog.class, WordRadicalCatalog.class, WordCatalog.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home.findViewById(tabs[i]));
            Activity screen = next(home, tabScreens[i].asSubclass(Activity.class));
            // Only the last tab passes KIND 3. The default of 0 in getIntExtra cannot tell an
            // explicit 0 from a missing extra.
            assertEquals(i == 7 ? 3 : 0, screen.getIntent().getIntExtra("KIND", 0));
        }
        Class<?>[] cells = {WordCatalog.class, ExpressionCatalog.class, IdiomCatalog.class, StoryCatalog.class,
            NoteBook.class, Feedback.class, About.class, MoreApps.class};
        GridView grid = (GridView) home.findViewById(R.id.main_menu);
        // Grid positions 0 to 7 open the screens in the order of cells.
        for (int i = 0; i < cells.length; i++) {
            cell(grid, i);
            next(home, cells[i].asSubclass(Activity.class));
        }
        assertFalse(home.isFinishing());
    }

    @Test
    public void optionsMenuOpensAboutTitledInTheScript() {
        ActivityMain home = home();
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        assertEquals("设置", menu.getItem(0).getTitle().toString());
        // Menu item id 1 opens About.
        shadowOf(home).clickMenuItem(1);
        next(home, About.class);

        settings().edit().putInt("IsBig", 2).commit();
        ActivityMain traditional = home();
        menu = new RoboMenu(traditional);
        traditional.onCreateOptionsMenu(menu);
        // Home is reopened after switching to traditional, and the menu title changes with the
        // script.
        assertEquals("設置", menu.getItem(0).getTitle().toString());
    }

    @Test
    public void oneBackPressAsksToPressAgain() {
        ActivityMain home = home();
        // A single back press only warns; home stays open.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出新华字典离线版", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void versionDialogNotNowWaitsUntilTomorrow() {
        ActivityMain home = home();
        AlertDialog offer = dialog();
        assertEquals("新版本：1.3.0\n\n" + COMMENT, dialogMessage());
        // The positive button is the "not now" choice.
        assertEquals("暂不更新", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertNull(started(home));
        // Declining stores today's day of the month, and on that same day home no longer offers
        // the update.
        assertEquals(Calendar.getInstance().get(Calendar.DATE), settings().getInt("donnt_ver_date", 0));

        ShadowAlertDialog.reset();
        home();
        assertNull(dialog());
    }

    @Test
    public void updateNowDownloadsTheAppAndOpensTheInstaller() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityMain home = home();
        AlertDialog offer = dialog();
        // The negative button starts the update.
        assertEquals("立即更新", offer.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        DownloadActivity download = next(home, DownloadActivity.class);
        assertEquals("skyonedict.apk", download.getIntent().getStringExtra("DownLoadFileName"));

        File apk = new File(Environment.getExternalStorageDirectory(), "download/skyonedict.apk");
        // The downloaded file must be larger than 100 KB.
        assertTrue(apk.length() > 100 * 1024);
        long k = apk.length() / 1024;
        // Both sizes are the file length divided by 1024 with integer division. For example,
        // 153600 bytes reads "150K / 150K".
        assertEquals("正在下载　" + k + "K / " + k + "K", text(download.statusView));
        assertEquals(100, download.progressBar.getProgress());
        assertEquals(View.VISIBLE, download.closeButton.getVisibility());
        // When the download completes, the screen starts the package installer on the file and
        // finishes itself.
        Intent install = started(download);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertTrue(download.isFinishing());
    }

    private static DownloadActivity download(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class);
        // A null name leaves the extra unset, which is a different case from the empty name tested
        // below.
        if (name != null) {
            intent.putExtra("DownLoadFileName", name);
        }
        return open(DownloadActivity.class, intent);
    }

    @Test
    public void downloadStopsWithoutStorageNetworkOrFileName() {
        DownloadActivity noCard = download("skyonedict.apk");
        // External storage is not set as mounted here, so the screen reports the missing card,
        // shows no status and does not close.
        assertTrue(dialogMessage().startsWith("未发现SD卡，未进行下载。"));
        assertEquals(View.GONE, noCard.closeButton.getVisibility());
        assertEquals(View.GONE, noCard.statusView.getVisibility());
        assertFalse(noCard.isFinishing());
        // Back does not dismiss the dialog; only its button finishes the screen, and nothing else
        // is started.
        dialog().onBackPressed();
        assertTrue(dialog().isShowing());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(noCard.isFinishing());
        assertNull(started(noCard));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownloadActivity unnamed = download(null);
        // With storage mounted but no file name, the screen finishes before creating a download
        // task and shows an "ERROR" toast. An empty name finishes it too.
        assertTrue(unnamed.isFinishing());
        assertNull(unnamed.downloadTask);
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast());
        assertTrue(download("").isFinishing());

        TestSupport.offline(RuntimeEnvironment.getApplication());
        // Offline, the screen finishes without a task and says so in a toast.
        DownloadActivity offline = download("skyonedict.apk");
        assertTrue(offline.isFinishing());
        assertNull(offline.downloadTask);
        assertEquals("您未连接到网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionCheckAsksOnceADayOnlineAndOnlyForNewerVersions() {
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        // Versions are compared part by part as numbers, so 1.10.0 counts as newer than the
        // installed 1.2.0 because 10 > 2. An equal version is not an update.
        for (String newer : new String[] {"1.2.1", "1.3.0", "2.0.0", "1.10.0"}) {
            assertTrue(newer, preferences.isUpdateNeeded(newer));
        }
        for (String older : new String[] {"1.2.0", "1.1.9", "0.9.9", "0.3.5"}) {
            assertFalse(older, preferences.isUpdateNeeded(older));
        }

        int today = Calendar.getInstance().get(Calendar.DATE);
        // today % 28 + 1 always gives a day from 1 to 28 that differs from today; for example, 28
        // gives 1 and 5 gives 6. The stored date therefore never blocks the offer here.
        settings().edit().putInt("donnt_ver_date", today % 28 + 1).putInt("IsBig", 2).commit();
        home();
        // In traditional script the offer text, release note included, appears in traditional
        // characters.
        assertEquals("新版本：1.3.0\n\n新增成語故事十餘篇；離線詞典可按五筆編碼查字；修正部分漢字的讀音。", dialogMessage());
        assertEquals("暫不更新", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        ShadowAlertDialog.reset();
        // A stored date equal to today suppresses the offer.
        settings().edit().putInt("donnt_ver_date", today).commit();
        home();
        assertNull(dialog());

        settings().edit().putInt("donnt_ver_date", 0).commit();
        // With no stored date but no network, the version check shows no offer either.
        TestSupport.offline(RuntimeEnvironment.getApplication());
        home();
        assertNull(dialog());
    }

    @Test
    public void scriptRadiosRelabelAboutAndHome() {
        // The controller is kept so home can be paused and resumed after the script changes.
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        settle();
        ActivityMain home = controller.get();
        cell((GridView) home.findViewById(R.id.main_menu), 6);
        About about = next(home, About.class);
        assertEquals("简体", text(about.simplifiedButton));
        assertTrue(about.simplifiedButton.isChecked());

        // Choosing traditional stores IsBig 2 and relabels About at once.
        click(about.traditionalButton);
        assertEquals(2, settings().getInt("IsBig", 0));
        assertEquals("繁體", text(about.traditionalButton));
        assertEquals("成語", text(about.findViewById(R.id.label_idiom)));
        assertEquals("評分支持一下吧！", text(about.findViewById(R.id.label_rate)));
        // Home picks up the new script only when it resumes.
        controller.pause().resume();
        assertEquals("成語", text(home.findViewById(R.id.idiom)));

        click(about.simplifiedButton);
        assertEquals(1, settings().getInt("IsBig", 0));
        assertEquals("成语", text(about.findViewById(R.id.label_idiom)));
    }

    @Test
    public void textSizeBarSnapsAndStoresTheSize() {
        About about = about();
        SeekBar bar = (SeekBar) about.findViewById(R.id.text_size_bar);
        TextView version = (TextView) about.findViewById(R.id.label_version);
        assertEquals(50, bar.getProgress());
        // Each triple is the progress set, the progress it snaps to, and the stored size. Bands of
        // 20 snap to 0, 25, 50, 75 or 100, giving sizes 12, 14, 15, 18 and 21; for example, 85
        // snaps to 100 and stores 21.
        int[][] bands = {{0, 0, 12}, {19, 0, 12}, {20, 25, 14}, {39, 25, 14}, {40, 50, 15}, {59, 50, 15},
            {60, 75, 18}, {79, 75, 18}, {80, 100, 21}, {100, 100, 21}, {85, 100, 21}};
        for (int[] band : bands) {
            bar.setProgress(band[0]);
            assertEquals("bar at " + band[0], band[1], bar.getProgress());
            assertEquals("size at " + band[0], band[2], settings().getInt("textSize", 0));
            // The version label's text size is compared directly with the stored number.
            assertEquals(band[2], version.getTextSize(), 0.01);
        }
        click(about.findViewById(R.id.label_word));
        TextView catalogText = (TextView) next(about, WordCatalog.class).findViewById(R.id.message);
        // A catalog opened afterwards uses the last stored size, 21.
        assertEquals(21, catalogText.getTextSize(), 0.01);
        settings().edit().putInt("textSize", 18).commit();
        // A fresh About maps a stored size back to its bar position, so 18 gives 75.
        assertEquals(75, ((SeekBar) about().findViewById(R.id.text_size_bar)).getProgress());
    }

    @Test
    public void rateLabelOpensTheMarket() {
        About about = about();
        assertEquals("评分支持一下吧！", text(about.findViewById(R.id.label_rate)));
        click(about.findViewById(R.id.label_rate));
        // The rate label starts a view intent on the store page for this package.
        Intent market = started(about);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=cn.landerix.dict", market.getDataString());
    }

    @Test
    public void websiteIsALinkToTheSite() {
        About about = about();
        TextView website = (TextView) about.findViewById(R.id.website);
        assertEquals("网址：", text(about.findViewById(R.id.website_label)));
        assertTrue(website.getMovementMethod() instanceof LinkMovementMethod);
        // The website text carries exactly one URLSpan, and clicking it starts a view intent for
        // the site.
        URLSpan[] links = ((Spanned) website.getText()).getSpans(0, website.length(), URLSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(website);
        Intent browser = started(about);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.dict-studio.example", browser.getDataString());
    }

    @Test
    public void aboutTabsOpenCatalogsAndClose() {
        int[] tabs = {R.id.label_word, R.id.label_expression, R.id.label_idiom, R.id.label_story};
        Class<?>[] screens = {WordCatalog.class, ExpressionCatalog.class, IdiomCatalog.class, StoryCatalog.class};
        String[] labels = {"字典", "词典", "成语", "故事"};
        for (int i = 0; i < tabs.length; i++) {
            // A new About is opened each round because each tab click finishes the previous one.
            About about = about();
            assertEquals(labels[i], text(about.findViewById(tabs[i])));
            click(about.findViewById(tabs[i]));
            next(about, screens[i].asSubclass(Activity.class));
            assertTrue(about.isFinishing());
        }
        About about = about();
        click(about.findViewById(R.id.back));
        assertTrue(about.isFinishing());
        about = about();
        // Menu item 0 closes About as well, just as the back label does.
        shadowOf(about).clickMenuItem(0);
        assertTrue(about.isFinishing());
    }

    @Test
    public void versionLineShowsVersionAndAboutText() {
        // The version shown here, 1.2.0, is the boundary the version check treats as not newer.
        String line = text(about().findViewById(R.id.label_version));
        assertEquals("新华字典离线版　1.2.0\n本软件完全免费，旨在方便生活并为文教事业尽绵薄之力。"
                + "资料均由互联网收集整理而来，仅供学习和研究使用。如果有错误，请来信指出，本软件将立即改正。", line);
    }
}
