/*
 * A plain mutable record of the six stored settings; isAdsDisabled returns the adsDisabled field.
 */
package unnamed;

/**
 * User settings, as {@link ParametreLoader} stores them.
 */
public class ParametreData {
    public boolean adsDisabled;
    public boolean personalizedAds;
    public int interstitialCount;
    public boolean invertedColors;
    public boolean showGrid;
    public boolean showDots;

    public boolean isAdsDisabled() {
        return adsDisabled;
    }
}
