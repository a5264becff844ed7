/*
 * Keeps one shared TaskRunner, built with 1, as a static default.
 */
package unnamed;

public final class DefaultsHolder {
  public static final TaskRunner DEFAULT = new TaskRunner(1);
}
