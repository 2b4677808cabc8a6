/*
 * Static Lottie logging entry points backed by one shared LottieConsoleLogger, to which both
 * warning forms, with and without a throwable, are forwarded.
 */
package unnamed;

import com.airbnb.lottie.LottieLogger;

import java.util.Objects;

public class LottieLog {
    /**
     * Declared as LottieLogger, but the warning methods cast it back, so it must stay a
     * LottieConsoleLogger.
     */
    private static LottieLogger logger = new LottieConsoleLogger();

    public static void debug(String message) {
        Objects.requireNonNull(logger);
    }

    public static void debug(String message, Throwable exception) {
        Objects.requireNonNull(logger);
    }

    public static void warning(String message) {
        ((LottieConsoleLogger) logger).warning(message);
    }

    public static void warning(String message, Throwable exception) {
        ((LottieConsoleLogger) logger).warning(message, exception);
    }
}
