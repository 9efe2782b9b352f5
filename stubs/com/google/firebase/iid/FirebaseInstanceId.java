// Stand-in for the instance id: this process's id, with a token made once from random bytes and sent nowhere.
package com.google.firebase.iid;

import android.util.Base64;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    /** The one instance. */
    public static FirebaseInstanceId a() {
        return INSTANCE;
    }

    /** The token. */
    public synchronized String d() {
        // Never null here, unlike FirebaseInstanceId.getToken, which returns null until a token
        // has been issued.
        if (token == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return token;
    }
}
