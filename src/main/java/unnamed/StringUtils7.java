package unnamed;

/**
 * A StringBuilder started with two texts, for appending more. A null text adds nothing.
 */
public final class StringUtils7 {

    private StringUtils7() {
    }

    public static StringBuilder concat(String a, String b) {
        return StringUtils.concatText(a, b);
    }

    public static StringBuilder newBuilder(String a, String b) {
        return concat(a, b);
    }

    public static StringBuilder builderOf(String a, String b) {
        return concat(a, b);
    }

    public static StringBuilder builderWithPrefix(String a, String b) {
        return concat(a, b);
    }
}
