/*
 * Drives the dictionary's character screens end to end under Robolectric: home search, the pinyin,
 * radical and wubi indexes, a character's details page, sound playback and the notebook. Each test
 * opens an activity, acts on its real views, and then follows the activity that action started,
 * checking listed characters, dialog text and intent extras. setUp marks the device online before
 * every test, and tests that need no network switch it off on a screen that is already open. The
 * row helpers read catalog adapter items as maps with word and details keys, so those keys bind
 * the tests to the catalog adapter's data.
 */
package cn.landerix.dict;

import static cn.landerix.dict.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.landerix.dict.common.NoteBookDbHelper;
import cn.landerix.dict.digest.PinyinHasher;
import cn.landerix.dict.storage.FileStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Issue 5: characters by form, pinyin, radical and wubi; a character's details; hearing a reading. */
@RunWith(RobolectricTestRunner.class)
public class CharacterTest {

    @Before
    public void setUp() {
        // Every test starts online; the offline cases turn the network off themselves after a
        // screen is open.
        online();
    }

    /**
     * Puts the text in the search box and runs the search by clicking clearSearch; later tests
     * show the text is trimmed, e.g. " 醫 " finds 医.
     */
    private static void search(WordCatalog catalog, String value) {
        catalog.searchInput.setText(value);
        click(catalog.findViewById(R.id.clearSearch));
    }

