/*
 * Builds the start screen with DictServer running, waits until it starts another activity, opens
 * that as ActivityMain through TestSupport.next, then walks and draws the home window's view tree.
 */
package cn.landerix.dict;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import dictserver.DictServer;

/**
 * Starts the app from its launcher under Robolectric: `mvn -B -q test -Dtest=StartApp` (see README).
 * Prints the home screen's texts and writes its screenshot to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        DictServer.start();
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        // peek leaves the started intent in place, so that TestSupport.next can still take it; the
        // loop has no time limit.
        while (shadowOf(start).peekNextStartedActivity() == null) {
            Thread.sleep(100);
        }
        ActivityMain home = TestSupport.next(start, ActivityMain.class);
        View root = home.getWindow().getDecorView();
        printTexts(root);
        // Sized from the decor view as setup laid it out; with GraphicsMode NATIVE the draw below
        // paints real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Visits views depth first in child order; a TextView with empty text prints its hint in
     * brackets, so a null hint prints as [null].
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
