package unnamed;

import android.os.IBinder;

/**
 * Binder proxy tagged with the ads HTTP assets cache service's interface descriptor, which is
 * passed to InterfaceProxy.
 */
public final class HttpAssetsCacheProxy extends InterfaceProxy {
  public HttpAssetsCacheProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
  }
}
