package unnamed;

public final class StringBuilderUtil {
    /**
     * Appends the four parts in order, with id written in decimal.
     */
    public static void appendAll(StringBuilder stringBuilder, String drawableString, String type, int id, String drawableOpen) {
        stringBuilder.append(drawableString);
        stringBuilder.append(type);
        stringBuilder.append(id);
        stringBuilder.append(drawableOpen);
    }

    // Building text in steps, under the names the callers use. A null part is written as "null",
    // as StringBuilder.append writes it.

    /** A new builder that starts with text. */
    public static StringBuilder createBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String text) {
        return createBuilder(text);
    }

    public static StringBuilder create(String text) {
        return createBuilder(text);
    }

    public static StringBuilder obtain(String text) {
        return createBuilder(text);
    }

    /** Appends the parts to the builder and returns its text. */
    public static String build(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A new builder that starts with the parts, for the caller to go on appending. */
    public static StringBuilder build(String first, Object... parts) {
        StringBuilder builder = createBuilder(first);
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String join(StringBuilder builder, Object... parts) {
        return build(builder, parts);
    }

    public static String appendToString(StringBuilder builder, Object... parts) {
        return build(builder, parts);
    }

    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        return build(builder, parts);
    }
}
