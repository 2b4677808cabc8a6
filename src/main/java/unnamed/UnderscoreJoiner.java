package unnamed;

/**
 * Joins the parts in order into one text; the callers pass the "_" separators themselves, as in
 * join(order, "_", schedule, "_", pay). A null part is written as "null", as string concatenation does.
 */
public final class UnderscoreJoiner {
    private UnderscoreJoiner() {
    }

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
