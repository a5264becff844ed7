// Stand-in for the ads SDK's holder of shared internals.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.j0;

public final class zzs {
    public static final j0 reporting = new j0("com.google.android.gms.ads", "stand-in");

    public static j0 zzg() {
        return reporting;
    }
}
