// Stand-in for the realtime database (FirebaseDatabase): an in-process database of paths, with no server.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class f {
    private static final f INSTANCE = new f();
    private final Map<String, d> references = new HashMap<>();

    /** This process's database. */
    public static f a() {
        return INSTANCE;
    }

    /** The reference to a path. */
    public synchronized d a(String path) {
        // Keyed by the raw string, so "a" and "/a" get different references here, though the
        // database treats them as one path.
        d reference = references.get(path);
        if (reference == null) {
            reference = new d();
            references.put(path, reference);
        }
        return reference;
    }
}
