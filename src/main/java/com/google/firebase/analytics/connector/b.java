/*
 * Keeps one process-wide instance, created on first call of the static factory under
 * double-checked locking on the class, wrapping the AppMeasurement that av.a builds from the
 * context and a one-entry bundle. When app.f() is true, the factory first registers a handler for
 * a_2 events on the given bus, and each event then passes its boolean to appMeasurement.a. The two
 * logging methods forward to AppMeasurement only after the checks in internal.b accept the origin
 * and the other arguments. Rejected calls return without any signal.
 */
package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.aa;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.a.av;
import com.google.android.gms.measurement.a.l;
import com.google.firebase.a_2;
import com.google.firebase.b.d;
import com.google.firebase.c_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b implements a {
    /**
     * Volatile, so the unlocked null check in the factory sees a fully built instance once another
     * thread has assigned it.
     */
    private static volatile b instance;
    private final AppMeasurement appMeasurement;
    final Map<String, Object> a;

    private b(AppMeasurement appMeasurement) {
        aa.a(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.a = new ConcurrentHashMap<>();
    }

    public static a a(c_2 app, Context context, d eventBus) {
        aa.a(app);
        aa.a(context);
        aa.a(eventBus);
        aa.a(context.getApplicationContext());
        // The outer check skips the lock once an instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (b.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (app.f()) {
                        // Runnable::run delivers the event on the publishing thread. The handler
                        // locks b.class, so an event from another thread waits until instance has
                        // been assigned below.
                        eventBus.a(a_2.class, Runnable::run, event -> {
                            boolean enabled = event.b().a;
                            synchronized (b.class) {
                                instance.appMeasurement.a(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.e());
                    }
                    instance = new b(av.a(context, l.a(bundle)).i());
                }
            }
        }
        return instance;
    }

    @Override
    public void a(String origin, String name, Bundle params) {
        // A null bundle becomes an empty one, so the checks and the logging call below get a
        // bundle and not null.
        if (params == null) {
            params = new Bundle();
        }
        // The origin check, the name and params check and the final three-argument check must all
        // pass; a false from any of them drops the event.
        if (com.google.firebase.analytics.connector.internal.b.a(origin)) {
            if (!com.google.firebase.analytics.connector.internal.b.a(name, params)) {
                return;
            }
            if (com.google.firebase.analytics.connector.internal.b.a(origin, name, params)) {
                this.appMeasurement.logEventInternal(origin, name, params);
            }
        }
    }

    @Override
    public void a(String origin, String name, Object value) {
        if (com.google.firebase.analytics.connector.internal.b.a(origin)
                && com.google.firebase.analytics.connector.internal.b.a(origin, name)) {
            this.appMeasurement.a(origin, name, value);
        }
    }
}
