// Stand-in for the analytics service's client: while on, it writes events and user properties to the log.
package com.google.android.gms.measurement;

import android.os.Bundle;
import android.util.Log;

public class AppMeasurement {
    private static final String TAG = "AppMeasurement";
    private volatile boolean enabled;

    public AppMeasurement(boolean enabled) {
        this.enabled = enabled;
    }

    /** Turns measurement on or off. */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEventInternal(String origin, String name, Bundle params) {
        if (enabled) {
            Log.i(TAG, "event " + origin + " " + name + " " + params);
        }
    }

    /** Sets a user property. */
    public void a(String origin, String name, Object value) {
        if (enabled) {
            Log.i(TAG, "user property " + origin + " " + name + "=" + value);
        }
    }
}
