/*
 * Robolectric tests that count what reached measurement by the number of log lines under the tag
 * AppMeasurement. Each instance gets its connector from b.a with an n whose executor is
 * Runnable::run, so a logged call can be counted on the very next line. The tests cover the
 * notification channel made at app start, the app's data-collection switch, each rule an event or
 * user property must pass, and when and where the bus delivers.
 */
package com.google.firebase.components;

import static org.junit.Assert.*;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.connector.a;
import com.google.firebase.analytics.connector.b;
import com.google.firebase.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseComponentsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final c_2 app = c_2.a(context);
    private final a connector = b.a(app, context, new n(Runnable::run));

    private static int logged() {
        return ShadowLog.getLogsForTag("AppMeasurement").size();
    }

    /**
     * Puts count String params named key0, key1 and so on; params(25, "k", "v".repeat(100)) is the
     * largest Bundle the rules accept.
     */
    private static Bundle params(int count, String key, String value) {
        Bundle params = new Bundle();
        for (int i = 0; i < count; i++) {
            params.putString(key + i, value);
        }
        return params;
    }

    @Test
    public void appStartCreatesTheChannelAndJoinsTheConnectorToTheDataCollectionSwitch() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("ServiceChannel").getImportance());
        // A second call with a new n is expected to hand back the very same connector object.
        assertSame(connector, b.a(app, context, new n(Runnable::run)));
        // The finally block turns collection back on even when an assertion fails part way.
        try {
            app.a(false);
            connector.a("fcm", "level_up", params(1, "score", "1"));
            assertEquals(0, logged());
            app.a(true);
            connector.a("fcm", "level_up", params(1, "score", "1"));
            assertEquals(1, logged());
        } finally {
            app.a(true);
        }
    }

    @Test
    public void eventsThatPassTheRulesReachMeasurement() {
        // Both limits at their edge: a 40-character name and 25 values of exactly 100 characters.
        connector.a("fcm", "a234567890123456789012345678901234567890", params(25, "k", "v".repeat(100)));
        // A null Bundle from an allowed origin is expected to be logged too.
        connector.a("fiam", "campaign", (Bundle) null);
        connector.a("fdl", "p23456789012345678901234", (Object) "value");
        assertEquals(3, logged());
    }

    @Test
    public void eventsAndUserPropertiesThatBreakARuleAreDropped() {
        connector.a("app", "level_up", params(1, "score", "1"));
        connector.a("fcm", "", params(1, "score", "1"));
        // 41 characters, one over the event-name limit.
        connector.a("fcm", "a2345678901234567890123456789012345678901", params(1, "score", "1"));
        connector.a("fcm", "1st_level", params(1, "score", "1"));
        connector.a("fcm", "firebase_level", params(1, "score", "1"));
        connector.a("fcm", "level_up", params(1, "google_score", "1"));
        // 26 params, one over the limit of 25.
        connector.a("fcm", "level_up", params(26, "k", "v"));
        connector.a("fcm", "level_up", params(1, "score", "v".repeat(101)));
        connector.a("app", "favorite", (Object) "value");
        // 25 characters, one over the 24 allowed for user property names.
        connector.a("fcm", "p234567890123456789012345", (Object) "value");
        connector.a("fcm", "ga_favorite", (Object) "value");
        connector.a("fcm", "_favorite", (Object) "value");
        assertEquals(0, logged());
    }

    @Test
    public void busHoldsEventsUntilPublishingStartsThenDeliversByTypeOnEachExecutor() {
        List<String> delivered = new ArrayList<>();
        // This executor records "default" and never runs the task it is given, so the String
        // listener's text cannot appear.
        n bus = new n(command -> delivered.add("default"));
        bus.a(String.class, event -> delivered.add("never run"));
        bus.a(Integer.class, Runnable::run, event -> delivered.add("integer " + event.b()));
        bus.a(new com.google.firebase.b.a<>(Integer.class, 7));
        bus.a(new com.google.firebase.b.a<>(String.class, "early"));
        // Events published before bus.a() are expected to be held, not delivered.
        assertTrue(delivered.isEmpty());
        bus.a();
        bus.a();
        // Delivery follows publishing order and the second bus.a() adds nothing: the Integer event
        // ran inline on Runnable::run, while the String event only reached the default executor.
        assertEquals(List.of("integer 7", "default"), delivered);
    }
}
