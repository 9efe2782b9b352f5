// Stand-in for the realtime database's DatabaseReference: one path's value and its listeners, told on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<m> listeners = new CopyOnWriteArrayList<>();
    private volatile Object value;

    d() {
    }

    /** Adds a value listener: it gets the value now held, then every later change. */
    public void a(m listener) {
        listeners.add(listener);
        a_2 snapshot = new a_2(value);
        mainHandler.post(() -> listener.a(snapshot));
    }

    /** Removes a value listener: it gets no later change. */
    public void b(m listener) {
        listeners.remove(listener);
    }

    /** Writes the path, as the quiz's operator does, and tells its listeners. */
    public void setValue(Object value) {
        // Tells every listener on each write, even when the value is unchanged; a
        // DatabaseReference raises value events only when the data changes.
        this.value = value;
        a_2 snapshot = new a_2(value);
        for (m listener : listeners) {
            mainHandler.post(() -> listener.a(snapshot));
        }
    }

    /** Ends the path's listeners with an error, as the server does when it refuses them. */
    public void cancel(b error) {
        for (m listener : listeners) {
            listeners.remove(listener);
            mainHandler.post(() -> listener.a(error));
        }
    }
}
