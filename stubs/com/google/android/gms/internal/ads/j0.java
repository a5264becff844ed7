// Stand-in for the ads SDK's crash reporting settings: e the logger name, f the SDK version.
package com.google.android.gms.internal.ads;

public final class j0 {
    public final String e;
    public final String f;

    public j0(String e, String f) {
        this.e = e;
        this.f = f;
    }
}
