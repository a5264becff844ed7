/*
 * Builds the banner size and the ad requests from settings loaded once, when the AdConfig is
 * created, so a later settings change needs a new instance. isEnabled reads the ads-off flag,
 * adSize fits an adaptive banner to the screen's width, and adRequest asks for non-personalised
 * ads unless the user allowed personalised ones.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * The end-of-game screen's ads, chosen from the settings as the home and mode screens choose
 * their banner.
 */
public class AdConfig {
    public final Context context;
    public final ParametreData params;
    public final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    public final String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000000";

    public AdConfig(Context context) {
        this.context = context;
        // Loaded here only; every later call reads this same ParametreData.
        params = new ParametreLoader(context).load();
    }

    public boolean isEnabled() {
        return !params.adsDisabled;
    }

    /**
     * The adaptive banner for the screen's width in dp; by screen class when there is no
     * WindowManager.
     */
    public AdSize adSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // The mask keeps only the size bits of screenLayout; small, normal and undefined sizes
            // get the standard banner.
            switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    return AdSize.FULL_BANNER;
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    return AdSize.LEADERBOARD;
                default:
                    return AdSize.BANNER;
            }
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Pixels divided by density give the width in dp: 1080 px at density 2.75 is 392 dp, with
        // the cast dropping any fraction.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (outMetrics.widthPixels / outMetrics.density));
    }

    public AdRequest adRequest() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Personalised ads are off by default in ParametreLoader, so without a user choice every
        // request carries this extra bundle.
        if (!params.personalizedAds) {
            // "npa" set to "1" asks AdMob for non-personalized ads.
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, BundleFactory.create("npa", "1"));
        }
        return adRequestBuilder.build();
    }
}
