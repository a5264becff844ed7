/*
 * Maps each ParametreData field to a key in the private "parametres" preferences file: load reads
 * all six with their defaults, and save writes all six back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the user settings in the app's shared preferences. By default ads are on and
 * not personalised, the grid and dots are shown, colours are not inverted and the counter is 0.
 */
public class ParametreLoader {
    public final SharedPreferences preferences;

    public ParametreLoader(Context context) {
        // MODE_PRIVATE keeps the file to this app; every ParametreLoader opens the same file by
        // name, so all instances share the stored values.
        preferences = context.getSharedPreferences("parametres", Context.MODE_PRIVATE);
    }

    public ParametreData load() {
        ParametreData data = new ParametreData();
        data.adsDisabled = preferences.getBoolean("adsDisabled", false);
        data.personalizedAds = preferences.getBoolean("personalizedAds", false);
        data.interstitialCount = preferences.getInt("interstitialCount", 0);
        data.invertedColors = preferences.getBoolean("invertedColors", false);
        data.showGrid = preferences.getBoolean("showGrid", true);
        data.showDots = preferences.getBoolean("showDots", true);
        return data;
    }

    public void save(ParametreData data) {
        // Every field is written each time, so saving a stale ParametreData undoes changes made
        // since it was loaded. apply() updates the in-memory preferences at once and writes to
        // disk in the background.
        preferences.edit()
                .putBoolean("adsDisabled", data.adsDisabled)
                .putBoolean("personalizedAds", data.personalizedAds)
                .putInt("interstitialCount", data.interstitialCount)
                .putBoolean("invertedColors", data.invertedColors)
                .putBoolean("showGrid", data.showGrid)
                .putBoolean("showDots", data.showDots)
                .apply();
    }
}
