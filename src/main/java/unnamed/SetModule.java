/*
 * Returns an unmodifiable one-element set whose entry keeps the listener and executor as given, so
 * adding to the set or calling setValue on the entry throws.
 */
package unnamed;

import com.google.android.gms.internal.ads.w1;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SetModule {
    /** The listener paired with the executor that runs it. */
    public static Set<Map.Entry<w1, Executor>> provideSet(w1 listener, Executor executor) {
        return Collections.singleton(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    }
}
