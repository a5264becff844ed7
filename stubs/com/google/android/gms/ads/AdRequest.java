// Stand-in for the Google Mobile Ads SDK (no registry serves it): a request and its network
// extras, one bundle per adapter class name.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /**
     * Public here; the SDK hands out one adapter's bundle through getNetworkExtrasBundle.
     */
    public final Bundle networkExtras;

    public AdRequest(Bundle networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static class Builder {
        public final Bundle networkExtras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras);
        }
    }
}
