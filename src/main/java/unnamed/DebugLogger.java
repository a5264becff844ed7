/*
 * An abstract sink for debug messages; subclasses decide where they go.
 */
package unnamed;

public abstract class DebugLogger {
    public abstract void debug(String message);
}
