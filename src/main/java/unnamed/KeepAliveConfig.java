package unnamed;

public class KeepAliveConfig {
    // Not a compile-time constant, so reading it runs the static initializer
    public static final int ZERO;

    static {
        ZERO = 0;
        // This sets a process-wide system property, affecting every HttpURLConnection in the
        // process.
        System.setProperty("http.keepAlive", "true");
    }
}
