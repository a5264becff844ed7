/*
 * Starts the Mobile Ads SDK when the application process is created, unless saved settings say ads
 * are disabled; otherwise no ads initialization happens.
 */
package fr.dravidex.ndm_basse;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

import unnamed.ParametreLoader;

/**
 * Single application instance
 */
public class NDMBasseApp extends MultiDexApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    ParametreLoader settings = new ParametreLoader(getApplicationContext());
    // No ads: skip the ads initialization
    if (!settings.load().isAdsDisabled()) {
      MobileAds.initialize(getApplicationContext());
    }
  }
}
