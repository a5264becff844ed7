// Stand-in for Firebase Analytics (no registry serves it): one instance, which sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    public static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /**
     * The context is ignored; the real Firebase Analytics uses it to create its instance on the
     * first call.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
