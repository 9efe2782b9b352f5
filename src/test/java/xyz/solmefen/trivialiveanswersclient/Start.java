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
import java.io.IOException;
import java.time.Duration;

/**
 * The app's start, not a test: what the phone does when a user taps the icon. Robolectric creates
 * AppCheck from the manifest and launches MainActivity; the main looper's clock runs the countdown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first-start check runs on its own thread; give it time to open the intro.
        Intent intro = null;
        for (int i = 0; i < 100 && intro == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            intro = shadowOf(main).getNextStartedActivity();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        for (int id : new int[] {R.id.tmtxt, R.id.stbtn, R.id.stpbtn, R.id.dbtext, R.id.fdbk, R.id.kaya}) {
            View view = main.findViewById(id);
            System.out.println(main.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) view).getText() + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                    + (view.isEnabled() ? "" : " (disabled)"));
        }
        save(main, "target/main.png");
        if (intro != null) {
            Activity introActivity = Robolectric.buildActivity(Intro.class, intro).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("intro opened");
            save(introActivity, "target/intro.png");
        }
    }

    private static void save(Activity activity, String path) throws IOException {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + path);
    }
}
