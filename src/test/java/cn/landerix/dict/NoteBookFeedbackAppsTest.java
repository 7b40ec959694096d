/*
 * Robolectric tests drive the vocabulary notebook, the feedback form and the other-apps list
 * through their views. They check the dialogs, list rows, started intents and stored data each
 * action produces. The helpers build details screens with the "id" and "VALUE" extras, tap
 * buttons, and read list rows by asking each list's adapter for the row view. The notebook tests
 * first call addThree(), so each starts from the same three entries. Feedback posts are checked
 * against the lines of target/guestbook.txt, counted before each submit so that earlier lines
 * never affect a result.
 */
package cn.landerix.dict;

import static cn.landerix.dict.TestSupport.click;
import static cn.landerix.dict.TestSupport.dialogMessage;
import static cn.landerix.dict.TestSupport.next;
import static cn.landerix.dict.TestSupport.offline;
import static cn.landerix.dict.TestSupport.online;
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
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import cn.landerix.dict.common.NoteBookDbHelper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the vocabulary notebook, feedback and the list of other apps. */
@RunWith(RobolectricTestRunner.class)
public class NoteBookFeedbackAppsTest {
    /**
     * The feedback tests read posts back from this file: a successful submit adds exactly one
     * line, and a failed or offline submit adds none. guestbook() reads a missing file as an empty
     * list.
     */
    private static final File GUESTBOOK = new File("target/guestbook.txt");

    /**
     * Stores 2 under "IsBig" in the "setting" preferences. Every caller does this before opening a
     * screen, and then expects traditional-script text such as "您的年齡" or "成語接龍".
     */
    private static void traditional() {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("IsBig", 2).commit();
    }

    /** The home screen with one grid cell tapped. */
    private static ActivityMain home(int cell) {
        // setup() carries the activity through create, start and resume, so the grid and its
        // adapter exist before the tap.
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        ((GridView) home.findViewById(R.id.main_menu)).performItemClick(null, cell, cell);
        return home;
    }

