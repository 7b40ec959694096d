/*
 * Drives the idiom catalog and idiom details screens under Robolectric with the network reported
 * as up. The tests cover the list rows, search input checks, footer paging, detail fields, moving
 * to neighbouring idioms, the notebook, the clipboard and the script setting. Helpers reach each
 * screen the way a user would: catalogFromHome taps the home tab, details taps a catalog row, and
 * detailsOf sends the intent a link would send. next() then picks up the activity that the
 * previous screen started. Script and text size are written to the "setting" preferences before
 * the screen under test reads them on create or resume.
 */
package cn.landerix.dict;

import static cn.landerix.dict.TestSupport.click;
import static cn.landerix.dict.TestSupport.dialogMessage;
import static cn.landerix.dict.TestSupport.next;
import static cn.landerix.dict.TestSupport.open;
import static cn.landerix.dict.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.landerix.dict.common.NoteBookDbHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the idiom catalog (browse, search, paging) and the idiom details, online. */
@RunWith(RobolectricTestRunner.class)
public class IdiomTest {
    /**
     * CONTENT is the result block of the details screen. The other four ids belong to the catalog
     * screen.
     */
    private static final int CONTENT = R.id.idiom_details_linear_result, LIST = R.id.idiom_listview,
            ERROR = R.id.idiom_tv_error, SEARCH_BOX = R.id.idiom_et_search, SEARCH = R.id.idiom_ivbtn_searech;
    /**
     * Details-screen ids carry a D_ prefix so they stay apart from the catalog ids. Each label is
     * paired with its value so a test can check that a section hides as a whole.
     */
    private static final int D_IDIOM = R.id.idiom_details_tv_this_diom, D_VOICE = R.id.idiom_details_tv_voice,
            D_PREVIOUS = R.id.idiom_details_tv_previous, D_NEXT = R.id.idiom_details_tv_next,
            D_MEANING_LABEL = R.id.idiom_details_tv_explain_title, D_MEANING = R.id.idiom_details_et_explain,
            D_SOURCE_LABEL = R.id.idiom_details_tv_source_title, D_SOURCE = R.id.idiom_details_tv_source,
            D_EXAMPLE_LABEL = R.id.idiom_details_tv_example_title, D_EXAMPLE = R.id.idiom_details_tv_example,
            D_ADD = R.id.idiom_details_tv_add, D_COPY = R.id.idiom_details_tv_copy,
            D_STORY = R.id.idiom_details_tv_morestory, D_SEARCH_BOX = R.id.idiom_details_et_search,
            D_SEARCH = R.id.idiom_details_ivbtn_searech;

    /**
     * Every test starts online. Only the offline test switches the network off, and it does so
     * itself.
     */
    @Before
    public void setUp() {
        TestSupport.online();
    }

    /**
     * Stores the script choice under "IsBig". commit() writes synchronously, so the value is saved
     * before the next activity is built or resumed. In these tests, 2 gives traditional labels.
     */
    private static void script(int isBig) {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("IsBig", isBig).commit();
    }

    /** The idiom catalog as the home screen's idiom tab opens it. */
    private static IdiomCatalog catalogFromHome() {
        // setup() runs the full create/start/resume sequence, so the home views exist before the
        // tab is clicked.
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        click(home.findViewById(R.id.idiom));
        // Returns the activity that the home screen started, not one built by the test.
        return next(home, IdiomCatalog.class);
    }

    private static ListView list(IdiomCatalog catalog) {
        return (ListView) catalog.findViewById(LIST);
    }

