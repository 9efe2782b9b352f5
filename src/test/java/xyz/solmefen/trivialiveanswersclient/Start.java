/*
 * Runs the app under Robolectric with native graphics so views really draw, lets 30 simulated
 * seconds pass, prints each main view's text with hidden and disabled marks, and saves PNG
 * screenshots of the main screen and, when one was started, the intro.
 */
package xyz.solmefen.trivialiveanswersclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/** The app's start, not a test: Robolectric creates AppCheck and launches MainActivity, as a tap on the icon does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The real-time sleep gives work on other threads time to post to the main looper before
        // the simulated seconds run.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Every id is read as a TextView, so a view of another type would throw ClassCastException
        // here.
        for (int id : new int[] {R.id.tmtxt, R.id.stbtn, R.id.stpbtn, R.id.dbtext, R.id.fdbk, R.id.kaya}) {
            TextView view = main.findViewById(id);
            System.out.println(main.getResources().getResourceEntryName(id) + ": " + view.getText()
                    + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)") + (view.isEnabled() ? "" : " (disabled)"));
        }
        save(main, "target/main.png");
        Intent intro = shadowOf(main).getNextStartedActivity();
        if (intro != null) {
            // The intro is built from the very intent MainActivity started, so it gets the same
            // extras.
            save(Robolectric.buildActivity(Intro.class, intro).setup().get(), "target/intro.png");
        }
    }

    private static void save(Activity activity, String path) throws Exception {
        // Runs pending main-looper tasks so the views reach their final state before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException when the width or height is 0, so the
        // window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + path);
    }
}
