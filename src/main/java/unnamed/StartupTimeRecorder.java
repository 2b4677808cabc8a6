package unnamed;

/**
 * Start-up timing marks, in uptime milliseconds, reported once by the home page: app start and
 * init, splash init, the splash ad's start, end and type (0 none, 1 image, 2 video), and the main
 * screen's init and first show. needUpload turns the report on.
 */
public final class StartupTimeRecorder {

    public static long appStartTime;
    public static long appInitTime;
    public static long splashInitTime;
    public static long adStartTime;
    public static long adEndTime;
    public static long adType;
    public static long mainInitTime;
    public static long mainShowTime;
    public static boolean needUpload;

    private StartupTimeRecorder() {
    }
}