    /** The rows' texts as the list shows them (footer left out). */
    private static List<String> rows(IdiomCatalog catalog) {
        ListView list = list(catalog);
        List<String> rows = new ArrayList<>();
        // Footer views are counted after the data rows, so subtracting them leaves only idioms.
        // For example, 10 rows plus one footer gives a count of 11, and the loop visits positions
        // 0 to 9.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add(text(row(catalog, i).findViewById(R.id.textView)));
        }
        return rows;
    }

    /**
     * Passing no convertView makes the adapter build a fresh row each call. The text comes from
     * the adapter's current data rather than from views already on screen.
     */
    private static View row(IdiomCatalog catalog, int position) {
        ListView list = list(catalog);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Fills the box and then clicks, so any input check runs in the button handler exactly as a
     * user would trigger it.
     */
    private static void search(Activity screen, int box, int button, String input) {
        ((EditText) screen.findViewById(box)).setText(input);
        click(screen.findViewById(button));
    }

    /**
     * Returns null when no footer is attached, which tests take to mean every page is listed.
     * Otherwise it reads the "more" label from the catalog's footerView.
     */
    private static String footer(IdiomCatalog catalog) {
        return list(catalog).getFooterViewsCount() == 0 ? null : text(catalog.footerView.findViewById(R.id.view_tv_more));
    }

    /** The details of the row that shows `idiom`, opened by clicking it in the catalog. */
    private static IdiomDetails details(IdiomCatalog catalog, String idiom) {
        // Rows show both forms joined by a newline, so callers must pass that exact text, for
        // example "一目了然\n一目瞭然".
        int position = rows(catalog).indexOf(idiom);
        assertTrue(idiom + " in " + rows(catalog), position >= 0);
        // The click goes to the row's R.id.container view, as a tap inside the row would.
        click(row(catalog, position).findViewById(R.id.container));
        return next(catalog, IdiomDetails.class);
    }

    /** Searches the catalog for `keyword` and opens the row `idiom`. */
    private static IdiomDetails details(String keyword, String idiom) {
        IdiomCatalog catalog = catalogFromHome();
        search(catalog, SEARCH_BOX, SEARCH, keyword);
        return details(catalog, idiom);
    }

    /** The details as a link with these extras opens them. */
    private static IdiomDetails detailsOf(String id, String value) {
        // These are the same extras a row click sends: a numeric id string and VALUE holding both
        // forms joined by "-", for example "4" and "一目了然-一目瞭然".
        return open(IdiomDetails.class, new Intent(RuntimeEnvironment.getApplication(), IdiomDetails.class)
                .putExtra("id", id).putExtra("VALUE", value));
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Takes the next started intent off the shadow's queue, so a second call sees the following
     * one. Returns null when nothing was started.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void catalogOpensWithFirstPageOfAllIdioms() {
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        GridView grid = (GridView) home.findViewById(R.id.main_menu);
        // Position 2 of the home grid is expected to open the idiom catalog, just as the idiom tab
        // does below. Both must show a first page of 10 rows.
        grid.performItemClick(null, 2, 2);
        assertEquals(10, rows(next(home, IdiomCatalog.class)).size());

        IdiomCatalog catalog = catalogFromHome();
        List<String> rows = rows(catalog);
        assertEquals(10, rows.size());
        assertEquals("一心一意", rows.get(0));
        assertEquals("一帆风顺\n一帆風順", rows.get(1));
        assertEquals("点击显示更多……", footer(catalog));
        // Idling the main looper lets the pending layout pass run, so the list has a measured
        // height to check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("list has room", list(catalog).getHeight() > 0);
        assertEquals("成语", text(catalog.findViewById(R.id.idiom_tv_idiom)));
        assertEquals("请输入要查询的成语", ((EditText) catalog.findViewById(SEARCH_BOX)).getHint().toString());
    }

    @Test
    public void keywordSearchListsMatchesWithKeywordInTeal() {
        IdiomCatalog catalog = catalogFromHome();
        search(catalog, SEARCH_BOX, SEARCH, "人");
        List<String> rows = rows(catalog);
        assertEquals("一鸣惊人\n一鳴驚人", rows.get(0));
        assertEquals("人山人海", rows.get(1));
        for (String row : rows) {
            assertTrue(row, row.contains("人"));
        }
        // Row 1 is "人山人海", so each single 人 is coloured: offsets 0-1 and 2-3.
        assertEquals("[0-1, 2-3]", highlights(catalog, 1));
        assertEquals("[1-2, 6-7]", highlights(catalog, 2));
    }

    /** Where row `position` shows text in app_teal. */
    private static String highlights(IdiomCatalog catalog, int position) {
        Spanned shown = (Spanned) ((TextView) row(catalog, position).findViewById(R.id.textView)).getText();
        List<String> found = new ArrayList<>();
        for (ForegroundColorSpan span : shown.getSpans(0, shown.length(), ForegroundColorSpan.class)) {
            assertEquals(catalog.getResources().getColor(R.color.app_teal), span.getForegroundColor());
            found.add(shown.getSpanStart(span) + "-" + shown.getSpanEnd(span));
        }
        found.sort(null);
        return found.toString();
    }

    @Test
    public void searchInputMustBeChinese() {
        IdiomCatalog catalog = catalogFromHome();
        // Covers empty input, Latin-only input and Chinese mixed with Latin. Each gives the same
        // dialog and leaves the first page of 10 rows in place.
        for (String input : new String[] {"", "abc", "一a"}) {
            // Clearing the dialogs first means dialogMessage reads the dialog raised by this
            // input, not one from an earlier loop.
            ShadowAlertDialog.reset();
            search(catalog, SEARCH_BOX, SEARCH, input);
            assertEquals(input, "请输一个词语。\n1-10个汉字之间。", dialogMessage());
            assertEquals(10, rows(catalog).size());
        }
    }

    @Test
    public void footerAppendsNextPagesUntilAllAreListed() {
        IdiomCatalog catalog = catalogFromHome();
        search(catalog, SEARCH_BOX, SEARCH, "一");
        assertEquals(10, rows(catalog).size());
        // "一" matches 14 idioms. The first page holds 10, and one footer click appends the
        // remaining 4 and then removes the footer.
        click(catalog.footerView.findViewById(R.id.view_linear_more));
        List<String> rows = rows(catalog);
        assertEquals(14, rows.size());
        assertEquals("一心一意", rows.get(0));
        assertEquals("一日千里", rows.get(13));
        assertNull(footer(catalog));
        // The HashSet size confirms the appended page repeats none of the first 10 rows.
        assertEquals(14, new HashSet<>(rows).size());
        for (String row : rows) {
            assertTrue(row, row.contains("一"));
        }
    }

    @Test
    public void catalogLabelsFollowTheScriptOnResume() {
        // The catalog is built directly here. The script is changed only after setup, so the
        // traditional labels can only come from the refresh on pause and resume.
        ActivityController<IdiomCatalog> controller = Robolectric.buildActivity(IdiomCatalog.class).setup();
        IdiomCatalog catalog = controller.get();
        script(2);
        controller.pause().resume();
        assertEquals("詞典", text(catalog.findViewById(R.id.idiom_tv_expression)));
        assertEquals("請輸入要查詢的成語", ((EditText) catalog.findViewById(SEARCH_BOX)).getHint().toString());
    }

    @Test
    public void noMatchSaysNothingFound() {
        IdiomCatalog catalog = catalogFromHome();
        search(catalog, SEARCH_BOX, SEARCH, "龘");
        assertTrue(shown(catalog, ERROR));
        assertEquals("未查询到内容", text(catalog.findViewById(ERROR)));
        assertTrue(rows(catalog).isEmpty());
        assertNull(footer(catalog));
        // Feeding the empty list text "[]" straight to showResults must also leave no rows.
        catalog.showResults("[]");
        assertTrue(rows(catalog).isEmpty());
    }

    @Test
    public void rowOpensDetailsWithBothFormsPinyinMeaningSourceAndExample() {
        IdiomCatalog catalog = catalogFromHome();
        IdiomDetails details = details(catalog, "一目了然\n一目瞭然");
        Intent opened = details.getIntent();
        // The intent carries id "4" and the two forms joined by "-", while the title shows them on
        // two lines.
        assertEquals("4", opened.getStringExtra("id"));
        assertEquals("一目了然-一目瞭然", opened.getStringExtra("VALUE"));
        assertEquals("一目了然\n一目瞭然", text(details.findViewById(D_IDIOM)));
        assertEquals("yī mù liǎo rán", text(details.findViewById(D_VOICE)));
        assertEquals("释义", text(details.findViewById(D_MEANING_LABEL)));
        assertEquals("一眼就看得很清楚。", text(details.findViewById(D_MEANING)));
        assertEquals("出处", text(details.findViewById(D_SOURCE_LABEL)));
        assertEquals("《朱子语类》", text(details.findViewById(D_SOURCE)));
        assertEquals("示例", text(details.findViewById(D_EXAMPLE_LABEL)));
        assertEquals("这张图表把数据变化画得一目了然。", text(details.findViewById(D_EXAMPLE)));
        assertTrue(shown(details, CONTENT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("details have room", ((View) details.findViewById(CONTENT).getParent()).getHeight() > 0);
        // The story link stays hidden for an idiom that has no story. Compare the 守株待兔 test.
        assertFalse(shown(details, D_STORY));
    }

    @Test
    public void blankSourceOrExampleIsHiddenWithItsLabel() {
        // In the test data, 一帆风顺 has no source and 百发百中 has no example. Each blank value hides
        // together with its label, and the other section stays visible.
        IdiomDetails noSource = details("一帆", "一帆风顺\n一帆風順");
        assertFalse(shown(noSource, D_SOURCE_LABEL));
        assertFalse(shown(noSource, D_SOURCE));
        assertTrue(shown(noSource, D_EXAMPLE));
        IdiomDetails noExample = details("百发", "百发百中\n百發百中");
        assertTrue(shown(noExample, D_SOURCE));
        assertFalse(shown(noExample, D_EXAMPLE_LABEL));
        assertFalse(shown(noExample, D_EXAMPLE));
    }

    @Test
    public void previousAndNextOpenTheNeighbouringIdioms() {
        IdiomDetails second = details("一帆", "一帆风顺\n一帆風順");
        assertEquals("上一个:一心一意", text(second.findViewById(D_PREVIOUS)));
        assertEquals("下一个:一举两得", text(second.findViewById(D_NEXT)));
        click(second.findViewById(D_NEXT));
        // Moving to a neighbour finishes the current details screen, so these hops replace each
        // other rather than piling up.
        assertTrue(second.isFinishing());
        IdiomDetails third = next(second, IdiomDetails.class);
        assertEquals("3", third.getIntent().getStringExtra("id"));
        assertEquals("一举两得\n一舉兩得", text(third.findViewById(D_IDIOM)));
        click(third.findViewById(D_PREVIOUS));
        // Two previous hops lead back from the third idiom to the first, which has no previous
        // link but keeps its next link.
        click(next(third, IdiomDetails.class).findViewById(D_PREVIOUS));
        IdiomDetails first = next(third, IdiomDetails.class);
        assertEquals("一心一意", text(first.findViewById(D_IDIOM)));
        assertFalse(shown(first, D_PREVIOUS));
        assertTrue(shown(first, D_NEXT));
    }

    @Test
    public void storyLinkOpensTheIdiomsStory() {
        IdiomDetails details = details("守株", "守株待兔");
        assertTrue(shown(details, D_STORY));
        assertEquals("查看故事", text(details.findViewById(D_STORY)));
        click(details.findViewById(D_STORY));
        // Unlike neighbour links, the story link leaves the details screen open underneath
        // StoryDetails.
        assertFalse(details.isFinishing());
        StoryDetails story = next(details, StoryDetails.class);
        assertEquals("1", story.getIntent().getStringExtra("id"));
        assertEquals("守株待兔", story.getIntent().getStringExtra("VALUE"));
    }

    @Test
    public void addToNotebookStoresTheIdiomInTheChosenScript() {
        IdiomDetails details = details("一目", "一目了然\n一目瞭然");
        assertEquals("加生词本", text(details.findViewById(D_ADD)));
        click(details.findViewById(D_ADD));
        assertEquals("成功添加到《生词本》。", dialogMessage());
        // A second add of the same idiom reports that it already exists and stores nothing new.
        click(details.findViewById(D_ADD));
        assertEquals("此内容已存在于《生词本》中了。", dialogMessage());

        // After switching to script 2, adding the same idiom again succeeds. It stores a second
        // row holding the traditional form, and the dialog text is traditional.
        script(2);
        IdiomDetails traditional = details("一目", "一目了然\n一目瞭然");
        click(traditional.findViewById(D_ADD));
        assertEquals("成功添加到《生詞本》。", dialogMessage());
        SQLiteDatabase db = new NoteBookDbHelper(details).getReadableDatabase();
        // Each notebook row is joined into "b_id|b_value|b_type" so both rows can be compared as
        // plain strings in insertion order.
        Cursor c = db.rawQuery("select b_id || '|' || b_value || '|' || b_type from tbl_book order by _id", null);
        List<String> stored = new ArrayList<>();
        while (c.moveToNext()) {
            stored.add(c.getString(0));
        }
        assertEquals(List.of("4|一目了然|3", "4|一目瞭然|3"), stored);
        c.close();
        db.close();

        // The negative button of the latest "added" dialog leads to the notebook. settle() runs
        // the pending work before next() looks for it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.settle();
        NoteBook notebook = next(traditional, NoteBook.class);
        ListView books = (ListView) notebook.findViewById(R.id.booklist);
        // Tapping the first notebook row must reopen the details of that idiom.
        click(books.getAdapter().getView(0, null, books).findViewById(R.id.bookrow));
        IdiomDetails again = next(notebook, IdiomDetails.class);
        assertEquals("一目了然\n一目瞭然", text(again.findViewById(D_IDIOM)));
    }

    @Test
    public void copyPutsTheMeaningOnTheClipboard() {
        IdiomDetails details = details("一目", "一目了然\n一目瞭然");
        click(details.findViewById(D_COPY));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the meaning on the clipboard, not the idiom itself.
        assertEquals("一眼就看得很清楚。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("内容已复制到系统剪贴版。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchAnotherIdiomOpensTheCatalogWithIt() {
        IdiomDetails details = details("一目", "一目了然\n一目瞭然");
        // Invalid input shows the same dialog as the catalog and keeps the details screen open.
        search(details, D_SEARCH_BOX, D_SEARCH, "abc");
        assertEquals("请输一个词语。\n1-10个汉字之间。", dialogMessage());
        assertFalse(details.isFinishing());
        // Valid input finishes the details screen and starts the catalog with the keyword as
        // VALUE. The catalog runs that search on start, so only the matching idiom is listed.
        search(details, D_SEARCH_BOX, D_SEARCH, "画蛇");
        assertTrue(details.isFinishing());
        IdiomCatalog catalog = next(details, IdiomCatalog.class);
        assertEquals("画蛇", catalog.getIntent().getStringExtra("VALUE"));
        assertEquals(List.of("画蛇添足\n畫蛇添足"), rows(catalog));
    }

    @Test
    public void catalogTabsBackAndMenu() {
        // Each tab pairs a view id with the screen it must start. Every tab click also finishes
        // the catalog.
        Object[][] tabs = {{R.id.idiom_tv_word, WordCatalog.class}, {R.id.idiom_tv_expression, ExpressionCatalog.class},
                {R.id.idiom_tv_story, StoryCatalog.class}};
        for (Object[] tab : tabs) {
            IdiomCatalog catalog = open(IdiomCatalog.class);
            click(catalog.findViewById((Integer) tab[0]));
            assertEquals(((Class<?>) tab[1]).getName(), started(catalog));
            assertTrue(catalog.isFinishing());
        }
        IdiomCatalog catalog = catalogFromHome();
        search(catalog, SEARCH_BOX, SEARCH, "守株");
        // Tapping the idiom tab on a searched catalog opens a fresh catalog showing the full first
        // page again.
        click(catalog.findViewById(R.id.idiom_tv_idiom));
        assertTrue(catalog.isFinishing());
        assertEquals(10, rows(next(catalog, IdiomCatalog.class)).size());

        IdiomCatalog menu = open(IdiomCatalog.class);
        assertEquals("设置", shadowOf(menu).getOptionsMenu().findItem(1).getTitle().toString());
        assertNotNull(shadowOf(menu).getOptionsMenu().findItem(1).getIcon());
        // Menu item 1 opens About without finishing the catalog. The back arrow then finishes it.
        shadowOf(menu).clickMenuItem(1);
        assertEquals(About.class.getName(), started(menu));
        assertFalse(menu.isFinishing());
        click(menu.findViewById(R.id.idiom_iv_back));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void detailsTabsBackAndMenu() {
        // The details screen has four tabs, including one back to the idiom catalog. Each is
        // opened from a fresh details screen because the click finishes it.
        Object[][] tabs = {{R.id.idiom_details_tv_word, WordCatalog.class}, {R.id.idiom_details_tv_expression, ExpressionCatalog.class},
                {R.id.idiom_details_tv_idiom, IdiomCatalog.class}, {R.id.idiom_details_tv_story, StoryCatalog.class}};
        for (Object[] tab : tabs) {
            IdiomDetails details = detailsOf("4", "一目了然-一目瞭然");
            click(details.findViewById((Integer) tab[0]));
            assertEquals(((Class<?>) tab[1]).getName(), started(details));
            assertTrue(details.isFinishing());
        }
        IdiomDetails details = detailsOf("4", "一目了然-一目瞭然");
        assertEquals("设置", shadowOf(details).getOptionsMenu().findItem(1).getTitle().toString());
        shadowOf(details).clickMenuItem(1);
        assertEquals(About.class.getName(), started(details));
        assertFalse(details.isFinishing());
        click(details.findViewById(R.id.idiom_details_iv_back));
        assertTrue(details.isFinishing());
    }

    @Test
    public void detailsFollowScriptAndTextSizeAndReloadAfterSettings() {
        ActivityController<IdiomDetails> controller = Robolectric.buildActivity(IdiomDetails.class,
                new Intent().putExtra("id", "4").putExtra("VALUE", "一目了然-一目瞭然")).setup();
        IdiomDetails details = controller.get();
        // settle() lets the first load finish before the meaning is read.
        TestSupport.settle();
        assertEquals("一眼就看得很清楚。", text(details.findViewById(D_MEANING)));
        // The settings screen is opened first, and the preferences are changed while it is in
        // front. The restart path then has to reload the labels, the data and the text size.
        shadowOf(details).clickMenuItem(1);
        script(2);
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("textSize", 20).commit();
        controller.pause().stop().restart().start().resume();
        TestSupport.settle();
        assertEquals("釋義", text(details.findViewById(D_MEANING_LABEL)));
        assertEquals("《朱子語類》", text(details.findViewById(D_SOURCE)));
        // The previous idiom of id 4 is id 3, shown here with the traditional "上一個" label.
        assertEquals("上一個:一舉兩得", text(details.findViewById(D_PREVIOUS)));
        // getTextSize is in pixels. Dividing by scaledDensity turns it back into sp, so the stored
        // 20 is compared as 20.
        assertEquals(20f, ((TextView) details.findViewById(D_MEANING)).getTextSize()
                / details.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void unknownIdiomSaysNothingFoundAndBadLinkLoadsNothing() {
        // A well-formed link to an id with no data shows the error text and hides the content.
        IdiomDetails unknown = detailsOf("999", "龘龘");
        assertTrue(shown(unknown, R.id.idiom_details_tv_error));
        assertEquals("未查询到内容", text(unknown.findViewById(R.id.idiom_details_tv_error)));
        assertFalse(shown(unknown, CONTENT));
        // A non-numeric id or an empty VALUE loads nothing. No error text, no content and no
        // dialog appear.
        for (String[] link : new String[][] {{"4a", "一目了然"}, {"4", ""}}) {
            IdiomDetails bad = detailsOf(link[0], link[1]);
            assertFalse(shown(bad, R.id.idiom_details_tv_error));
            assertFalse(shown(bad, CONTENT));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void withoutNetworkBothScreensOfferNetworkSettings() {
        // With the network off, both screens raise a dialog whose neutral button starts the
        // wireless settings for a result.
        TestSupport.offline(RuntimeEnvironment.getApplication());
        IdiomCatalog catalog = open(IdiomCatalog.class);
        assertEquals("您的手机上未保存字词库，需要连网获取资料。"
                + "或在“选项设置”中下载离线字词库。", dialogMessage());
        assertTrue(rows(catalog).isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestSupport.settle();
        assertEquals("android.settings.WIRELESS_SETTINGS",
                shadowOf(catalog).getNextStartedActivityForResult().intent.getAction());

        // The catalog's dialog is cleared first, so the latest dialog below belongs to the details
        // screen.
        ShadowAlertDialog.reset();
        IdiomDetails details = detailsOf("4", "一目了然-一目瞭然");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络设置", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestSupport.settle();
        assertEquals("android.settings.WIRELESS_SETTINGS",
                shadowOf(details).getNextStartedActivityForResult().intent.getAction());
        assertFalse(shown(details, CONTENT));
    }
}
