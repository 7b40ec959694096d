/*
 * Launches ActivityStart as the launcher would and checks that it hands over to ActivityMain. On
 * the first launch only, it records a first-run date and broadcasts a home-screen shortcut. The
 * later test builds ActivityMain under each script value and compares its labels and grid cells.
 * Both the firstRun date and the IsBig choice travel through the "setting" preferences.
 */
package cn.landerix.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 2: the app starts from its launcher and shows the home screen in the chosen script. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The hand-over is awaited by polling up to 50 times at 100 ms intervals, about five seconds
     * at most. peek leaves the intent queued for the caller, and the helper returns even when
     * nothing was started so the caller's assertions report it.
     */
    private static ActivityStart launch() throws InterruptedException {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        for (int i = 0; i < 50 && shadowOf(start).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
        }
        return start;
    }

    private static List<Intent> shortcutBroadcasts() {
        // The test clears this list and expects a later call to see it empty, so callers share one
        // list.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void firstLaunchAddsShortcutAndOpensHome() throws Exception {
        ActivityStart start = launch();
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        String firstRun = start.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("firstRun", "");
        // The stored value must be a date with a four-digit year and a one- or two-digit month and
        // day.
        assertTrue(firstRun, firstRun.matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        assertEquals(1, shortcutBroadcasts().size());
        Intent shortcut = shortcutBroadcasts().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals(start.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

        shortcutBroadcasts().clear();
        // firstRun is already set, so the second launch still opens home but broadcasts no
        // shortcut.
        ActivityStart second = launch();
        assertNotNull(shadowOf(second).getNextStartedActivity());
        assertTrue(shortcutBroadcasts().isEmpty());
    }

    private static ActivityMain home(int isBig) {
        // The script value is committed before the activity is built, so onCreate already sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putInt("IsBig", isBig).commit();
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    private static String label(ActivityMain home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static String cell(ActivityMain home, int position) {
        GridView grid = (GridView) home.findViewById(R.id.main_menu);
        // Grid items are maps whose "tv" entry holds the cell label, hence the unchecked cast.
        return (String) ((Map<String, Object>) grid.getAdapter().getItem(position)).get("tv");
    }

    @Test
    public void homeLabelsFollowTheScriptSetting() {
        ActivityMain simplified = home(1);
        assertEquals("请输入要查询的汉字", ((EditText) simplified.findViewById(R.id.search_edit)).getHint().toString());
        assertEquals("成语", label(simplified, R.id.idiom));
        assertEquals("故事", label(simplified, R.id.story));
        assertEquals(8, ((GridView) simplified.findViewById(R.id.main_menu)).getAdapter().getCount());

        ActivityMain traditional = home(2);
        assertEquals("請輸入要查詢的漢字", ((EditText) traditional.findViewById(R.id.search_edit)).getHint().toString());
        assertEquals("成語", label(traditional, R.id.idiom));
        // The simplified home built earlier keeps its own labels, so cell 2 of each screen can be
        // compared after the switch.
        assertFalse(cell(simplified, 2).equals(cell(traditional, 2)));
    }
}
