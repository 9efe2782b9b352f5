// Stand-in for the realtime database's DatabaseError.
package com.google.firebase.database;

public class b {
    private final String message;

    public b(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
