/*
 * Adapts UnconfirmedClickHandler callbacks to a UnifiedNativeAd.UnconfirmedClickListener, relaying
 * each received or cancelled unconfirmed click to the listener given at construction.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class UnconfirmedClickForwarder extends UnconfirmedClickHandler {
  public final UnifiedNativeAd.UnconfirmedClickListener listener;

  public UnconfirmedClickForwarder(UnifiedNativeAd.UnconfirmedClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void receiveUnconfirmedClick(String s) {
    // The click string is passed on unchanged.
    listener.onUnconfirmedClickReceived(s);
  }

  @Override
  public final void cancelUnconfirmedClick() {
    listener.onUnconfirmedClickCancelled();
  }
}
