/*
 * An interface with no methods that holds an empty nested Config class.
 */
package unnamed;

public interface Player {
    final class Config {
    }
}
