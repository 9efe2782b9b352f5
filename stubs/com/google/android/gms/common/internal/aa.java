// Stand-in for Play services' Preconditions.
package com.google.android.gms.common.internal;

public class aa {

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
