/*
 * Reads a colour resource through Context.getColor, which resolves it against the context's theme.
 */
package unnamed;

import android.content.Context;

public final class ColorResolver {
    /**
     * The value of a colour resource.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
