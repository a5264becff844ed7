/*
 * Holds one shared Counter built with the value 5.
 */
package unnamed;

public final class Constants {

  public static final Counter DEFAULT_LIMIT = new Counter(5);
}
