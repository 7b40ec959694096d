/*
 * Robolectric tests download the dictionary and voice pack from the About screen, then search and
 * read characters, words and idioms without network. installDictionary() skips the dictionary
 * download by copying prepared files from target/dictserver into the app's storage folder, after a
 * HEAD request succeeds. Most tests then call offline(app()) so screens must work from local
 * files. holdTasks() swaps the AsyncTask executor for a list, so a test can see that a download
 * starts without running it. Row counts exclude footers, because catalogs add a "more" footer
 * while further pages remain.
 */
package cn.landerix.dict;

import static cn.landerix.dict.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

import cn.landerix.dict.common.NoteBookMessages;
import cn.landerix.dict.digest.PinyinHasher;

/** Issue 9: the offline dictionary and voice pack, downloaded from About, then searched and read offline. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    private static Context app() {
        // Preferences, the Wi-Fi manager and the storage folder are all reached through this
        // application context.
        return RuntimeEnvironment.getApplication();
    }

    /** The home screen's grid cell at position, and the screen it opens. */
    private static <T extends Activity> T fromHome(int position, Class<T> screen) {
        // Positions used by the tests: 0 opens the character catalog, 1 words, 2 idioms and 6
        // About. next() returns the screen that the tap started.
        ActivityMain home = open(ActivityMain.class);
        ((GridView) home.findViewById(R.id.main_menu)).performItemClick(null, position, position);
        return next(home, screen);
    }

    private static void press(int which) {
        // Taps a button of the latest alert dialog, then settles so whatever the button started
        // has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        settle();
    }

    private static void assertSettingsOpened(Activity screen) {
        // Takes the next started intent off the screen's queue. Each call therefore checks one
        // separate launch of the wireless settings.
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
    }

    private static void wifi() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        // Gives the shadow WifiManager a connection with an address. With that set, the download
        // buttons skip the size warning and start at once.
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Tasks are queued, not run: a test sees that a download starts without making it. */
    private static List<Runnable> holdTasks() {
        List<Runnable> queued = new ArrayList<>();
        // Every runnable an AsyncTask hands to its executor is appended to the list and never run,
        // so a started task reports RUNNING indefinitely.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        return queued;
    }

    /** The dictionary files the download leaves, built once per JVM by the server stand-in, copied, not downloaded. */
    private static void installDictionary() throws Exception {
        // online() comes first so the HEAD request can reach the server. Its 200 answer is checked
        // before copying, so the copy never reads files the server has not produced.
        online();
        HttpURLConnection head = (HttpURLConnection) new URL("http://www.dictionary-files.example/download/res_dict.zip").openConnection();
        head.setRequestMethod("HEAD");
        assertEquals(200, head.getResponseCode());
        // Only the three table files are copied; no zip is placed. REPLACE_EXISTING lets a test
        // repeat the copy over earlier files.
        for (String name : new String[] {"res_word", "res_expression", "res_idiom"}) {
            Files.copy(new File("target/dictserver", name).toPath(), new File(AppUtils.getStorageDir(app()), name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** A row of the list, made by its adapter as the list makes it, then the view id in it. */
    private static View row(ListView list, int position, int id) {
        // A null convertView makes the adapter build a fresh row, the way the ListView would,
        // before the id is looked up in it.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static String rowText(ListView list, int position, int id) {
        return text(row(list, position, id));
    }

    private static int rows(ListView list) {
        // With a footer attached, the adapter's count includes the footer. For example, 10 results
        // plus the "more" footer gives 11, and this returns 10. A list that never got an adapter
        // counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static void search(Activity screen, int input, int button, String value) {
        ((EditText) screen.findViewById(input)).setText(value);
        click(screen.findViewById(button));
    }

    private static ListView search(Activity screen, int input, int button, String value, int list) {
        // This variant runs the search, then returns the list view, so a search and its result can
        // be used in one expression.
        search(screen, input, button, value);
        return (ListView) screen.findViewById(list);
    }

    // ---- Downloads (About) ----

    @Test
    public void dictionaryDownloadOnMobileAfterTheSizeWarning() {
        // online() with no Wi-Fi information counts as mobile data. On mobile, the size warning
        // appears first, and its negative button, "仍然下载", starts the download.
        online();
        About about = fromHome(6, About.class);
        View button = about.findViewById(R.id.button_dict_download);
        assertEquals("下载字词库", text(button));
        click(button);
        assertEquals(NoteBookMessages.getDictionaryPackageSizeWarning(false), dialogMessage());
        assertEquals("仍然下载", text(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE)));
        press(DialogInterface.BUTTON_NEGATIVE);
        String progress = text(about.findViewById(R.id.text_progress));
        assertTrue(progress, progress.matches("正在下载　(\\d+)K / \\1K"));
        assertEquals(100, about.progressBar.getProgress());
        assertEquals("操作完成", ShadowToast.getTextOfLatestToast());
        assertTrue(new Preferences(about).isResourceDownloaded());
        // Once the download finishes, the dictionary is marked as downloaded in the preferences
        // and the zip is gone from the storage folder.
        assertFalse(new File(AppUtils.getStorageDir(about), "res_dict.zip").exists());

        About again = fromHome(6, About.class);
        View downloaded = again.findViewById(R.id.button_dict_download);
        assertEquals("已下载字词库", text(downloaded));
        // The executor is held before the tap. Confirming a new download therefore queues exactly
        // one task, which stays RUNNING without fetching anything.
        List<Runnable> queued = holdTasks();
        click(downloaded);
        assertEquals(NoteBookMessages.getDictionaryAlreadyDownloadedMessage(false), dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, queued.size());
        assertEquals(AsyncTask.Status.RUNNING, again.downloadTask.getStatus());

        // Once the dictionary is downloaded, a tap without network shows the needs-network message
        // rather than the already-downloaded one.
        offline(app());
        click(downloaded);
        assertEquals(NoteBookMessages.getDownloadNeedsNetworkMessage(false), dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertSettingsOpened(again);
    }

    @Test
    public void voicePackDownloadsTheReadings() {
        online();
        About about = fromHome(6, About.class);
        View button = about.findViewById(R.id.button_download);
        assertEquals("下载语音包", text(button));
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // the network drops: nothing answers
        try {
            click(button);
            press(DialogInterface.BUTTON_NEGATIVE);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // A failed download hides the progress layout, shows the toast "ERROR" and leaves the
        // voice pack unmarked, so the next tap shows the size warning again.
        assertEquals(View.GONE, about.progressLayout.getVisibility());
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast());
        assertFalse(new Preferences(about).isVoiceDownloaded());
        click(button);
        assertEquals(NoteBookMessages.getAudioPackageSizeWarning(false), dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("操作完成", ShadowToast.getTextOfLatestToast());
        assertTrue(new Preferences(about).isVoiceDownloaded());
        // Each reading is stored under mp3 in the storage folder, in a file named by
        // PinyinHasher.md5Key of the toned syllable.
        assertTrue(new File(AppUtils.getStorageDir(about) + "/mp3", PinyinHasher.md5Key("hǎo")).length() > 0);
        // The voice flag and the dictionary flag are kept apart: downloading the voice pack leaves
        // the dictionary unmarked.
        assertFalse(new Preferences(about).isResourceDownloaded());

        About again = fromHome(6, About.class);
        View downloaded = again.findViewById(R.id.button_download);
        assertEquals("已下载语音包", text(downloaded));
        List<Runnable> queued = holdTasks();
        click(downloaded);
        assertEquals(NoteBookMessages.getAudioAlreadyDownloadedMessage(false), dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, queued.size());

        offline(app());
        click(downloaded);
        assertEquals(NoteBookMessages.getDownloadNeedsNetworkMessage(false), dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertSettingsOpened(again);
    }

    // ---- Offline use ----

    @Test
    public void charactersSearchedAndReadOffline() throws Exception {
        // The dictionary is copied in and the voice pack is truly downloaded, both while online.
        // Only after that does the test go offline.
        installDictionary();
        About about = fromHome(6, About.class);
        click(about.findViewById(R.id.button_download));
        press(DialogInterface.BUTTON_NEGATIVE);
        offline(app());

        ActivityMain home = open(ActivityMain.class);
        search(home, R.id.search_edit, R.id.search_button, "好");
        WordCatalog catalog = next(home, WordCatalog.class);
        ListView list = (ListView) catalog.findViewById(R.id.regularList);
        assertEquals(1, rows(list));
        // A height above zero shows the list was laid out on screen, not merely filled.
        assertTrue(list.getHeight() > 0);
        assertEquals("好", rowText(list, 0, R.id.word));
        // The details line joins all readings with commas, then the stroke count, then the radical
        // and the wubi code after a full-width space.
        assertEquals("拼音:hǎo,hào\n笔画:6\n部首:女　五笔:vbg", rowText(list, 0, R.id.details));

        click(row(list, 0, R.id.row));
        WordDetails details = next(catalog, WordDetails.class);
        assertEquals("好", text(details.findViewById(R.id.word_details_word)));
        assertEquals("hǎo, hào", text(details.findViewById(R.id.word_details_voice)));
        assertTrue(text(details.findViewById(R.id.word_details_summary)).startsWith("①（hǎo）"));
        // The expression button is hidden on this offline details screen.
        assertEquals(View.GONE, details.findViewById(R.id.word_details_expression_btn).getVisibility());
        assertTrue(((View) details.findViewById(R.id.data_content_body).getParent()).getHeight() > 0);

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The shadow player can only prepare a source that has media info. Here every source gets
        // a 500 ms duration and no preparation delay. The create listener records each player
        // made.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Child 3 of the sound container plays the file for "hào", and that one tap creates
        // exactly one player, which reaches STARTED.
        click(((LinearLayout) details.findViewById(R.id.sound_container)).getChildAt(3));
        assertEquals(1, players.size());
        String file = AppUtils.getStorageDir(details) + "/mp3/" + PinyinHasher.md5Key("hào");
        assertEquals(DataSource.toDataSource(file), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void characterKindsAndMorePagesOffline() throws Exception {
        installDictionary();
        offline(app());
        WordCatalog catalog = fromHome(0, WordCatalog.class);

        // kind 1 from the pinyin catalog, 10 a page, "more" for the rest
        click(catalog.findViewById(R.id.SearchWith));
        // Filtering the pinyin catalog by "yi" and tapping its first row opens the character
        // catalog in kind 1 for that reading.
        WordVoiceCatalog voices = next(catalog, WordVoiceCatalog.class);
        ((EditText) voices.findViewById(R.id.edtVoiceCatalogFilter)).setText("yi");
        click(row((ListView) voices.findViewById(R.id.lvwVoiceCatalog), 0, R.id.word_item_row));
        WordCatalog pinyin = next(voices, WordCatalog.class);
        ListView list = (ListView) pinyin.findViewById(R.id.regularList);
        // Results come 10 to a page, and each tap on the footer adds the next 10. Here 10 become
        // 20, then 21, and the footer is removed once nothing remains.
        assertEquals(10, rows(list));
        assertEquals("一", rowText(list, 0, R.id.word));
        assertEquals("点击显示更多……", text(pinyin.footerView.findViewById(R.id.result_more_label)));
        click(pinyin.footerView.findViewById(R.id.word_more_button));
        assertEquals(20, rows(list));
        click(pinyin.footerView.findViewById(R.id.word_more_button));
        assertEquals(21, rows(list));
        assertEquals("意", rowText(list, 20, R.id.word));
        assertEquals(0, list.getFooterViewsCount());

        // kind 3: the wubi tab, codes starting with the input
        click(pinyin.findViewById(R.id.SearchWithRadical));
        search(pinyin, R.id.searchInput, R.id.clearSearch, "wy", R.id.regularList);
        assertEquals(5, rows(list));
        assertEquals("信", rowText(list, 4, R.id.word));
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void expressionsSearchedAndReadOffline() throws Exception {
        installDictionary();
        offline(app());
        ExpressionCatalog catalog = fromHome(1, ExpressionCatalog.class);
        ListView list = (ListView) catalog.findViewById(R.id.result);
        // Before any search, the catalog already shows a first page of 10.
        assertEquals(10, rows(list));

        search(catalog, R.id.txtInput, R.id.btnSearch, "人", R.id.result);
        assertEquals(10, rows(list));
        assertEquals("人民", rowText(list, 0, R.id.txtLabel));
        // When a word's traditional form differs, the label shows the simplified form, then the
        // traditional form on a second line.
        assertEquals("人类\n人類", rowText(list, 3, R.id.txtLabel));
        // The "more" footer brings in the remaining 5 of the 15 results, then disappears.
        click(catalog.footerView.findViewById(R.id.txtLayoutMore));
        assertEquals(15, rows(list));
        assertEquals("名人", rowText(list, 14, R.id.txtLabel));
        assertEquals(0, list.getFooterViewsCount());

        // Row 11 is 人们. Its details screen shows the two-line form and the explanation from the
        // local file.
        click(row(list, 11, R.id.layoutResult));
        ExpressionDetails details = next(catalog, ExpressionDetails.class);
        assertEquals("人们\n人們", text(details.findViewById(R.id.expression)));
        assertEquals("泛指许多人。", text(details.findViewById(R.id.explain)));
    }

    @Test
    public void idiomsSearchedAndReadOffline() throws Exception {
        installDictionary();
        offline(app());
        IdiomCatalog catalog = fromHome(2, IdiomCatalog.class);
        ListView list = (ListView) catalog.findViewById(R.id.idiom_listview);
        assertEquals(10, rows(list));

        search(catalog, R.id.idiom_et_search, R.id.idiom_ivbtn_searech, "人", R.id.idiom_listview);
        assertEquals(10, rows(list));
        assertEquals("一鸣惊人\n一鳴驚人", rowText(list, 0, R.id.textView));
        click(catalog.footerView.findViewById(R.id.ad_more_container));
        assertEquals(15, rows(list));
        assertEquals(0, list.getFooterViewsCount());

        click(row(list, 3, R.id.container));
        IdiomDetails details = next(catalog, IdiomDetails.class);
        assertEquals("舍己为人\n捨己為人", text(details.findViewById(R.id.idiom_details_tv_this_diom)));
        assertEquals("shě jǐ wèi rén", text(details.findViewById(R.id.idiom_details_tv_voice)));
        assertEquals("舍弃自己的利益去帮助别人。", text(details.findViewById(R.id.idiom_details_et_explain)));
        // The previous and next labels name the neighbouring idioms. Tapping "next" opens that
        // idiom, whose "previous" label points back to 舍己为人.
        assertEquals("上一个:杞人忧天", text(details.findViewById(R.id.idiom_details_tv_previous)));
        assertEquals("下一个:先发制人", text(details.findViewById(R.id.idiom_details_tv_next)));

        click(details.findViewById(R.id.idiom_details_tv_next));
        IdiomDetails following = next(details, IdiomDetails.class);
        assertEquals("先发制人\n先發制人", text(following.findViewById(R.id.idiom_details_tv_this_diom)));
        assertEquals("上一个:舍己为人", text(following.findViewById(R.id.idiom_details_tv_previous)));
    }

    @Test
    public void traditionalModeReadsTheBig5Columns() throws Exception {
        installDictionary();
        // This is the same preference the notebook tests use to switch on traditional script. It
        // is stored before any screen opens.
        app().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putInt("IsBig", 2).commit();
        offline(app());
        ActivityMain home = open(ActivityMain.class);
        search(home, R.id.search_edit, R.id.search_button, "媽");
        WordCatalog catalog = next(home, WordCatalog.class);
        ListView list = (ListView) catalog.findViewById(R.id.regularList);
        // A search for the traditional 媽 finds the row 妈. The row's field labels, such as 筆劃 and
        // 五筆, and the details summary are in traditional script.
        assertEquals("妈", rowText(list, 0, R.id.word));
        assertEquals("拼音:mā\n筆劃:6\n部首:女　五筆:vcg", rowText(list, 0, R.id.details));
        click(row(list, 0, R.id.row));
        WordDetails word = next(catalog, WordDetails.class);
        assertEquals("母親的稱呼。", text(word.findViewById(R.id.word_details_summary)));

        // The details screen's second tab opens the expression catalog, which also accepts a
        // traditional keyword.
        click(word.findViewById(R.id.word_details_second_tab));
        ExpressionCatalog expressions = next(word, ExpressionCatalog.class);
        ListView phrases = search(expressions, R.id.txtInput, R.id.btnSearch, "們", R.id.result);
        assertEquals(1, rows(phrases));
        click(row(phrases, 0, R.id.layoutResult));
        ExpressionDetails phrase = next(expressions, ExpressionDetails.class);
        assertEquals("泛指許多人。", text(phrase.findViewById(R.id.explain)));

        click(phrase.findViewById(R.id.btnIdiomCatalogDetails));
        IdiomCatalog idioms = next(phrase, IdiomCatalog.class);
        // The idiom search takes the traditional prefix 捨己 and returns the idiom whose explanation
        // and neighbour labels are in traditional script.
        click(row(search(idioms, R.id.idiom_et_search, R.id.idiom_ivbtn_searech, "捨己", R.id.idiom_listview), 0, R.id.container));
        IdiomDetails idiom = next(idioms, IdiomDetails.class);
        assertEquals("捨棄自己的利益去幫助別人。", text(idiom.findViewById(R.id.idiom_details_et_explain)));
        assertEquals("上一個:杞人憂天", text(idiom.findViewById(R.id.idiom_details_tv_previous)));
    }

    private static void assertOfflineDialog(Activity screen) {
        // Each screen shows the dictionary-not-stored message. Its neutral button opens wireless
        // settings.
        assertEquals(NoteBookMessages.getDictionaryNotStoredMessage(false), dialogMessage());
        press(DialogInterface.BUTTON_NEUTRAL);
        assertSettingsOpened(screen);
        // Clearing the recorded dialogs makes the next call read only the dialog of the next
        // screen.
        ShadowAlertDialog.reset();
    }

    /** A details screen with the extras its catalog row puts. */
    private static <T extends Activity> T details(Class<T> screen, String id, String value) {
        return open(screen, new Intent(app(), screen).putExtra("id", id).putExtra("VALUE", value));
    }

    @Test
    public void withoutNetworkOrDictionaryEachScreenOffersNetworkSettings() {
        // Neither network nor dictionary is present, since installDictionary() is never called
        // here. Every catalog and details screen shows the same offline dialog, and the character
        // list stays empty.
        offline(app());
        ActivityMain home = open(ActivityMain.class);
        search(home, R.id.search_edit, R.id.search_button, "好");
        WordCatalog words = next(home, WordCatalog.class);
        assertOfflineDialog(words);
        assertEquals(0, rows((ListView) words.findViewById(R.id.regularList)));
        assertOfflineDialog(details(WordDetails.class, "77", "好"));
        assertOfflineDialog(fromHome(1, ExpressionCatalog.class));
        assertOfflineDialog(details(ExpressionDetails.class, "26", "人们"));
        assertOfflineDialog(fromHome(2, IdiomCatalog.class));
        assertOfflineDialog(details(IdiomDetails.class, "17", "舍己为人"));
    }

    // ---- Rules the offline jobs rest on ----

    @Test
    public void downloadButtonsWithoutNetworkAndOnWifi() throws Exception {
        online();
        // About is opened while online, then the network is cut. Both buttons then show the
        // needs-network dialog, and no download task is ever created.
        About about = fromHome(6, About.class);
        offline(app());
        for (int button : new int[] {R.id.button_dict_download, R.id.button_download}) {
            click(about.findViewById(button));
            assertEquals(NoteBookMessages.getDownloadNeedsNetworkMessage(false), dialogMessage());
            press(DialogInterface.BUTTON_NEGATIVE);
            assertSettingsOpened(about);
        }
        assertNull(about.downloadTask);

        wifi();
        for (int button : new int[] {R.id.button_dict_download, R.id.button_download}) {
            // Recorded dialogs are cleared first, so the null check shows that this tap raised no
            // dialog, rather than reading an older one.
            ShadowAlertDialog.reset();
            List<Runnable> queued = holdTasks();
            click(about.findViewById(button));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(1, queued.size());
            // On Wi-Fi there is no size warning: the task is queued at once and the progress
            // layout becomes visible.
            assertEquals(View.VISIBLE, about.findViewById(R.id.layout_progress).getVisibility());
        }
    }

    @Test
    public void offlineCharacterSearchRules() throws Exception {
        installDictionary();
        // kind 2 as the radical screen opens it: the radical and its stroke count
        Intent radical = new Intent(app(), WordCatalog.class).putExtra("KIND", 2).putExtra("VALUE", "人").putExtra("STROKE", "7");
        WordCatalog catalog = open(WordCatalog.class, radical);
        ListView list = (ListView) catalog.findViewById(R.id.regularList);
        assertEquals(5, rows(list));
        assertEquals("作", rowText(list, 4, R.id.word));

        // kind 1 matches a whole reading of w_py, in any case: "XI" is 洗 (xi,xian) and 西, not 线 (xian)
        Intent pinyin = new Intent(app(), WordCatalog.class).putExtra("KIND", 1).putExtra("VALUE", "XI");
        list = (ListView) open(WordCatalog.class, pinyin).findViewById(R.id.regularList);
        assertEquals(2, rows(list));
        assertEquals("洗", rowText(list, 0, R.id.word));
        assertEquals("西", rowText(list, 1, R.id.word));

        // a radical the local dictionary lacks is asked online
        search(catalog, R.id.searchInput, R.id.clearSearch, "龟", R.id.regularList);
        // The catalog answers with "未查询到内容" in its message view.
        assertEquals("未查询到内容", text(catalog.findViewById(R.id.message)));
    }

    @Test
    public void readingWithoutVoicePackOrNetworkOffersNetworkSettings() throws Exception {
        installDictionary();
        // The dictionary is present, but the voice pack was never downloaded, and there is no
        // network.
        offline(app());
        WordDetails details = details(WordDetails.class, "77", "好");
        assertEquals("hǎo, hào", text(details.findViewById(R.id.word_details_voice)));
        // Tapping a reading with no stored file and no network shows the audio-not-stored message.
        // Its neutral button opens wireless settings.
        click(((LinearLayout) details.findViewById(R.id.sound_container)).getChildAt(1));
        assertEquals(NoteBookMessages.getAudioNotStoredMessage(false), dialogMessage());
        press(DialogInterface.BUTTON_NEUTRAL);
        assertSettingsOpened(details);
    }
}
