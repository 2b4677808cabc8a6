package unnamed;

/**
 * Starts a log message: a StringBuilder holding the given text, for the caller to append to.
 */
public final class LogMessageBuilder {

    private LogMessageBuilder() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder build(String text) {
        return new StringBuilder(text);
    }

    /**
     * Logs the throwable with the message under tag.
     */
    public static void log(Throwable t, Object message, String tag) {
        ErrorLogger.log(t, message, tag);
    }
}
