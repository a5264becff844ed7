/*
 * Extends the ads library's full-screen content callback with one final field, the interstitial
 * load callback passed at construction, which stays fixed for the callback's life.
 */
package fr.dravidex.ndm_basse;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callback of the end-of-game interstitial; it keeps the load callback it came from.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
