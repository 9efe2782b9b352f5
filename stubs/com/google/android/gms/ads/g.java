// Stand-in for the ads library's InterstitialAd: serves no real ad and sends nothing anywhere.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private boolean loaded;

    public g(Context context) {
    }

    /** Sets the ad unit. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad; the load finishes on the main thread's next turn. */
    public void a(c_2 request) {
        mainHandler.post(() -> loaded = adUnitId != null);
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad; none is loaded after it until the next load. */
    public void b() {
        // Displays nothing, unlike the real InterstitialAd's full-screen ad; it only clears
        // loaded.
        loaded = false;
    }
}
