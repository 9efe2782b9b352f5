// Stand-in for the ads library's AdRequest: a request that asks for nothing in particular.
package com.google.android.gms.ads;

public class c_2 {

    /** The request builder. */
    public static class a {

        public c_2 a() {
            return new c_2();
        }
    }
}
