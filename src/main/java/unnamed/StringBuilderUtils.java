/*
 * Appends each part to the caller's builder in order and returns all of the builder's text.
 */
package unnamed;

public final class StringBuilderUtils {
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