    /**
     * These are the same two extras the notebook puts when a row opens a details screen, so a
     * screen built here matches one reached from the list.
     */
    private static Intent details(Class<?> screen, String id, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id).putExtra("VALUE", value);
    }

    private static void press(int button) {
        // Taps a button of whichever alert dialog was shown last, then settles so the work it
        // triggers has run before the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    /** Adds a character, a word and an idiom from their details screens; returns the idiom screen. */
    private static IdiomDetails addThree() {
        // Adds 医 with id "3", 一定 with id "2" and 一举两得 with id "3", in that order. Because the
        // notebook lists newest first, they appear as 一举两得, 一定, 医. Only the idiom's dialog is left
        // for the caller to check.
        WordDetails word = open(WordDetails.class, details(WordDetails.class, "3", "医"));
        click(word.findViewById(R.id.word_details_summary_btn));
        ExpressionDetails expression = open(ExpressionDetails.class, details(ExpressionDetails.class, "2", "一定"));
        click(expression.findViewById(R.id.btnAddVocabulary));
        IdiomDetails idiom = open(IdiomDetails.class, details(IdiomDetails.class, "3", "一举两得"));
        click(idiom.findViewById(R.id.idiom_details_tv_add));
        return idiom;
    }

    private static View row(Activity screen, int listId, int position) {
        ListView list = (ListView) screen.findViewById(listId);
        // Passing a null convertView makes the adapter build a fresh row for that position,
        // independent of any child the ListView may already hold.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> rows(NoteBook book) {
        List<String> titles = new ArrayList<>();
        // The adapter count is read again on every pass, and the titles come back in adapter
        // order, which is the order the notebook shows.
        for (int i = 0; i < ((ListView) book.findViewById(R.id.booklist)).getAdapter().getCount(); i++) {
            titles.add(text(row(book, R.id.booklist, i).findViewById(R.id.row_title)));
        }
        return titles;
    }

    private static void search(NoteBook book, String keyword) {
        ((EditText) book.findViewById(R.id.book_search)).setText(keyword);
        // The search runs only when the icon is tapped, not when the text changes. That is why the
        // tab test can type "一" and then tap a tab without searching.
        click(book.findViewById(R.id.book_search_icon));
    }

    private static int background(View view) {
        // Gives the resource id the background drawable was inflated from, so a tab's state can be
        // compared with R.drawable.green_btn_sel or green_btn_bg.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void addLinksOfTheDetailsScreensFillTheNotebookNewestFirst() {
        // Adding the same character twice gives the "already exists" message instead of a second
        // row. That dialog's negative button, "查看生词本", opens the notebook.
        online();
        WordDetails word = open(WordDetails.class, details(WordDetails.class, "3", "医"));
        click(word.findViewById(R.id.word_details_summary_btn));
        assertEquals("成功添加到《生词本》。", dialogMessage());
        click(word.findViewById(R.id.word_details_summary_btn));
        assertEquals("此内容已存在于《生词本》中了。", dialogMessage());
        assertEquals("查看生词本", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("医"), rows(next(word, NoteBook.class)));

        // addThree() adds 医 again, but the list still holds three titles, so the duplicate is not
        // stored. The success message comes from the idiom, which is the last and new add.
        IdiomDetails idiom = addThree();
        assertEquals("成功添加到《生词本》。", dialogMessage());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("一举两得", "一定", "医"), rows(next(idiom, NoteBook.class)));
    }

    @Test
    public void tabsFilterByTypeMarkTheSelectedTabAndClearTheSearch() {
        online();
        addThree();
        // Cell 4 of the home grid opens the notebook.
        NoteBook book = next(home(4), NoteBook.class);
        assertEquals("生词本", text(book.findViewById(R.id.tab_first)));
        int[] tabs = {R.id.tab_all, R.id.tab_second, R.id.tab_third, R.id.tab_fourth};
        assertEquals(Arrays.asList("全部", "汉字", "词语", "成语"), Arrays.asList(text(book.findViewById(tabs[0])),
                text(book.findViewById(tabs[1])), text(book.findViewById(tabs[2])), text(book.findViewById(tabs[3]))));
        List<List<String>> shown = Arrays.asList(Arrays.asList("一举两得", "一定", "医"), Arrays.asList("医"),
                Arrays.asList("一定"), Arrays.asList("一举两得"));
        // Tabs are visited in the order 1, 2, 3, 0, so "全部" is checked after being reselected and
        // not only as the opening state. Typing "一" before each tap shows that switching tabs
        // empties the search box. Exactly one tab carries the selected background each time.
        for (int tab : new int[] {1, 2, 3, 0}) {
            ((EditText) book.findViewById(R.id.book_search)).setText("一");
            click(book.findViewById(tabs[tab]));
            assertEquals(shown.get(tab), rows(book));
            assertEquals("", text(book.findViewById(R.id.book_search)));
            for (int other = 0; other < tabs.length; other++) {
                assertEquals(other == tab ? R.drawable.green_btn_sel : R.drawable.green_btn_bg,
                        background(book.findViewById(tabs[other])));
            }
        }
    }

    @Test
    public void searchListsMatchesOfTheTabHighlightedAndAnEmptyKeywordHints() {
        online();
        addThree();
        // open() starts on the all tab, so "一" matches two titles across every type, and "得"
        // matches only the idiom.
        NoteBook book = open(NoteBook.class);
        search(book, "一");
        assertEquals(Arrays.asList("一举两得", "一定"), rows(book));
        search(book, "得");
        assertEquals(Arrays.asList("一举两得"), rows(book));
        Spanned title = (Spanned) ((TextView) row(book, R.id.booklist, 0).findViewById(R.id.row_title)).getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(book.getResources().getColor(R.color.orange), spans[0].getForegroundColor());
        // The keyword is coloured with one orange span: 得 sits at index 3 of 一举两得, so the span
        // runs from 3 to 4.
        assertEquals(3, title.getSpanStart(spans[0]));
        assertEquals(4, title.getSpanEnd(spans[0]));

        // A keyword of only spaces counts as empty. It brings up the hint dialog and leaves the
        // previous result list unchanged.
        search(book, "  ");
        assertEquals("请输入查询的关键字。", dialogMessage());
        assertEquals(Arrays.asList("一举两得"), rows(book));

        // Inside the 汉字 tab, a search covers only characters: "一" finds nothing because only 医 is
        // stored there.
        click(book.findViewById(R.id.tab_second));
        search(book, "一");
        assertEquals(Collections.emptyList(), rows(book));
        search(book, "医");
        assertEquals(Arrays.asList("医"), rows(book));
    }

    @Test
    public void aRowOpensTheDetailsScreenOfItsType() {
        online();
        addThree();
        NoteBook book = open(NoteBook.class);
        // Row 0 is the idiom. Its row opens IdiomDetails with the stored id and value, and the
        // notebook stays open beneath it.
        click(row(book, R.id.booklist, 0).findViewById(R.id.bookrow));
        IdiomDetails idiom = next(book, IdiomDetails.class);
        assertEquals("3", idiom.getIntent().getStringExtra("id"));
        assertEquals("一举两得", idiom.getIntent().getStringExtra("VALUE"));
        assertTrue(text(idiom.findViewById(R.id.idiom_details_tv_this_diom)).startsWith("一举两得\n"));
        assertFalse(book.isFinishing());

        click(row(book, R.id.booklist, 1).findViewById(R.id.bookrow));
        ExpressionDetails expression = next(book, ExpressionDetails.class);
        assertEquals("2", expression.getIntent().getStringExtra("id"));
        assertEquals("一定", text(expression.findViewById(R.id.expression)));

        click(row(book, R.id.booklist, 2).findViewById(R.id.bookrow));
        WordDetails word = next(book, WordDetails.class);
        assertEquals("医", word.getIntent().getStringExtra("VALUE"));
        assertEquals("医", text(word.findViewById(R.id.word_details_word)));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheEntryFromListAndDatabase() {
        online();
        addThree();
        NoteBook book = open(NoteBook.class);
        // The confirmation dialog's positive button cancels here: after it, all three rows remain.
        click(row(book, R.id.booklist, 1).findViewById(R.id.row_delete));
        assertEquals("确定要删除该内容吗？", dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, rows(book).size());

        click(row(book, R.id.booklist, 1).findViewById(R.id.row_delete));
        // The negative button confirms the delete. A freshly opened notebook also lacks 一定, which
        // shows the row was removed from the database and not only from the adapter.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("删除成功。", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("一举两得", "医"), rows(book));
        assertEquals(Arrays.asList("一举两得", "医"), rows(open(NoteBook.class)));
    }

    @Test
    public void notebookListsAtMostTheNewest100() {
        online();
        NoteBook book = open(NoteBook.class);
        // Rows are written straight into tbl_book through the helper, bypassing the details
        // screens. The database is closed before the tab is tapped, and the tap reloads the list.
        SQLiteDatabase db = new NoteBookDbHelper(book).getWritableDatabase();
        for (int i = 1; i <= 101; i++) {
            db.execSQL("insert into tbl_book (b_id,b_value,b_type) values (?,?,1)", new Object[] {i, "字" + i});
        }
        db.close();
        click(book.findViewById(R.id.tab_all));
        List<String> rows = rows(book);
        // Of 101 rows, the list shows 100, beginning with the last one inserted: 字101 comes first,
        // 字2 comes last, and 字1 is left out.
        assertEquals(100, rows.size());
        assertEquals("字101", rows.get(0));
        assertEquals("字2", rows.get(99));
    }

    private static Feedback fill(Feedback form, int age, RadioButton gender, String contact, String content) {
        ((Spinner) form.findViewById(R.id.ageRange)).setSelection(age);
        // A null gender leaves the radio buttons as they are. After a successful submit that means
        // none is checked, because the form clears them.
        if (gender != null) {
            gender.setChecked(true);
        }
        ((EditText) form.findViewById(R.id.txtContact)).setText(contact);
        ((EditText) form.findViewById(R.id.txtSuggest)).setText(content);
        click(form.findViewById(R.id.btnSubmit));
        return form;
    }

    private static List<String> guestbook() throws Exception {
        // Reads the file as UTF-8 every time, so each call sees the lines posted so far.
        return GUESTBOOK.exists() ? Files.readAllLines(GUESTBOOK.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
    }

    @Test
    public void feedbackChecksFieldsInOrderThenPostsAndClearsTheForm() throws Exception {
        online();
        // Cell 5 of the home grid opens the feedback form.
        Feedback form = next(home(5), Feedback.class);
        RadioButton female = (RadioButton) form.findViewById(R.id.rbFemale);
        // Each call fixes one more field, which shows the checks run in a fixed order: age, then
        // gender, then contact, then content. Only the first failing check's message is shown.
        fill(form, 0, null, "", "");
        assertEquals("为便于本软件统计用户群体，请选择您的年龄。", dialogMessage());
        fill(form, 3, null, "", "");
        assertEquals("为便于本软件统计用户群体，请选择您的性别。", dialogMessage());
        fill(form, 3, female, "", "");
        assertEquals("请输入邮箱地址，并不超过100字。", dialogMessage());
        fill(form, 3, female, "me@example.com", "");
        assertEquals("请输入您的意见或建议，并不超过2000字。", dialogMessage());

        int posted = guestbook().size();
        fill(form, 3, female, "me@example.com", "很好用，谢谢 & 再见");
        assertEquals("提交成功。", dialogMessage());
        List<String> lines = guestbook();
        assertEquals(posted + 1, lines.size());
        // The stored line ends with tab-separated fields. Spinner position 3 is stored as "18-26岁"
        // and the female button as "女". The content, "&" included, appears in the line exactly as
        // typed.
        assertTrue(lines.get(posted), lines.get(posted).endsWith("\ttxt_soft=3\ttxt_age=18-26岁\ttxt_sexes=女"
                + "\ttxt_contact=me@example.com\ttxt_content=很好用，谢谢 & 再见"));
        // After a successful post, contact, content and gender are cleared, so the next fill must
        // set them again.
        assertEquals("", text(form.findViewById(R.id.txtContact)));
        assertEquals("", text(form.findViewById(R.id.txtSuggest)));
        assertFalse(female.isChecked());

        fill(form, 3, female, "me@example.com", "再来一条");
        assertEquals("提交成功。", dialogMessage());
        assertTrue(guestbook().get(posted + 1).endsWith("\ttxt_sexes=女\ttxt_contact=me@example.com\ttxt_content=再来一条"));
    }

    @Test
    public void feedbackLimitsScriptAndFailure() throws Exception {
        online();
        traditional();
        Feedback form = open(Feedback.class);
        Spinner age = (Spinner) form.findViewById(R.id.ageRange);
        // In traditional mode the spinner holds its prompt at position 0 and "60歲以上" at position
        // 8.
        assertEquals("您的年齡", age.getAdapter().getItem(0));
        assertEquals("60歲以上", age.getAdapter().getItem(8));
        RadioButton male = (RadioButton) form.findViewById(R.id.rbMale);
        char[] long101 = new char[101];
        Arrays.fill(long101, 'a');
        // The contact limit is 100 characters: 101 letters are rejected, and so is a contact of
        // spaces only. The content limit is 2000: 2001 characters are rejected, while exactly 100
        // and 2000 are accepted further down.
        fill(form, 8, male, new String(long101), "x");
        assertEquals("請輸入您的電郵，並不超過100字。", dialogMessage());
        fill(form, 8, male, "   ", "x");
        assertEquals("請輸入您的電郵，並不超過100字。", dialogMessage());
        char[] long2001 = new char[2001];
        Arrays.fill(long2001, '好');
        fill(form, 8, male, new String(long101, 0, 100), new String(long2001));
        assertEquals("請輸入您的意見或建議，並不多於2000字。", dialogMessage());

        int posted = guestbook().size();
        String port = System.getProperty("http.proxyPort");
        // Port 0 asks for any free port. The socket is closed when the try block ends, so the port
        // then has no listener and the post cannot connect through the proxy.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            fill(form, 8, male, "me@example.com", new String(long2001, 0, 2000));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // A failed post shows the failure message, keeps what was typed and adds no line to the
        // guestbook.
        assertEquals("提交失敗。", dialogMessage());
        assertEquals("me@example.com", text(form.findViewById(R.id.txtContact)));
        assertEquals(posted, guestbook().size());

        // Once the proxy port is restored, the same input posts successfully. The earlier failure
        // therefore came only from the connection.
        fill(form, 8, male, "me@example.com", new String(long2001, 0, 2000));
        assertEquals("提交成功。", dialogMessage());
        assertTrue(guestbook().get(posted).contains("\ttxt_age=60歲以上\ttxt_sexes=男\t"));
    }

    @Test
    public void feedbackOfflineShowsTheNetworkDialogAndTabsCloseAndMenuOpenScreens() throws Exception {
        Feedback form = open(Feedback.class);
        // Makes the form see no network before the tap. The submit then shows the no-network
        // dialog instead of posting.
        offline(form);
        int posted = guestbook().size();
        fill(form, 3, (RadioButton) form.findViewById(R.id.rbMale), "me@example.com", "好");
        assertEquals("您未连接到网络", dialogMessage());
        press(AlertDialog.BUTTON_NEGATIVE);
        // The dialog's negative button starts the wireless settings screen for a result.
        assertEquals("android.settings.WIRELESS_SETTINGS",
                shadowOf(form).getNextStartedActivityForResult().intent.getAction());
        assertEquals(posted, guestbook().size());

        // Menu item 1 opens About.
        shadowOf(form).clickMenuItem(1);
        assertEquals(About.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        int[] tabs = {R.id.btnWordCatalogFeedback, R.id.btnExpressionCatalogFeedback, R.id.btnIdiomCatalogFeedback,
                R.id.btnStoryCatalogFeedback};
        Class<?>[] screens = {WordCatalog.class, ExpressionCatalog.class, IdiomCatalog.class, StoryCatalog.class};
        // Each catalog button starts its catalog and finishes the form. A new form is therefore
        // opened for every button.
        for (int i = 0; i < tabs.length; i++) {
            Feedback again = open(Feedback.class);
            click(again.findViewById(tabs[i]));
            assertEquals(screens[i].getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            assertTrue(again.isFinishing());
        }
        click(form.findViewById(R.id.btnCloseFeedback));
        assertTrue(form.isFinishing());
    }

    @Test
    public void moreAppsListsTheAppsAndARowDownloadsItsFile() {
        online();
        // Cell 7 of the home grid opens the other-apps list.
        MoreApps more = next(home(7), MoreApps.class);
        ListView list = (ListView) more.findViewById(R.id.moreapps_list);
        assertEquals(3, list.getAdapter().getCount());
        View row = row(more, R.id.moreapps_list, 1);
        assertEquals("唐诗精选　点击下载", text(row.findViewById(R.id.title)));
        assertEquals("收录常读的唐诗名篇，附注释和朗读。", text(row.findViewById(R.id.content)));
        // The icon is only readable as a bitmap after settling, so it is fetched after the row's
        // text has been read.
        settle();
        assertEquals(48, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.img)).getDrawable()).getBitmap().getWidth());

        // External storage has to be mounted before the tap, because the downloaded file is
        // written under its "download" folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(row.findViewById(R.id.app_container));
        DownloadActivity download = next(more, DownloadActivity.class);
        assertEquals("tangpoems.apk", download.getIntent().getStringExtra("DownLoadFileName"));
        File file = new File(Environment.getExternalStorageDirectory(), "download/tangpoems.apk");
        assertTrue(file.length() > 0);
        // Once the file is stored, DownloadActivity starts an install intent that carries the APK
        // MIME type and points at that file.
        Intent install = shadowOf(download).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getPath(), install.getData().getPath());
    }

    @Test
    public void moreAppsShowNamesAndDetailsInTheChosenScript() {
        online();
        traditional();
        MoreApps more = open(MoreApps.class);
        View row = row(more, R.id.moreapps_list, 0);
        // Names, descriptions and the tab label all follow the script chosen in the "setting"
        // preferences.
        assertEquals("成語接龍　點擊下載", text(row.findViewById(R.id.title)));
        assertEquals("用上一個成語的末字開頭接出下一個成語，邊玩邊記成語。", text(row.findViewById(R.id.content)));
        assertEquals("成語", text(more.findViewById(R.id.moreapps_tv_idiom)));
    }

    @Test
    public void moreAppsOfflineLeadsToNetworkSettingsAndTabsOpenScreens() {
        offline(RuntimeEnvironment.getApplication());
        MoreApps more = open(MoreApps.class);
        // Without network the list is hidden and a text asking for a connection is shown in its
        // place. Tapping that text opens wireless settings, and the list is never given an
        // adapter.
        assertEquals(View.GONE, more.findViewById(R.id.moreapps_list).getVisibility());
        TextView noNet = (TextView) more.findViewById(R.id.moreapps_tv_no_net);
        assertEquals(View.VISIBLE, noNet.getVisibility());
        assertEquals("请打开网络连接查看", text(noNet));
        click(noNet);
        assertEquals("android.settings.WIRELESS_SETTINGS",
                shadowOf(more).getNextStartedActivityForResult().intent.getAction());
        assertNull(((ListView) more.findViewById(R.id.moreapps_list)).getAdapter());

        shadowOf(more).clickMenuItem(1);
        assertEquals(About.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // The story tab starts StoryCatalog and finishes the other-apps screen.
        click(more.findViewById(R.id.moreapps_tv_story));
        assertEquals(StoryCatalog.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertTrue(more.isFinishing());
    }
}
