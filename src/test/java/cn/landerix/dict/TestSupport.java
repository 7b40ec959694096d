/*
 * Helpers the job tests call in order: online first, then open or next to build a screen and drain
 * the main looper, then click, text and dialogMessage to drive and read it.
 */
package cn.landerix.dict;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import dictserver.DictServer;

/** Shared steps of the job tests: the server stand-in, the app's tasks, the next screen, dialogs. */
final class TestSupport {
    private TestSupport() {
    }

    /** Starts the server stand-in and runs the app's AsyncTasks as they are started, on the same thread. */
    static void online() {
        DictServer.start();
        // With this executor doInBackground runs inside execute on the caller's thread, while
        // onPostExecute still waits on the main looper until settle runs it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Turns the network off: no active network. */
    static void offline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs what the main looper has queued, including the results of finished tasks. */
    static void settle() {
        // idle does not advance the clock, so work posted with a delay stays queued after all five
        // passes.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives create, start, postCreate, resume and visible; settle then runs what those
        // steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that the activity started last, opened as the app opens it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each call yields a later start;
        // it is null when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        // The same intent is passed on, so the new screen sees the extras the app put in it.
        return open(expected, intent);
    }

    static void click(View view) {
        view.performClick();
        settle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
