// Stand-in for the Firebase app (FirebaseApp): the default app, whose components the runtime starts.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

public class c_2 {
    private static c_2 defaultApp;
    private volatile boolean dataCollectionDefaultEnabled = true;
    private com.google.firebase.b.c publisher;

    /** Makes the default app once and starts its components. */
    public static synchronized c_2 a(Context context) {
        if (defaultApp == null) {
            defaultApp = new c_2();
            defaultApp.publisher = ComponentRuntime.start(defaultApp, context);
        }
        return defaultApp;
    }

    /** Whether this is the default app. */
    public boolean f() {
        return this == defaultApp;
    }

    /** Whether data collection is on by default. */
    public boolean e() {
        return dataCollectionDefaultEnabled;
    }

    /** Sets data collection on or off by default and tells the components. */
    public void a(boolean enabled) {
        // Publishes the change on every call, even when the value is the same, and saves nothing;
        // FirebaseApp publishes only on a change and stores the setting.
        dataCollectionDefaultEnabled = enabled;
        publisher.a(new com.google.firebase.b.a<>(a_2.class, new a_2(enabled)));
    }
}
