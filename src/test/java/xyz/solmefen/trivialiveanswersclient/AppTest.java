/*
 * Robolectric tests of the app's screens and services: MainActivity's countdown, its start, stop,
 * feedback and back handling, live values written through question.setValue, the suggestion and
 * push services, the intro slides and the stub ads. Time moves only when idle advances the main
 * looper's clock, so countdowns and posted tasks run at those points. Helpers launch MainActivity
 * with the firstStart preference set, wait out the 30-second countdown, and click or find views by
 * text.
 */
package xyz.solmefen.trivialiveanswersclient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.b;
import com.google.firebase.database.d;
import com.google.firebase.database.f;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric builds the manifest's application class; the cast expects it to be AppCheck.
     */
    private final AppCheck app = (AppCheck) RuntimeEnvironment.getApplication();
    private final d question = f.a().a("THIS QUESTION");

    /**
     * Runs before every test: question.cancel is called and idle(0) then runs what it posted, so
     * any callback or toast it causes is over before the test's own steps.
     */
    @Before
    public void dropListenersOfEarlierTests() {
        question.cancel(new b());
        idle(0);
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task that falls due;
     * idle(0) runs only what is already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private ActivityController<MainActivity> launch(boolean firstStart) {
        // commit() finishes the write before the activity is built, so MainActivity sees this
        // value at launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstStart", firstStart).commit();
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Launches without the intro, idles past the 30-second countdown so stbtn is usable, then
     * presses it.
     */
    private MainActivity launchCountDownAndStart() {
        MainActivity main = launch(false).get();
        idle(30);
        click(main, R.id.stbtn);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * performClick runs the listener at once; idle(0) then runs what the listener posted.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gets the next one or
     * null.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void countdownRunsThirtySecondsAndSurvivesRecreation() throws Exception {
        // setLong(null, ...) only works on a static field, so the value belongs to the class and
        // outlives a single activity; 30000 restarts the countdown from 30 seconds.
        java.lang.reflect.Field remaining = MainActivity.class.getDeclaredField("remainingMillis");
        remaining.setAccessible(true);
        remaining.setLong(null, 30000);
        ActivityController<MainActivity> first = launch(false);
        assertEquals("Let The Countdown be 0!", toast());
        idle(12);
        first.pause().stop().destroy();
        // After 12 of the 30 seconds the first activity is gone; the new one is expected to show
        // 17 rather than a fresh 30, so the count carries on across recreation.
        MainActivity main = launch(false).get();
        assertEquals("17", text(main, R.id.tmtxt));
        // 18 more seconds make 30 in all, when the countdown is expected at 0 with stbtn enabled.
        idle(18);
        assertEquals("0", text(main, R.id.tmtxt));
        assertTrue(main.findViewById(R.id.stbtn).isEnabled());
        assertEquals("START SUGGESTIONS", text(main, R.id.stbtn));
    }

    @Test
    public void firstStartOpensTheIntroOnceAndCancelsTheTimedAd() throws Exception {
        MainActivity main = launch(true).get();
        Intent intro = null;
        // Thread.sleep gives real time to work on other threads and idle(0) runs what they posted;
        // the loop tries up to 100 times, about a second, until an intent was started.
        for (int i = 0; i < 100 && intro == null; i++) {
            Thread.sleep(10);
            idle(0);
            intro = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Intro.class.getName(), intro.getComponent().getClassName());
        idle(15);
        // The stub's a() stays true until b() shows the ad, so true here means the timed ad loaded
        // but was never shown.
        assertTrue(main.timerInterstitialAd.a());
        Thread.sleep(200);
        // Built directly rather than through launch, so the firstStart preference keeps whatever
        // the first launch left; no intro is expected this time.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(200);
        idle(0);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void startSuggestionsShowsTheAdsAndStartsTheService() {
        MainActivity main = launchCountDownAndStart();
        // The stub's a() is false after b() shows a loaded ad, or when no ad unit was set.
        assertFalse(main.timerInterstitialAd.a());
        assertFalse(main.startInterstitialAd.a());
        assertEquals(View.VISIBLE, main.findViewById(R.id.stpbtn).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.stbtn).getVisibility());
        // HELLO is the text shown before any value arrives, and the same text is expected in the
        // service's inputExtra.
        assertEquals("HELLO", text(main, R.id.dbtext));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RuntimeService.class.getName(), service.getComponent().getClassName());
        assertEquals("HELLO", service.getStringExtra("inputExtra"));
        assertEquals("SUGGESTIONS STARTED", toast());
    }

    @Test
    public void runtimeServiceShowsTheSuggestedAnswerInTheForeground() {
        Intent intent = new Intent(app, RuntimeService.class).putExtra("inputExtra", "Paris");
        Service service = Robolectric.buildService(RuntimeService.class, intent).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("SUGGESTED ANSWER", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Paris", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ntif, notification.getSmallIcon().getResId());
        assertEquals(app.getColor(R.color.colorAccent), notification.color);
        assertEquals("ServiceChannel", notification.getChannelId());
    }

    @Test
    public void liveAnswersReachTheScreenAndServiceOnlyWhileRunning() {
        MainActivity main = launchCountDownAndStart();
        // Cleared so the next started service seen is the one the setValue below causes.
        shadowOf(app).clearStartedServices();
        question.setValue("Paris");
        idle(0);
        assertEquals("Paris", text(main, R.id.dbtext));
        assertEquals("Paris", shadowOf(app).getNextStartedService().getStringExtra("inputExtra"));
        click(main, R.id.stpbtn);
        // After stop, a new value is expected to change neither the screen nor start the service.
        question.setValue("Rome");
        idle(0);
        assertEquals("Paris", text(main, R.id.dbtext));
        assertNull(shadowOf(app).getNextStartedService());
        // Cancelling is expected to reach the screen's listener and raise the SLOW INTERNET
        // DETECTED toast.
        question.cancel(new b());
        idle(0);
        assertEquals("SLOW INTERNET DETECTED", toast());
    }

    @Test
    public void aDestroyedScreenNoLongerRestartsTheService() {
        ActivityController<MainActivity> controller = launch(false);
        idle(30);
        click(controller.get(), R.id.stbtn);
        // Destroyed while suggestions run; a later value must then start no service.
        controller.pause().stop().destroy();
        shadowOf(app).clearStartedServices();
        question.setValue("Rome");
        idle(0);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void stopSuggestionsStopsTheServiceAndStartWorksAgainWithoutAd() {
        MainActivity main = launchCountDownAndStart();
        click(main, R.id.stpbtn);
        assertEquals(View.VISIBLE, main.findViewById(R.id.stbtn).getVisibility());
        assertEquals("START SUGGESTIONS", text(main, R.id.stbtn));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.stpbtn).getVisibility());
        assertEquals(RuntimeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("SUGGESTIONS STOPPED", toast());
        shadowOf(app).clearStartedServices();
        click(main, R.id.stbtn);
        assertEquals("HELLO", shadowOf(app).getNextStartedService().getStringExtra("inputExtra"));
    }

    @Test
    public void feedbackAndKayaButtonsOpenTheMailChooserAndTheIntro() {
        MainActivity main = launch(false).get();
        click(main, R.id.fdbk);
        // The started intent is a chooser, so the mail intent is read from its EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@app.example", mail.getDataString());
        assertEquals("KAYA - SUGGESTION  /  BUG REPORT  /  FEEDBACK", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("KAYA v1.0.2"));
        click(main, R.id.kaya);
        assertEquals(Intro.class.getName(), started(main));
    }

    @Test
    public void backStopsRunningSuggestionsOrSaysByeThenEndsTheAppThreeSecondsLater() {
        MainActivity running = launchCountDownAndStart();
        running.onBackPressed();
        assertTrue(toast().startsWith("SUGGESTIONS STOPPED!!!"));
        assertEquals(RuntimeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The first activity's exitTimer is cancelled so its pending exit cannot fire while the
        // second activity is checked.
        running.exitTimer.cancel();
        MainActivity main = launch(false).get();
        main.onBackPressed();
        assertEquals("BYE! We will meet soon", toast());
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission but turns System.exit into a SecurityException carrying the
        // status, so the exit can be seen without ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Two seconds pass with no exit; the third is expected to call exit with status 0.
            idle(2);
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> idle(1)).getMessage());
        } finally {
            // Restored in finally so later tests run with the previous manager.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void adsLoadAndTheTimerAdWaitsForTheForeground() {
        ActivityController<MainActivity> controller = launch(false);
        MainActivity main = controller.get();
        // idle(0) runs the task the AdView stub posted on load, which sets its text to AD.
        idle(0);
        assertEquals("AD", text(main, R.id.adView));
        controller.pause();
        // While paused, 15 seconds load the timed ad but it is expected to stay unshown; resume()
        // alone, with no idling, is expected to show it, so the show happens inside the resume
        // callback.
        idle(15);
        assertTrue(main.timerInterstitialAd.a());
        controller.resume();
        assertFalse(main.timerInterstitialAd.a());
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheMainScreenOnce() {
        Intent message = new Intent().putExtra("gcm.notification.title", "Game at 9").putExtra("gcm.notification.body", "Be ready");
        Service service = Robolectric.buildService(FirebaseMessagingService.class, message).create().startCommand(0, 1).get();
        // Reads the notification posted under id 0.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Game at 9", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Be ready", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("ServiceChannel", notification.getChannelId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Checked as a bit mask, since other flags may be set alongside FLAG_ONE_SHOT.
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_ONE_SHOT) != 0);
        // isStoppedBySelf is true once the service has called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void tokenRefreshFetchesTheToken() {
        Service service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(22, com.google.firebase.iid.FirebaseInstanceId.a().d().length());
    }

    private static void press(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text that contains label, ignoring
        // case; found.get(0) throws IndexOutOfBoundsException when nothing matches.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle(0);
    }

    @Test
    public void introShowsEightSlidesInOrderAndDoneOpensTheMainScreen() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        String[] titles = {"Hello User! Honestly I don't Know your name so I will call you User",
                "I will teach you how to utilise my Intelligence", "Step 1: START THE SERVICE", "Step 2: USE THE SERVICE",
                "Step 3: STOP THE SERVICE", "GENERAL INFO!!", "CONTACT INFO!!", "MISSING ME ??"};
        int[] images = {R.drawable.intro, R.drawable.intro, R.drawable.intro2, R.drawable.intro,
                R.drawable.intro3, R.drawable.intro, R.drawable.intro5, R.drawable.intro4};
        int[] colours = {R.color.Blueberry, R.color.SeaGreen, R.color.SelectiveYellow, R.color.Cinnabar};
        // Each turn checks the slide on screen, then presses NEXT, or DONE on the eighth; idle(0)
        // first lets the posted fragment transaction commit.
        for (int i = 0; i < 8; i++) {
            idle(0);
            // The stub replaces the container's one fragment on each step, so index 0 is the slide
            // on screen.
            ViewGroup slide = (ViewGroup) intro.getFragmentManager().getFragments().get(0).getView();
            assertEquals(titles[i], ((TextView) slide.getChildAt(0)).getText().toString());
            assertEquals(images[i], shadowOf(((ImageView) slide.getChildAt(1)).getDrawable()).getCreatedFromResId());
            // Background colours repeat every four slides, hence colours[i % 4]: the fifth slide
            // (i = 4) is Blueberry again.
            assertEquals(app.getColor(colours[i % 4]), ((ColorDrawable) slide.getBackground()).getColor());
            press(intro, i == 7 ? "DONE" : "NEXT");
        }
        assertEquals("WELCOME!!!", toast());
        assertEquals(MainActivity.class.getName(), started(intro));
    }

    @Test
    public void introSkipOpensTheMainScreen() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        press(intro, "SKIP");
        assertEquals("AWW! Never Mind, WELCOME!!!", toast());
        assertEquals(MainActivity.class.getName(), started(intro));
    }
}
