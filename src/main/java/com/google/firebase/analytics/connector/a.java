package com.google.firebase.analytics.connector;

import android.os.Bundle;

/**
 * The analytics connector that other Firebase parts log through.
 */
public interface a {

    /** Logs an event. */
    void a(String origin, String name, Bundle params);

    /** Sets a user property. */
    void a(String origin, String name, Object value);
}