    /** The characters the catalog lists, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> words(WordCatalog catalog) {
        // Each adapter row is a map, and only its word entry is collected.
        List<String> words = new ArrayList<>();
        for (int i = 0; i < catalog.adapter.getCount(); i++) {
            words.add((String) ((Map<String, String>) catalog.adapter.getItem(i)).get("word"));
        }
        return words;
    }

    @SuppressWarnings("unchecked")
    private static String details(WordCatalog catalog, int row) {
        return ((Map<String, String>) catalog.adapter.getItem(row)).get("details");
    }

    private static boolean hasMore(WordCatalog catalog) {
        // The catalog keeps a footer holding the show-more button only while more pages remain, so
        // any footer means more to load.
        return catalog.resultList.getFooterViewsCount() > 0;
    }

    private static WordCatalog catalog(int kind, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordCatalog.class);
        // A negative kind opens the catalog with no extras; otherwise KIND and VALUE are passed as
        // the screen's search, where these tests use 0 for character, 1 for pinyin, 2 for radical
        // and 3 for wubi.
        return open(WordCatalog.class, kind < 0 ? intent : intent.putExtra("KIND", kind).putExtra("VALUE", value));
    }

    private static WordDetails details(String character) {
        WordCatalog catalog = catalog(0, character);
        // Searches for the one character, taps its first row and returns the WordDetails screen
        // that tap started.
        catalog.adapter.getView(0, null, catalog.resultList).findViewById(R.id.row).performClick();
        return next(catalog, WordDetails.class);
    }

    private static String shown(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String started(Activity from) {
        // Describes the next started activity as its class name without the leading dot plus its
        // extras, e.g. WordDetails[{id=3, VALUE=医}], or null if nothing was started;
        // getShortClassName gives .WordDetails for a class in the app package, hence substring(1),
        // and replacing Bundle leaves only the bracketed extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().substring(1)
                + (intent.getExtras() == null ? "" : intent.getExtras().toString().replace("Bundle", ""));
    }

    @Test
    public void characterTypedOnHomeAndInCatalogIsListedAndOpensDetails() {
        ActivityMain home = open(ActivityMain.class);
        home.searchEdit.setText("发");
        click(home.findViewById(R.id.search_button));
        WordCatalog catalog = next(home, WordCatalog.class);
        assertEquals(List.of("发"), words(catalog));
        assertEquals("拼音:fā,fà\n笔画:5\n部首:又　五笔:ntcy", details(catalog, 0));
        // A positive height shows the list was laid out, not just filled.
        assertTrue(catalog.resultList.getHeight() > 0);

        // Surrounding spaces are trimmed and the traditional 醫 is matched to its simplified form
        // 医.
        search(catalog, " 醫 ");
        assertEquals(List.of("医"), words(catalog));
        catalog.adapter.getView(0, null, catalog.resultList).findViewById(R.id.row).performClick();
        // The row passes the character's database id and its value to the details screen.
        assertEquals("WordDetails[{id=3, VALUE=医}]", started(catalog));
    }

    @Test
    public void wubiTabListsCharactersByCodePrefix() {
        WordCatalog catalog = catalog(-1, null);
        catalog.searchInput.setText("x");
        // Clicking SearchWithRadical switches the catalog to wubi input, which clears the box and
        // changes the hint.
        click(catalog.findViewById(R.id.SearchWithRadical));
        assertEquals("", text(catalog.searchInput));
        assertEquals("请输入五笔编码", catalog.searchInput.getHint().toString());
        // vb is matched as a code prefix, so 好 (vbg) and 她 (vbn) both appear.
        search(catalog, "vb");
        assertEquals(List.of("好", "她"), words(catalog));
        assertTrue(details(catalog, 1), details(catalog, 1).endsWith("五笔:vbn"));
    }

    @Test
    public void pinyinIndexRowListsCharactersReadSoPageByPage() {
        ActivityMain home = open(ActivityMain.class);
        click(home.findViewById(R.id.word_voice_search));
        WordVoiceCatalog voice = next(home, WordVoiceCatalog.class);
        GridView letters = (GridView) voice.findViewById(R.id.grdLetters);
        // Cell 21 is y, consistent with 23 cells for every letter except i, u and v, which begin
        // no pinyin syllable.
        assertEquals(23, letters.getChildCount());
        letters.performItemClick(letters.getChildAt(21), 21, 21);
        assertEquals("y", text(voice.searchInput));
        // Typing hides the letter grid and filters syllables by prefix, so yi leaves yi, yin and
        // ying.
        voice.searchInput.append("i");
        ListView syllables = (ListView) voice.findViewById(R.id.lvwVoiceCatalog);
        assertEquals(View.GONE, letters.getVisibility());
        assertEquals(List.of("yi", "yin", "ying"), syllables(voice));
        syllables.getAdapter().getView(0, null, syllables).findViewById(R.id.word_item_row).performClick();
        WordCatalog catalog = next(voice, WordCatalog.class);
        // Syllable rows open the catalog with KIND 1, the pinyin search.
        assertEquals(1, catalog.getIntent().getIntExtra("KIND", -1));
        // Pages hold 10 characters, so the 21 characters read yi take three loads: 10, 20, then
        // 21, after which the footer is gone.
        assertEquals(10, words(catalog).size());
        assertTrue(hasMore(catalog));
        // Changing the box to shi before paging checks that show-more keeps loading the syllable
        // the list was opened with, not the text now typed.
        catalog.searchInput.setText("shi");
        click(catalog.footerView.findViewById(R.id.showMore));
        assertEquals(20, words(catalog).size());
        click(catalog.footerView.findViewById(R.id.showMore));
        assertEquals(21, words(catalog).size());
        assertFalse(hasMore(catalog));
        for (int i = 0; i < 21; i++) {
            // Each character must have a reading of yi in some tone, either first or later in its
            // comma-separated list.
            assertTrue(details(catalog, i), details(catalog, i).matches("(?s)拼音:([^\n]*,)?y[īíǐì][,\n].*"));
        }
        // No character repeats across page boundaries.
        assertEquals(21, words(catalog).stream().distinct().count());
    }

    private static List<String> syllables(WordVoiceCatalog voice) {
        ListView list = (ListView) voice.findViewById(R.id.lvwVoiceCatalog);
        List<String> found = new ArrayList<>();
        // Returns an empty list while the syllable list is hidden, so a hidden list and one with
        // no matches look alike here; those tests check the message view as well.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
            found.add(((Map<?, ?>) list.getAdapter().getItem(i)).get("PHONETIC").toString());
        }
        return found;
    }

    @Test
    public void radicalIndexStrokeGroupListsThatRadicalsCharacters() {
        ActivityMain home = open(ActivityMain.class);
        click(home.findViewById(R.id.word_radical_search));
        WordRadicalCatalog radicals = next(home, WordRadicalCatalog.class);
        GridView grid = (GridView) radicals.findViewById(R.id.radical_grid);
        View cell = null;
        // Scans the radical grid adapter for the 女 cell instead of relying on its position.
        for (int i = 0; cell == null && i < grid.getAdapter().getCount(); i++) {
            View view = grid.getAdapter().getView(i, null, grid);
            cell = text(view.findViewById(R.id.radical_item_radical)).equals("女") ? view : null;
        }
        assertEquals("3笔", text(cell.findViewById(R.id.radical_item_stroke)));
        cell.findViewById(R.id.radical_item_row).performClick();
        WordRadicalItem item = next(radicals, WordRadicalItem.class);
        GridView groups = (GridView) item.findViewById(R.id.grdRadicalStroke);
        // The stroke-group grid starts with a header cell naming the radical, then one cell per
        // stroke count; position 3 is the 6-stroke group.
        assertEquals("女", text(groups.getAdapter().getView(0, null, groups).findViewById(R.id.radical_stroke_item_stroke)));
        View six = groups.getAdapter().getView(3, null, groups);
        assertEquals("6 笔", text(six.findViewById(R.id.radical_stroke_item_stroke)));
        six.findViewById(R.id.radical_stroke_item_row).performClick();
        WordCatalog catalog = next(item, WordCatalog.class);
        // The stroke count travels as a string extra.
        assertEquals("6", catalog.getIntent().getStringExtra("STROKE"));
        // Only 女 characters with 6 strokes in total are listed.
        assertEquals(List.of("好", "妈", "她", "如"), words(catalog));

        // Searching the radical itself drops the stroke filter and lists all nine 女 characters on
        // one page, so no footer remains.
        search(catalog, "女");
        assertEquals(List.of("始", "女", "好", "妈", "姐", "妹", "她", "如", "姓"), words(catalog));
        assertFalse(hasMore(catalog));

        // the grid recycles rows: a header view comes back as a stroke row and a stroke row as the header
        View header = groups.getAdapter().getView(0, null, groups);
        TextView recycled = (TextView) groups.getAdapter().getView(1, header, groups).findViewById(R.id.radical_stroke_item_stroke);
        // A header view reused as a stroke row must get the stroke row's text colour back, opaque
        // 0xFF212121.
        assertEquals(0xFF212121, recycled.getCurrentTextColor());
        // The reused view must also lose the header's background.
        assertNull(header.getBackground());
        // Reusing the 6-stroke row as the header must leave it without a click listener, so
        // performClick returns false.
        assertFalse(groups.getAdapter().getView(0, six, groups).findViewById(R.id.radical_stroke_item_row).performClick());
    }

    @Test
    public void detailsShowReadingsAndCountsThatOpenTheRelatedLists() {
        WordDetails details = details("发");
        assertEquals("发", shown(details, R.id.word_details_word));
        assertEquals("fā, fà", shown(details, R.id.word_details_voice));
        assertEquals("5", shown(details, R.id.word_details_stroke));
        assertEquals("又", shown(details, R.id.word_details_radical));
        assertEquals("ntcy", shown(details, R.id.word_details_wubi));
        // The summary starts with the first numbered meaning, ①.
        assertTrue(shown(details, R.id.word_details_summary).startsWith("①"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.data_content_body).getVisibility());
        // Checks that the content's parent was laid out with a height, not only made visible.
        assertTrue(((View) details.findViewById(R.id.data_content_body).getParent()).getHeight() > 0);
        ViewGroup sounds = (ViewGroup) details.findViewById(R.id.sound_container);
        // Four children for the two readings of 发, two per reading; child 2 is the text of the
        // second reading, fà.
        assertEquals(4, sounds.getChildCount());
        assertEquals("fà", text(sounds.getChildAt(2)));

        // Each button label carries the count of related rows, 2 expressions and 3 idioms, and the
        // opened list must have exactly that many.
        assertEquals("相关词语(2)", shown(details, R.id.word_details_expression_btn));
        click(details.findViewById(R.id.word_details_expression_btn));
        ExpressionCatalog expressions = next(details, ExpressionCatalog.class);
        assertEquals("发", expressions.getIntent().getStringExtra("VALUE"));
        assertEquals(2, ((ListView) expressions.findViewById(R.id.result)).getAdapter().getCount());
        assertEquals("相关成语(3)", shown(details, R.id.word_details_idiom_btn));
        click(details.findViewById(R.id.word_details_idiom_btn));
        IdiomCatalog idioms = next(details, IdiomCatalog.class);
        assertEquals("发", idioms.getIntent().getStringExtra("VALUE"));
        assertEquals(3, ((ListView) idioms.findViewById(R.id.idiom_listview)).getAdapter().getCount());
        // Opening the related lists leaves the details screen open, unlike tab clicks.
        assertFalse(details.isFinishing());
    }

    @Test
    public void hearingAReadingFetchesItOnceThenPlaysItFromStorage() {
        WordDetails details = details("发");
        // Sets isDownloadedVoice to true and a text size of 18 so the test can see which setting
        // the download rewrites and which it keeps.
        details.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putBoolean("isDownloadedVoice", true).putInt("textSize", 18).commit();
        // The stored sound file is named by PinyinHasher.md5Key of the reading, inside the mp3
        // folder of the app's storage directory.
        File sound = new File(AppUtils.getStorageDir(details) + "/mp3", PinyinHasher.md5Key("fā"));
        // Registers a 500 ms clip with no preparation delay for that path so the shadow player can
        // prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer as it is created, in order, so the test can tell which tap
        // made which player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ViewGroup sounds = (ViewGroup) details.findViewById(R.id.sound_container);

        // The first tap while online fetches fā, writes the file and plays it, clearing
        // isDownloadedVoice while textSize stays 18.
        click(sounds.getChildAt(0));
        assertTrue(sound.length() > 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(DataSource.toDataSource(sound.getPath()), players.get(0).getDataSource());
        assertFalse(details.getSharedPreferences("setting", 0).getBoolean("isDownloadedVoice", true));
        assertEquals(18, details.getSharedPreferences("setting", 0).getInt("textSize", 0));

        // Offline, tapping the same reading again plays the stored file with a second player and
        // leaves the first player in END, with no dialog.
        offline(details);
        click(sounds.getChildAt(1));
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertNull(dialogMessage());
        // fà was never fetched, so offline it shows the no-file dialog and creates no player.
        click(sounds.getChildAt(3));
        assertEquals("您的手机上未保存该读音文件，需要连网获取读音。或在“选项设置”中下载离线语音包。", dialogMessage());
        assertEquals(2, players.size());

        // a connection that drops partway leaves no partial sound file
        InputStream dropped = new InputStream() {
            int left = 100;

            @Override
            public int read() throws IOException {
                if (left-- <= 0) {
                    throw new IOException("connection reset");
                }
                return 'x';
            }
        };
        // saveStream deals with the failure itself; the test method declares no checked
        // exceptions, so no IOException can escape this call.
        new FileStore().saveStream(dropped, sound.getParent(), "dropped");
        assertFalse(new File(sound.getParent(), "dropped").exists());
    }

    @Test
    public void addToNotebookOnceAndCopySummary() {
        WordDetails details = details("好");
        // The summary button adds the word; a second press finds it already there and says so.
        click(details.findViewById(R.id.word_details_summary_btn));
        assertEquals("成功添加到《生词本》。", dialogMessage());
        click(details.findViewById(R.id.word_details_summary_btn));
        assertEquals("此内容已存在于《生词本》中了。", dialogMessage());
        // Reads the notebook table directly to prove exactly one row was stored: id 77, word 好,
        // type 1.
        try (NoteBookDbHelper book = new NoteBookDbHelper(details);
                Cursor rows = book.getReadableDatabase().rawQuery("select b_id, b_value, b_type from tbl_book", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("77 好 1", rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
        }

        // The detail button copies the summary text to the clipboard and confirms it with a toast.
        click(details.findViewById(R.id.word_details_detail_btn));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown(details, R.id.word_details_summary), clipboard.getText().toString());
        assertTrue(clipboard.getText().toString().contains("友爱，和睦。"));
        assertEquals("内容已复制到系统剪贴版。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsFollowTheTraditionalScript() {
        // IsBig 2 selects traditional script; it is written to the application preferences before
        // the details screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("IsBig", 2).commit();
        WordDetails details = details("医");
        // The summary shows 醫生, and the button labels switch script as well.
        assertTrue(shown(details, R.id.word_details_summary).contains("醫生"));
        assertEquals("相關詞語(1)", shown(details, R.id.word_details_expression_btn));
    }

    @Test
    public void catalogChecksEachKindsInputAndSaysWhenNothingMatches() {
        WordCatalog catalog = catalog(0, "好");
        // Kind 0 takes exactly one Chinese character; two characters, a Latin letter and a blank
        // are each refused with a dialog and leave the earlier list in place.
        for (String bad : new String[] {"好人", "a", " "}) {
            search(catalog, bad);
            assertEquals(bad, "请输入一个汉字。", dialogMessage());
        }
        assertEquals(List.of("好"), words(catalog));
        // A single character with no entry gives an empty list and shows the message.
        search(catalog, "龘");
        assertEquals(List.of(), words(catalog));
        assertEquals("未查询到内容", shown(catalog, R.id.message));
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.message).getVisibility());

        click(catalog.findViewById(R.id.SearchWithRadical));
        // Wubi codes are 1 to 4 letters, so five letters are refused.
        search(catalog, "vbgnx");
        assertEquals("请输五笔编码。1-4个字母。", dialogMessage());
        search(catalog, "vbg");
        // A later match hides the message again.
        assertEquals(View.GONE, catalog.findViewById(R.id.message).getVisibility());
        assertEquals(List.of("好"), words(catalog));

        // Pinyin takes 1 to 10 letters, and shishishish has 11.
        search(catalog(1, "yi"), "shishishish");
        assertEquals("请输拼音。1-10个字母。", dialogMessage());
        // KIND 2 is radical search; its VALUE is checked as soon as the screen opens, so ab is
        // refused and nothing is listed.
        WordCatalog radical = open(WordCatalog.class, new Intent(catalog, WordCatalog.class)
                .putExtra("KIND", 2).putExtra("VALUE", "ab").putExtra("STROKE", "0"));
        assertEquals("请输入一个汉字部首。", dialogMessage());
        assertEquals(List.of(), words(radical));
    }

    @Test
    public void withoutNetworkTheScreensOfferNetworkSettings() {
        String notStored = "您的手机上未保存字词库，需要连网获取资料。或在“选项设置”中下载离线字词库。";
        WordCatalog catalog = catalog(-1, null);
        // Offline with no stored word data, a search shows the not-stored dialog.
        offline(catalog);
        search(catalog, "好");
        assertEquals(notStored, dialogMessage());
        // The dialog's neutral button opens wireless settings, started for a result.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL));
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(catalog).getNextStartedActivityForResult().intent.getAction());

        // Resets the dialogs so the next message can only come from the details screen.
        ShadowAlertDialog.reset();
        WordDetails details = open(WordDetails.class, new Intent(catalog, WordDetails.class)
                .putExtra("id", "77").putExtra("VALUE", "好"));
        assertEquals(notStored, dialogMessage());
        // Without data, the details body stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.data_content_body).getVisibility());
    }

    @Test
    public void pinyinIndexMatchesPrefixesChecksTheSearchAndStepsBack() {
        WordVoiceCatalog voice = open(WordVoiceCatalog.class);
        // Input is matched without regard to case, so ZHUA lists the lowercase syllables.
        voice.searchInput.setText("ZHUA");
        assertEquals(List.of("zhua", "zhuai", "zhuan", "zhuang"), syllables(voice));
        // Text that no syllable begins with, such as ui, leaves the previous list in place, while
        // zhx empties it and shows the message.
        voice.searchInput.setText("ui");
        assertEquals(List.of("zhua", "zhuai", "zhuan", "zhuang"), syllables(voice));
        voice.searchInput.setText("zhx");
        assertEquals(List.of(), syllables(voice));
        assertEquals("未查询到内容", shown(voice, R.id.lblWordCatalogMessage));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.lblWordCatalogMessage).getVisibility());
        // Bad input is reported only when the back view beside the filter is clicked: 11 letters,
        // a digit, or a blank.
        for (String bad : new String[] {"zhuangzhuan", "a1", " "}) {
            voice.searchInput.setText(bad);
            click(voice.findViewById(R.id.imgBackFromVoiceFilter));
            assertEquals(bad, "请输拼音。1-10个字母。", dialogMessage());
        }
        // Resets the dialogs so the later assertNull sees only new ones.
        ShadowAlertDialog.reset();
        // Empty input brings the letter grid back.
        voice.searchInput.setText("");
        assertEquals(View.VISIBLE, voice.findViewById(R.id.grdLetters).getVisibility());
        // Ten letters is the upper bound and is accepted; it matches nothing, so the message shows
        // without a dialog.
        voice.searchInput.setText("zhuangzhua");
        click(voice.findViewById(R.id.imgBackFromVoiceFilter));
        assertNull(dialogMessage());
        assertEquals(View.VISIBLE, voice.findViewById(R.id.lblWordCatalogMessage).getVisibility());

        // Back first clears the filter, showing the letters again and hiding the syllable list;
        // only a back with nothing left to clear finishes the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        voice.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.grdLetters).getVisibility());
        voice.searchInput.setText("zhu");
        voice.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(View.GONE, voice.findViewById(R.id.lvwVoiceCatalog).getVisibility());
        assertFalse(voice.isFinishing());
        voice.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(voice.isFinishing());
    }

    @Test
    public void radicalSearchTakesOneChineseCharacter() {
        WordRadicalCatalog radicals = open(WordRadicalCatalog.class);
        // Radical search needs exactly one Chinese character; each bad value is refused and
        // nothing is started.
        for (String bad : new String[] {"女子", "a", ""}) {
            radicals.radicalEdit.setText(bad);
            click(radicals.findViewById(R.id.stroke_catalog_backspace));
            assertEquals(bad, "请输入一个汉字部首。", dialogMessage());
        }
        assertNull(shadowOf(radicals).getNextStartedActivity());
        // 好 is one character but not a radical, so the item screen opens, says nothing was found
        // and hides the grid.
        radicals.radicalEdit.setText("好");
        click(radicals.findViewById(R.id.stroke_catalog_backspace));
        WordRadicalItem item = next(radicals, WordRadicalItem.class);
        assertEquals("未查询到内容", shown(item, R.id.lblRadicalMessage));
        assertEquals(View.GONE, item.findViewById(R.id.grdRadicalStroke).getVisibility());

        item.searchInput.setText("x");
        click(item.findViewById(R.id.imgBackFromDictRadical));
        assertEquals("请输入一个汉字部首。", dialogMessage());
        // A valid radical typed on the item screen finishes it and starts a fresh item screen for
        // 人.
        item.searchInput.setText("人");
        click(item.findViewById(R.id.imgBackFromDictRadical));
        assertTrue(item.isFinishing());
        GridView groups = (GridView) next(item, WordRadicalItem.class).findViewById(R.id.grdRadicalStroke);
        assertEquals("人", text(groups.getAdapter().getView(0, null, groups).findViewById(R.id.radical_stroke_item_stroke)));
    }

    /** Each screen's tabs, index links, close and menu: the screen started, its extras, whether it closes. */
    @Test
    public void tabsLinksCloseAndMenu() {
        Context app = RuntimeEnvironment.getApplication();
        String e = "ExpressionCatalog", i = "IdiomCatalog", s = "StoryCatalog", w = "WordCatalog";
        // k0 and k3 are the catalog opened with only KIND 0 or only KIND 3 as its extras.
        String v = "WordVoiceCatalog", r = "WordRadicalCatalog", k0 = w + "[{KIND=0}]", k3 = w + "[{KIND=3}]";
        // Each row holds the screen class, its start Intent or null for a plain one, then pairs of
        // view id and the expected started() text, where null means the view starts nothing.
        Object[][] table = {
            {WordCatalog.class, null, R.id.imageViewClose, null, R.id.labelTwo, e, R.id.labelThree, i,
                R.id.labelFour, s, R.id.SearchWith, v, R.id.SearchWithVoice, r},
            {WordDetails.class, new Intent(app, WordDetails.class).putExtra("id", "77").putExtra("VALUE", "好"),
                R.id.word_details_back_btn, null, R.id.word_details_first_tab, w, R.id.word_details_second_tab, e,
                R.id.word_details_third_tab, i, R.id.word_details_fourth_tab, s},
            {WordVoiceCatalog.class, null, R.id.imgBackFromVoiceCatalog, null, R.id.lbSecondRow, e, R.id.lbThirdRow, i,
                R.id.lbForthRow, s, R.id.lbFifth, k0, R.id.lbSixth, v, R.id.lbSeventh, r, R.id.lbEighth, k3},
            {WordRadicalCatalog.class, null, R.id.stroke_catalog_return_btn, null, R.id.stroke_catalog_tab_two, e,
                R.id.stroke_catalog_tab_three, i, R.id.stroke_catalog_tab_four, s, R.id.link_stroke_count_btn, k0,
                R.id.link_pinyin_index_btn, v + "[{KIND=1}]", R.id.link_radical_btn, r, R.id.link_wubi_index_btn, k3},
            {WordRadicalItem.class, new Intent(app, WordRadicalItem.class).putExtra("VALUE", "女"),
                R.id.imgBackFromRadicalItemToHome, null, R.id.btnWordlLabel, e, R.id.btnIdiom, i, R.id.btnStory, s,
                R.id.lbRadicalItemFifth, k0, R.id.lbRadicalItemSixth, v + "[{KIND=1}]", R.id.lbRadicalItemSeventh, r,
                R.id.lbRadicalItemEighth, k3},
        };
        for (Object[] row : table) {
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) row[0];
            Intent intent = row[1] == null ? new Intent(app, screen) : (Intent) row[1];
            // Every pair gets a freshly opened screen because each click must finish the screen it
            // was made on.
            for (int n = 2; n < row.length; n += 2) {
                Activity activity = open(screen, intent);
                click(activity.findViewById((Integer) row[n]));
                assertEquals(screen.getSimpleName() + " " + n, row[n + 1], started(activity));
                assertTrue(screen.getSimpleName() + " " + n, activity.isFinishing());
            }
            Activity activity = open(screen, intent);
            // Menu item 1 opens About on every screen.
            shadowOf(activity).clickMenuItem(1);
            assertEquals("About", started(activity));
        }
    }
}
