// Stand-in for measurement's process-wide service: made once, holding its AppMeasurement client.
package com.google.android.gms.measurement.a;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;

public class av {
    private static av instance;
    private final AppMeasurement measurement;

    private av(l startParameters) {
        measurement = new AppMeasurement(startParameters.parameters.getBoolean("dataCollectionDefaultEnabled", true));
    }

    /** This process's measurement. */
    public static synchronized av a(Context context, l startParameters) {
        // The context goes unused here; the real service uses it to start measurement.
        if (instance == null) {
            instance = new av(startParameters);
        }
        return instance;
    }

    public AppMeasurement i() {
        return measurement;
    }
}
