/*
 * Builds the text for score lines, dates and zero-padded numbers.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Score display strings.
 */
public final class TextFormatter {

    // Mode 3 shows right notes and seconds, other modes right/total and percentage.
    public static String format(int mode, int ok, int total, double percentage, double seconds, boolean firstLine) {
        if (mode == 3) {
            // The long cast drops fractions, so 125.9 seconds gives "125 s"; 85.6 percent below
            // rounds to "86 %".
            return firstLine ? "" + ok : (long) seconds + " s";
        }
        return firstLine ? ok + " / " + total : Math.round(percentage) + " %";
    }

    public static String formatDate(long ms) {
        // Reads the default time zone, so the day shown depends on it.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(ms));
    }

    public static String twoDigits(int n) {
        return (n < 10 ? "0" : "") + n;
    }
}
