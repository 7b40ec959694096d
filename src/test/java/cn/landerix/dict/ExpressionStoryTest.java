/*
 * Drives the expression catalog, expression details, story catalog and story details screens
 * through Robolectric as a user would, and every test starts online. Most tests open a screen from
 * home, or directly with an intent carrying an "id" (and for stories a "VALUE"). They then read
 * back list rows, texts and visibilities and follow the activity each click starts. Script and
 * text size are written to the "setting" preferences before a screen opens, so the values in
 * effect when a screen is created are the ones it shows. The helpers rows, row and highlighted
 * turn adapters and spans into plain values that the assertions compare.
 */
package cn.landerix.dict;

import static cn.landerix.dict.TestSupport.click;
import static cn.landerix.dict.TestSupport.dialogMessage;
import static cn.landerix.dict.TestSupport.next;
import static cn.landerix.dict.TestSupport.open;
import static cn.landerix.dict.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.landerix.dict.common.NoteBookDbHelper;
import cn.landerix.dict.common.NoteBookMessages;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: words (expressions) and idiom stories, online: browse, search, paging, details. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionStoryTest {

    @Before
    public void setUp() {
        // Every test begins with the network available; the offline test switches it off itself
        // after this has run.
        TestSupport.online();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Both keys go into one commit so they are stored before the next screen is created. In these
     * tests IsBig 1 gives simplified text and 2 gives traditional. textSize is in sp: the details
     * tests expect 22 to become 22 times scaledDensity pixels.
     */
    private static void script(int isBig, int textSize) {
        app().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putInt("IsBig", isBig).putInt("textSize", textSize).commit();
    }

    /**
     * Taps the home cell with the given id and returns the activity that tap started, typed as the
     * expected screen.
     */
    private static <T extends Activity> T fromHome(int cell, Class<T> screen) {
        ActivityMain home = open(ActivityMain.class);
        click(home.findViewById(cell));
        return next(home, screen);
    }

    /** The rows a list shows, as the user reads them (footer left out). */
    private static List<CharSequence> rows(ListView list) {
        List<CharSequence> rows = new ArrayList<>();
        // A footer is placed after the data items in the adapter, so subtracting the footer count
        // limits the loop to data rows. For example, 10 words plus the "more" footer make 11 items
        // but only 10 rows.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            // Each row is built from the adapter, so rows scrolled off screen count as well; the
            // row's first child holds the text the user reads.
            rows.add(((TextView) ((ViewGroup) row(list, i)).getChildAt(0)).getText());
        }
        return rows;
    }

    private static View row(ListView list, int i) {
        // A null convertView makes the adapter build a new row on every call, so the listeners on
        // the returned view are the ones the adapter sets for position i.
        return list.getAdapter().getView(i, null, list);
    }

    private static void search(Activity screen, int input, int button, String value) {
        ((EditText) screen.findViewById(input)).setText(value);
        // The input check and the list reload both happen in the screen's own click handling; this
        // helper only types the value and presses the button.
        click(screen.findViewById(button));
    }

    /** The start of each coloured stretch of a row. */
    private static String highlighted(CharSequence row) {
        StringBuilder marked = new StringBuilder();
        Spanned spanned = (Spanned) row;
        // Collects the start of each coloured span in the order getSpans returns them. For
        // "统一\n統一" with 一 coloured at indexes 1 and 4, the result is "1,4,".
        for (ForegroundColorSpan span : spanned.getSpans(0, row.length(), ForegroundColorSpan.class)) {
            marked.append(spanned.getSpanStart(span)).append(',');
        }
        return marked.toString();
    }

    @Test
    public void wordCatalogListsPageOneAndShowsMoreUntilTheEnd() {
        ExpressionCatalog catalog = fromHome(R.id.expressions, ExpressionCatalog.class);
        ListView list = catalog.findViewById(R.id.result);
        // Only the first page of ten words is loaded when the catalog opens.
        assertEquals(10, rows(list).size());
        assertEquals("一切", rows(list).get(0).toString());
        assertEquals("一样\n一樣", rows(list).get(3).toString());
        assertEquals(View.GONE, catalog.findViewById(R.id.results).getVisibility());
        // Checks that rows were actually laid out on screen, not just present in the adapter.
        assertTrue("rows on screen", list.getChildCount() >= 3);
        // Presses "more" while a footer remains. Page n should show min(10n, 61) rows, so the loop
        // runs for pages 2 to 7; after page 7 there are 61 rows and no footer.
        for (int page = 2; list.getFooterViewsCount() > 0; page++) {
            assertEquals("点击显示更多……", text(catalog.findViewById(R.id.refresh)));
            click(catalog.findViewById(R.id.btnRefresh));
            assertEquals(Math.min(10 * page, 61), rows(list).size());
        }
        assertEquals(61, rows(list).size());
    }

    @Test
    public void searchListsTheWordsContainingTheTextHighlighted() {
        ExpressionCatalog catalog = fromHome(R.id.expressions, ExpressionCatalog.class);
        ListView list = catalog.findViewById(R.id.result);
        search(catalog, R.id.txtInput, R.id.btnSearch, "一");
        assertEquals(10, rows(list).size());
        // One more press takes the result from 10 to 14 rows. Fewer than a full page came back, so
        // the footer is removed.
        click(catalog.findViewById(R.id.btnRefresh));
        List<CharSequence> found = rows(list);
        assertEquals(14, found.size());
        assertEquals(0, list.getFooterViewsCount());
        for (CharSequence row : found) {
            assertTrue(row.toString(), row.toString().contains("一"));
        }
        assertEquals("统一\n統一", found.get(9).toString());
        // Both lines of the row are coloured where 一 appears: index 1 in the simplified line, and
        // index 4 after the three characters "统一\n".
        assertEquals("1,4,", highlighted(found.get(9)));
    }

    @Test
    public void searchInputIsCheckedAndNoMatchIsSaid() {
        ExpressionCatalog catalog = fromHome(R.id.expressions, ExpressionCatalog.class);
        ListView list = catalog.findViewById(R.id.result);
        // The rejected inputs are empty text, Latin letters, a mix of Chinese and Latin, and a
        // full-width digit. Each shows the same dialog and leaves the first ten rows untouched.
        for (String bad : new String[] {"", "abc", "一a", "１"}) {
            search(catalog, R.id.txtInput, R.id.btnSearch, bad);
            assertEquals(bad, "请输一个词语。\n1-10个汉字之间。", dialogMessage());
            assertEquals(10, rows(list).size());
        }
        // A valid character with no match empties the list and shows the hint. The next search
        // that does match hides the hint again.
        search(catalog, R.id.txtInput, R.id.btnSearch, "鑫");
        assertEquals(0, rows(list).size());
        assertEquals("未查询到内容", text(catalog.findViewById(R.id.hint)));
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.hint).getVisibility());
        search(catalog, R.id.txtInput, R.id.btnSearch, "学");
        assertEquals(View.GONE, catalog.findViewById(R.id.hint).getVisibility());
        assertEquals(2, rows(list).size());
    }

    @Test
    public void wordDetailsShowTheWordAndExplanationInTheChosenScriptAndSize() {
        // Traditional script at 22 sp, set before the catalog opens.
        script(2, 22);
        ExpressionCatalog catalog = fromHome(R.id.expressions, ExpressionCatalog.class);
        ListView list = catalog.findViewById(R.id.result);
        // The tap goes to the row's inner layout, where the click listener sits. Row index 3
        // carries id "4".
        click(row(list, 3).findViewById(R.id.layoutResult));
        ExpressionDetails details = next(catalog, ExpressionDetails.class);
        assertEquals("4", details.getIntent().getStringExtra("id"));
        assertEquals("一样\n一樣", text(details.findViewById(R.id.expression)));
        EditText explain = details.findViewById(R.id.explain);
        assertEquals("同樣，沒有差別。", explain.getText().toString());
        // The explanation size is 22 sp converted to pixels with the display's scaledDensity,
        // compared to within 0.01.
        assertEquals(22 * details.getResources().getDisplayMetrics().scaledDensity, explain.getTextSize(), 0.01);
        assertEquals(View.VISIBLE, details.findViewById(R.id.resultslist).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.resultsarea).getVisibility());
        assertEquals("詞典", text(details.findViewById(R.id.btnExpressionCatalogDetails)));

        script(1, 15);
        // Reopening with the same intent after switching to simplified shows the simplified
        // explanation, so the script is read each time the screen is created.
        details = open(ExpressionDetails.class, details.getIntent());
        assertEquals("同样，没有差别。", ((EditText) details.findViewById(R.id.explain)).getText().toString());
    }

    @Test
    public void addToNotebookStoresTheWordInTheChosenScriptOnce() {
        script(2, 15);
        Intent intent = new Intent(app(), ExpressionDetails.class).putExtra("id", "4");
        ExpressionDetails details = open(ExpressionDetails.class, intent);
        click(details.findViewById(R.id.btnAddVocabulary));
        assertEquals(NoteBookMessages.getAddedToNoteBookMessage(true), dialogMessage());
        // A second add in the same script finds the word already stored and reports that instead
        // of adding it again.
        click(details.findViewById(R.id.btnAddVocabulary));
        assertEquals(NoteBookMessages.getAlreadyInNoteBookMessage(true), dialogMessage());
        script(1, 15);
        // In simplified script the same id is stored as a new entry in the other script.
        details = open(ExpressionDetails.class, intent);
        click(details.findViewById(R.id.btnAddVocabulary));
        assertEquals(NoteBookMessages.getAddedToNoteBookMessage(false), dialogMessage());
        SQLiteDatabase db = new NoteBookDbHelper(app()).getReadableDatabase();
        // Ordering by _id returns the entries in the order they were added.
        Cursor cursor = db.rawQuery("select b_id, b_value, b_type from tbl_book order by _id", null);
        List<String> stored = new ArrayList<>();
        while (cursor.moveToNext()) {
            stored.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2));
        }
        cursor.close();
        // Two rows share b_id 4 and the same b_type, with the word in traditional, then
        // simplified.
        assertArrayEquals(new String[] {"4 一樣 2", "4 一样 2"}, stored.toArray());
    }

    @Test
    public void copyPutsTheExplanationOnTheClipboard() {
        ExpressionDetails details = open(ExpressionDetails.class,
                new Intent(app(), ExpressionDetails.class).putExtra("id", "10"));
        assertEquals("复制　　", text(details.findViewById(R.id.txtCopyRight)));
        // Tapping the label copies the full explanation and confirms with a toast.
        click(details.findViewById(R.id.txtCopyRight));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("①把部分联成整体，分歧归于一致。②一致的，整体的。", clipboard.getText().toString());
        assertEquals("内容已复制到系统剪贴版。", ShadowToast.getTextOfLatestToast());

        // An id that has no entry shows the error text in place of the results area.
        details = open(ExpressionDetails.class, new Intent(app(), ExpressionDetails.class).putExtra("id", "999"));
        assertEquals("未查询到内容", text(details.findViewById(R.id.txtError)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.txtError).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.resultsarea).getVisibility());
    }

    @Test
    public void searchFromDetailsOpensTheCatalogWithThatText() {
        ExpressionDetails details = open(ExpressionDetails.class,
                new Intent(app(), ExpressionDetails.class).putExtra("id", "10"));
        // An invalid search shows the dialog and starts nothing.
        search(details, R.id.txtInputDetails, R.id.btnSearchDetails, "a");
        assertEquals("请输一个词语。\n1-10个汉字之间。", dialogMessage());
        assertNull(shadowOf(details).peekNextStartedActivity());
        search(details, R.id.txtInputDetails, R.id.btnSearchDetails, "学");
        // A valid search finishes the details screen and opens the catalog, passing the text in
        // the "VALUE" extra.
        assertTrue(details.isFinishing());
        ExpressionCatalog catalog = next(details, ExpressionCatalog.class);
        assertEquals("学", catalog.getIntent().getStringExtra("VALUE"));
        assertEquals("[学生\n學生, 学习\n學習]", rows((ListView) catalog.findViewById(R.id.result)).toString());
    }

    @Test
    public void storyCatalogListsAllStoriesAndSearchesThem() {
        StoryCatalog catalog = fromHome(R.id.story, StoryCatalog.class);
        ListView list = catalog.findViewById(R.id.result_list);
        // The story catalog loads all 19 stories at once, with no paging.
        assertEquals(19, rows(list).size());
        assertEquals("画蛇添足\n畫蛇添足", rows(list).get(1).toString());
        assertEquals(View.GONE, catalog.findViewById(R.id.result_layout).getVisibility());
        assertTrue("rows on screen", list.getChildCount() >= 3);
        search(catalog, R.id.search_input, R.id.search_button, "画");
        List<CharSequence> found = rows(list);
        assertEquals("[画蛇添足\n畫蛇添足, 画龙点睛\n畫龍點睛]", found.toString());
        // Only the simplified line of "画龙点睛\n畫龍點睛" contains 画; the traditional line has 畫. So only
        // index 0 is coloured.
        assertEquals("0,", highlighted(found.get(1)));
        // The story search uses the same input rule and message as the word search.
        search(catalog, R.id.search_input, R.id.search_button, "x");
        assertEquals("请输一个词语。\n1-10个汉字之间。", dialogMessage());
        search(catalog, R.id.search_input, R.id.search_button, "鑫");
        assertEquals(0, rows(list).size());
        assertEquals("未查询到内容", text(catalog.findViewById(R.id.error_view)));
    }

    @Test
    public void storyDetailsShowTheStoryWithItsNeighboursAndSearchBack() {
        script(1, 20);
        StoryCatalog catalog = fromHome(R.id.story, StoryCatalog.class);
        // The tap goes to the row's inner layout; row index 1 is the story with id "2".
        click(row((ListView) catalog.findViewById(R.id.result_list), 1).findViewById(R.id.list_adapter_lieanr));
        StoryDetails story = next(catalog, StoryDetails.class);
        assertEquals("2", story.getIntent().getStringExtra("id"));
        // VALUE joins the simplified and traditional titles with a hyphen.
        assertEquals("画蛇添足-畫蛇添足", story.getIntent().getStringExtra("VALUE"));
        assertEquals("画蛇添足\n畫蛇添足", text(story.findViewById(R.id.current_idiom)));
        TextView body = story.findViewById(R.id.story_view);
        // The body keeps the story's paragraph breaks as blank lines.
        assertTrue(text(body), text(body).startsWith("楚国有个人祭祀完祖先") && text(body).contains("谁喝。\n\n有个人"));
        assertEquals(20 * story.getResources().getDisplayMetrics().scaledDensity, body.getTextSize(), 0.01);
        // The neighbour labels name the previous and next stories by their simplified titles.
        assertEquals("上一个:守株待兔", text(story.findViewById(R.id.previous_story)));
        assertEquals("下一个:亡羊补牢", text(story.findViewById(R.id.next_story)));

        // Moving to a neighbour finishes the current screen and opens a new one with the
        // neighbour's id. Previous from id 3 leads back to id 2.
        click(story.findViewById(R.id.next_story));
        assertTrue(story.isFinishing());
        StoryDetails third = next(story, StoryDetails.class);
        assertEquals("3", third.getIntent().getStringExtra("id"));
        assertEquals("亡羊补牢\n亡羊補牢", text(third.findViewById(R.id.current_idiom)));
        click(third.findViewById(R.id.previous_story));
        assertEquals("2", next(third, StoryDetails.class).getIntent().getStringExtra("id"));

        StoryDetails first = open(StoryDetails.class, new Intent(app(), StoryDetails.class)
                .putExtra("id", "1").putExtra("VALUE", "守株待兔"));
        // The first story has no previous neighbour, so that label is hidden while next stays
        // visible.
        assertEquals(View.GONE, first.findViewById(R.id.previous_story).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.next_story).getVisibility());

        search(first, R.id.details_search_input, R.id.details_search_button, "画a");
        assertEquals("请输一个词语。\n1-10个汉字之间。", dialogMessage());
        assertNull(shadowOf(first).peekNextStartedActivity());
        search(first, R.id.details_search_input, R.id.details_search_button, "画");
        StoryCatalog back = next(first, StoryCatalog.class);
        // A search from story details opens the catalog already filtered, here to the two stories
        // containing 画.
        assertEquals(2, rows((ListView) back.findViewById(R.id.result_list)).size());

        StoryDetails missing = open(StoryDetails.class, new Intent(app(), StoryDetails.class)
                .putExtra("id", "999").putExtra("VALUE", "无此故事"));
        // An unknown id shows the error view and hides the content.
        assertEquals("未查询到内容", text(missing.findViewById(R.id.details_error_view)));
        assertEquals(View.GONE, missing.findViewById(R.id.content_layout).getVisibility());
        // showDetails is called directly with a message, and that message replaces the error text.
        missing.showDetails("ERROR");
        assertEquals("ERROR", text(missing.findViewById(R.id.details_error_view)));
    }

    @Test
    public void withoutNetworkTheScreensOfferNetworkSettings() {
        // The network is switched off after setUp has turned it on.
        TestSupport.offline(app());
        StoryCatalog catalog = open(StoryCatalog.class);
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.empty).getVisibility());
        assertEquals(NoteBookMessages.getIdiomStoryNeedsNetworkMessage(false), text(catalog.findViewById(R.id.notice_text)));
        assertEquals("网络设置", text(catalog.findViewById(R.id.retry_button)));
        click(catalog.findViewById(R.id.retry_button));
        // The retry button starts wireless settings for a result, with request code 0.
        ShadowActivity.IntentForResult settings = shadowOf(catalog).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(0, settings.requestCode);

        open(ExpressionCatalog.class);
        // Offline, the expression catalog and the story details screen each report by dialog
        // instead of showing a notice panel.
        assertEquals(NoteBookMessages.getDictionaryNotStoredMessage(false), dialogMessage());
        open(StoryDetails.class, new Intent(app(), StoryDetails.class).putExtra("id", "1").putExtra("VALUE", "守株待兔"));
        assertEquals(NoteBookMessages.getDictionaryNotStoredMessage(false), dialogMessage());
    }

    @Test
    public void theOtherWaysInOpenTheseScreens() {
        ActivityMain home = open(ActivityMain.class);
        GridView grid = home.findViewById(R.id.main_menu);
        // Grid positions 1 and 3 open the expression and story catalogs, each at its first page or
        // full list.
        grid.performItemClick(null, 1, 1);
        assertEquals(10, rows((ListView) next(home, ExpressionCatalog.class).findViewById(R.id.result)).size());
        grid.performItemClick(null, 3, 3);
        assertEquals(19, rows((ListView) next(home, StoryCatalog.class).findViewById(R.id.result_list)).size());

        WordDetails word = open(WordDetails.class, new Intent(app(), WordDetails.class)
                .putExtra("id", "122").putExtra("VALUE", "学"));
        // The word screen's expression button opens the catalog filtered by its character. Here 学
        // gives the same two rows as a search for it.
        click(word.findViewById(R.id.word_details_expression_btn));
        ExpressionCatalog related = next(word, ExpressionCatalog.class);
        assertEquals("[学生\n學生, 学习\n學習]", rows((ListView) related.findViewById(R.id.result)).toString());

        IdiomDetails idiom = open(IdiomDetails.class, new Intent(app(), IdiomDetails.class)
                .putExtra("id", "30").putExtra("VALUE", "画蛇添足"));
        // The idiom screen's story link opens the story with the same title, id "2".
        click(idiom.findViewById(R.id.idiom_details_tv_morestory));
        StoryDetails story = next(idiom, StoryDetails.class);
        assertEquals("2", story.getIntent().getStringExtra("id"));
        assertEquals("画蛇添足\n畫蛇添足", text(story.findViewById(R.id.current_idiom)));
    }

    @Test
    public void tabsCloseAndMenuOpenTheirScreens() {
        // Indexes match the first four button ids of each screen entry below.
        Class<?>[] targets = {WordCatalog.class, ExpressionCatalog.class, IdiomCatalog.class, StoryCatalog.class};
        Intent expression = new Intent(app(), ExpressionDetails.class).putExtra("id", "1");
        Intent story = new Intent(app(), StoryDetails.class).putExtra("id", "1").putExtra("VALUE", "守株待兔");
        // Each entry pairs the intent that opens a screen with its button ids: the four tabs in
        // target order, then the close button.
        Object[][] screens = {
            {new Intent(app(), ExpressionCatalog.class), new int[] {R.id.btnWordCatalog, R.id.btnExpressionCatalog,
                R.id.btnIdiomCatalog, R.id.btnStoryCatalog, R.id.btnClose}},
            {expression, new int[] {R.id.btnWordCatalogDetails, R.id.btnExpressionCatalogDetails,
                R.id.btnIdiomCatalogDetails, R.id.btnStoryCatalogDetails, R.id.btnCloseDetails}},
            {new Intent(app(), StoryCatalog.class), new int[] {R.id.label_one, R.id.label_two, R.id.label_three,
                R.id.label_four, R.id.back_btn}},
            {story, new int[] {R.id.details_label_one, R.id.details_label_two, R.id.details_label_three,
                R.id.details_label_four, R.id.back_btn2}},
        };
        for (Object[] entry : screens) {
            Intent intent = (Intent) entry[0];
            int[] ids = (int[]) entry[1];
            Activity screen = open(screenClass(intent), intent);
            String name = screen.getClass().getSimpleName();
            Menu menu = new RoboMenu(screen);
            screen.onCreateOptionsMenu(menu);
            // Item id 1 is the settings entry. Selecting it opens About without finishing the
            // screen.
            assertEquals(name, "设置", menu.findItem(1).getTitle().toString());
            screen.onMenuItemSelected(0, menu.findItem(1));
            assertEquals(name, About.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertFalse(name, screen.isFinishing());
            for (int i = 0; i < 4; i++) {
                click(screen.findViewById(ids[i]));
                // Robolectric removes each started intent as it returns it, so each call sees only
                // the start from the click just before.
                Intent started = shadowOf(screen).getNextStartedActivity();
                assertEquals(name + i, targets[i].getName(), started.getComponent().getClassName());
                // Tabs open catalogs with no extras, so no filter is carried over.
                assertNull(name + i, started.getExtras());
            }
            assertTrue(name, screen.isFinishing());
            // The screen is reopened because the tab clicks have finished it. The close button is
            // then tested on a fresh instance and must start nothing.
            screen = open(screenClass(intent), intent);
            click(screen.findViewById(ids[4]));
            assertTrue(name, screen.isFinishing());
            assertNull(name, shadowOf(screen).getNextStartedActivity());
        }
    }

    /**
     * Gets the activity class from the intent's component, so one loop can open different screen
     * types. A missing class fails the test as an AssertionError instead of a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static Class<Activity> screenClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
