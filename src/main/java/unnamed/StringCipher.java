/*
 * decode never reads the context; any text, null included, comes back as is.
 */
package unnamed;

import android.content.Context;

/**
 * Reads a string that the code keeps hidden. Nothing is decoded here: the text comes back as given.
 */
public final class StringCipher {
    public static String decode(Context context, String text) {
        return text;
    }
}
