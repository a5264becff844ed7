/*
 * Parses a flag's raw string as a Long. A value that is not numeric is logged under the
 * PhenotypeFlag tag with the flag's name and yields null instead of throwing.
 */
package unnamed;

import android.util.Log;

/**
 * A phenotype flag whose value is parsed as a {@link Long}.
 */
public final class LongFlag extends com.google.android.gms.internal.measurement.i {

    public LongFlag(FlagSource source, String name, Long defaultValue) {
        super(source, name, defaultValue);
    }

    @Override
    public final Object a(Object rawFlag) {
        try {
            return Long.valueOf(Long.parseLong((String) rawFlag));
        } catch (NumberFormatException ignored) {
            String name = b();
            String str = (String) rawFlag;
            // The builder is pre-sized as name + value + 25, which covers "Invalid long value for
            // " (23 chars) and ": " (2 chars).
            Log.e("PhenotypeFlag", StringBuilderUtils.appendAll(new StringBuilder(String.valueOf(name).length() + 25 + str.length()), "Invalid long value for ", name, ": ", str));
            return null;
        }
    }
}
