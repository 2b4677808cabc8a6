package unnamed;

/**
 * Builds texts from parts; null parts are left out.
 */
public final class StringConcatenator {

    private StringConcatenator() {
    }

    /** A builder holding the three parts, for appending more. */
    public static StringBuilder concat(String a, Object b, String c) {
        StringBuilder sb = StringBuilderFactory.create(a);
        if (b != null) {
            sb.append(b);
        }
        if (c != null) {
            sb.append(c);
        }
        return sb;
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String a(StringBuilder sb, Object value, String suffix) {
        return StringAppendUtil.append(sb, value, suffix);
    }
}
