/*
 * Starts a StringBuilder holding prefix, the decimal value and suffix, returned so callers can
 * keep appending.
 */
package unnamed;

public final class StringBuilderHelper2 {

    public static StringBuilder concat(final String prefix, long value, final String suffix){
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
