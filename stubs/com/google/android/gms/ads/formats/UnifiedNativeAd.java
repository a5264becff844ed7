// Stand-in for the ads SDK's UnifiedNativeAd.
package com.google.android.gms.ads.formats;

/**
 * Holds only the listener; the SDK class also declares asset getters such as getHeadline.
 */
public abstract class UnifiedNativeAd {
    public interface UnconfirmedClickListener {
        void onUnconfirmedClickReceived(String s);

        void onUnconfirmedClickCancelled();
    }
}
