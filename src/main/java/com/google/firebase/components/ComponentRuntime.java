/*
 * Starts the components in a fixed order: eventBus is created first because it is passed to b.a,
 * and eventBus.a() is called only after b.a returns.
 */
package com.google.firebase.components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.c_2;

/**
 * Starts a Firebase app's components: the event bus, then the analytics connector on it.
 */
public final class ComponentRuntime {

    private ComponentRuntime() {
    }

    /** Returns the bus on which the app publishes. */
    public static com.google.firebase.b.c start(c_2 app, Context context) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // mainHandler::post as the executor defers each task to the main thread's message queue.
        n eventBus = new n(mainHandler::post);
        com.google.firebase.analytics.connector.b.a(app, context, eventBus);
        // Delivers what was published while the components started.
        eventBus.a();
        return eventBus;
    }
}
