// Stand-in for the realtime database's ValueEventListener.
package com.google.firebase.database;

public interface m {

    /** The path's data. */
    void a(a_2 snapshot);

    /** The listener was cancelled. */
    void a(b error);
}
