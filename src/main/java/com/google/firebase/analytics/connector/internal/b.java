/*
 * Static checks applied before an event or user property is logged: the origin must be in a fixed
 * list, names must pass isValidName, which also refuses reserved prefixes, param keys get only the
 * prefix check, and a Bundle may hold at most 25 params with no String value over 100 characters.
 */
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * The rules that an event or user property must pass before it reaches measurement.
 */
public final class b {
    private static final List<String> ORIGINS = Arrays.asList("fcm", "fiam", "fdl");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private b() {
    }

    /** The origin is one that may log. */
    public static boolean a(String origin) {
        return ORIGINS.contains(origin);
    }

    /** The event name is valid, and neither it nor a param key is reserved. */
    public static boolean a(String name, Bundle params) {
        // Event names allow up to 40 characters, so a 40-character name passes and a 41-character
        // one fails.
        if (!isValidName(name, 40)) {
            return false;
        }
        for (String key : params.keySet()) {
            if (isReserved(key)) {
                return false;
            }
        }
        return true;
    }

    /** At most 25 params, and no String value over 100 characters. */
    public static boolean a(String origin, String name, Bundle params) {
        if (params.size() > 25) {
            return false;
        }
        for (String key : params.keySet()) {
            Object value = params.get(key);
            // Only String values are measured; values of other types pass whatever their size.
            if (value instanceof String && ((String) value).length() > 100) {
                return false;
            }
        }
        return true;
    }

    /** The user property's name is valid and not reserved. */
    public static boolean a(String origin, String name) {
        return isValidName(name, 24);
    }

    private static boolean isValidName(String name, int maxLength) {
        // The first character must be a letter, so names such as "1st_level" or "_favorite" fail.
        return name != null && !name.isEmpty() && name.length() <= maxLength
                && Character.isLetter(name.charAt(0)) && !isReserved(name);
    }

    private static boolean isReserved(String name) {
        for (String prefix : RESERVED_PREFIXES) {
            // startsWith is case-sensitive, so only these exact lowercase prefixes count as
            // reserved.
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
