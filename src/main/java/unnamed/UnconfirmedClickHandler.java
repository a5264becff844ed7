/*
 * Two callbacks that subclasses implement for an unconfirmed ad click and for its cancellation.
 */
package unnamed;

public abstract class UnconfirmedClickHandler {
    public abstract void receiveUnconfirmedClick(String s);

    public abstract void cancelUnconfirmedClick();
}
