/*
 * Callbacks for a Player's start and stop, plus a factory that builds one from a Player.Config.
 */
package unnamed;

public interface PlayerCallback {
    void onStart(Player player);

    void onStop(Player player);

    Player create(Player.Config config);
}
