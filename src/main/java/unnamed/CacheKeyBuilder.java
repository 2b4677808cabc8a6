package unnamed;

/**
 * Builds a key (or URL) by appending parts to a builder or a first part; a null part appends
 * "null", as StringBuilder does. The names are the callers' spellings of the same step.
 */
public class CacheKeyBuilder {

    public static String build(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(StringBuilder builder, Object... parts) {
        return build(builder, parts);
    }

    public static String join(Object first, Object... parts) {
        return build(new StringBuilder().append(first), parts);
    }
}
