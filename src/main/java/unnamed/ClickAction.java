/*
 * A one-method callback; AProposActivity's closes its screen.
 */
package unnamed;

/**
 * What a click does, read when the click happens.
 */
public interface ClickAction {
    void perform();
}
