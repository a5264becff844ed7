/*
 * Wraps one string key-value pair in a new Bundle, as AdConfig uses for network extras.
 */
package unnamed;

import android.os.Bundle;

public final class BundleFactory {
    /**
     * A Bundle holding one string.
     */
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
