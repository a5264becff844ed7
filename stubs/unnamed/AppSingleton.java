// Stand-in for the in-app purchase service: it answers unpaid. Only a test's own call puts a
// purchase into purchases.
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class AppSingleton {
    public static final AppSingleton INSTANCE = new AppSingleton();

    public Activity currentActivity;
    public boolean ready;
    /**
     * Product name to whether it is paid.
     */
    public final Map<String, Boolean> purchases = new HashMap<>();

    public static AppSingleton getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        ready = true;
    }

    public Object lookup(String product) {
        return purchases.get(product);
    }

    public boolean isFlagSet(String product) {
        return Boolean.TRUE.equals(purchases.get(product));
    }
}
