// Stand-in for the Google Mobile Ads SDK (no registry serves it): no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; the SDK's initialize starts its own setup.
     */
    public static void initialize(Context context) {
    }
}
