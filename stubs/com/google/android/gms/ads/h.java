// Stand-in for the ads library's MobileAds: no ad service is reached, so there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    public static void a(Context context, String appId) {
    }
}
