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

/**
 * Process-wide holder for one AppMeasurement wrapper. The map is a ConcurrentHashMap because
 * callers may touch it from any thread.
 */
public class b implements a {
    /**
     * Volatile so the unlocked null check in a(c_2, Context, d) never sees a half-built instance.
     */
    private static volatile a b_3;
    private final AppMeasurement c;
    final Map<String, Object> a;

    private b(AppMeasurement appMeasurement) {
        aa.a(appMeasurement);
        this.c = appMeasurement;
        this.a = new ConcurrentHashMap<>();
    }

    public static a a(c_2 app, Context context, d eventBus) {
        aa.a(app);
        aa.a(context);
        aa.a(eventBus);
        aa.a(context.getApplicationContext());
        // Double-checked locking: the outer check skips the lock once set, and the inner check
        // stops two racing callers from each building an instance.
        if (b_3 == null) {
            synchronized (b.class) {
                if (b_3 == null) {
                    Bundle bundle = new Bundle(1);
                    if (app.f()) {
                        // Runnable::run delivers the event on the publishing thread. The handler
                        // locks b.class, so an event from another thread waits until b_3 has been
                        // assigned below.
                        eventBus.a(a_2.class, Runnable::run, event -> {
                            boolean enabled = ((a_2) event.b()).a;
                            synchronized (b.class) {
                                ((b) b_3).c.a(enabled);
                            }
                        });
                        // This key is only put when app.f() is true; otherwise the bundle stays
                        // empty.
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.e());
                    }
                    b_3 = new b(av.a(context, l.a(bundle)).i());
                }
            }
        }
        return b_3;
    }

    @Override
    public void a(String origin, String name, Bundle params) {
        // A null bundle becomes an empty one, so the checks below never receive null.
        if (params == null) {
            params = new Bundle();
        }
        // The origin must pass first. The name and params must then pass both checks, or the event
        // is dropped without any error.
        if (com.google.firebase.analytics.connector.internal.b.a(origin)) {
            if (!com.google.firebase.analytics.connector.internal.b.a(name, params)) {
                return;
            }
            if (com.google.firebase.analytics.connector.internal.b.a(origin, name, params)) {
                this.c.logEventInternal(origin, name, params);
            }
        }
    }

    @Override
    public void a(String origin, String name, Object value) {
        if (com.google.firebase.analytics.connector.internal.b.a(origin)
                && com.google.firebase.analytics.connector.internal.b.a(origin, name)) {
            this.c.a(origin, name, value);
        }
    }
}
