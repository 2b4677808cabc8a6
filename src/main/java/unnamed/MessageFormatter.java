package unnamed;

/**
 * Joins a message from its parts, e.g. format("domains[", 2, "] is null or empty").
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
