package unnamed;

/** A number followed by a suffix, as text. */
public final class NumberSuffixFormatter {

    private NumberSuffixFormatter() {
    }

    public static String format(long number, String suffix) {
        return number + suffix;
    }

    public static String concat(long number, String suffix) {
        return number + suffix;
    }
}
