package unnamed;

/**
 * Time texts of the feed: a video's length and how long ago an item was posted.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long seconds) {
        return DateUtil.formatDuration(seconds);
    }

    /** A post time in seconds as "刚刚", minutes or hours ago, or its date. */
    public static String formatFeedTime(long seconds) {
        return DateUtils.formatTimeAgo(seconds);
    }
}
