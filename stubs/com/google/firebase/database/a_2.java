// Stand-in for the realtime database's DataSnapshot: a path's value at one moment.
package com.google.firebase.database;

public class a_2 {
    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    /** The value as that class. */
    public <T> T a(Class<T> cls) {
        // Only casts, so a value of another class throws ClassCastException; DataSnapshot converts
        // the value, even into bean classes.
        return cls.cast(value);
    }
}
