// Stand-in for the Google Mobile Ads SDK (no registry serves it).
package com.google.android.gms.ads;

/**
 * None of the SDK callback's methods, such as onAdDismissedFullScreenContent.
 */
public abstract class FullScreenContentCallback {
}
