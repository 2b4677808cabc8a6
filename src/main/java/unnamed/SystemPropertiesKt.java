/*
 * Reads JVM system properties and converts them to boolean, int or long, using the caller's
 * default when a property is unset or access is denied. Numeric text must parse as a long and lie
 * within an inclusive range, or an IllegalStateException naming the property is thrown instead of
 * falling back. The int variants parse as long and narrow afterwards. The WithDefaults helpers
 * swap in fixed bounds selected by mask bits before delegating.
 */
package unnamed;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SystemPropertiesKt {
    @Nullable
    public static final String getProperty(@NotNull String name) {
        int marker = SystemDefaults.initMarker;
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException unused) {
            // property is treated as unset when access is denied
        }
        return value;
    }

    public static final boolean getBooleanProperty(@NotNull String name, boolean defaultValue) {
        String property = getProperty(name);
        // parseBoolean yields true only for "true" in any case, so text such as "yes" gives false
        // rather than the default.
        return property != null ? Boolean.parseBoolean(property) : defaultValue;
    }

    public static final int getIntProperty(@NotNull String name, int defaultValue, int minValue, int maxValue) {
        // Any value that passes the int bounds fits in an int, and an unset property returns the
        // int default, so the cast never truncates.
        return (int) getLongProperty(name, defaultValue, minValue, maxValue);
    }

    public static final long getLongProperty(@NotNull String name, long value, long minValue, long maxValue) {
        String property = getProperty(name);
        if (property != null) {
            Long longOrNull = StringsKt.toLongOrNull(property);
            if (longOrNull != null) {
                value = longOrNull.longValue();
                // With range 1..10, "7" returns 7 whatever the default, while "12" parses but
                // fails this check and throws.
                if (!(minValue <= value && value <= maxValue)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("System property '");
                    builder.append(name);
                    builder.append("' should be in range ");
                    builder.append(minValue);
                    StringBuilderUtils.appendAll(builder, "..", maxValue, ", but is '");
                    builder.append(value).append('\'');
                    throw new IllegalStateException(builder.toString());
                }
            } else {
                // Text such as "abc" or "1.5" makes toLongOrNull return null and fails here
                // instead of falling back to the default.
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + property + '\'').toString());
            }
        }
        return value;
    }

    public static final int defaultIntValue() {
        return SystemDefaults.intValue();
    }

    // bit 4 of mask selects the default minimum, bit 8 the default maximum
    public static int getIntPropertyWithDefaults(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        // With mask 12 both bits are set, so the range becomes 1..Integer.MAX_VALUE; with mask 4
        // only the minimum changes, and the caller's maximum is kept.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return getIntProperty(name, defaultValue, minValue, maxValue);
    }

    public static long getLongPropertyWithDefaults(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return getLongProperty(name, defaultValue, minValue, maxValue);
    }
}
