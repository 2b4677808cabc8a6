package unnamed;

/**
 * Tracking of shares (by channel, or by content type and id with the share result) and of the
 * events of push messages, sent through {@link UtTracker}.
 */
public final class ShareTrackHelper {

    private ShareTrackHelper() {
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** A share to a channel of the content with this id (or url). */
    public static void trackChannelShare(String channel, String id) {
        UtTracker.instance.click().setEventName("ShareChannelClick").put("channel", str(channel)).put("id", str(id)).send();
    }

    public static void trackShareChannel(String channel, String id) {
        trackChannelShare(channel, id);
    }

    public static void trackShare(String channel, String url) {
        trackChannelShare(channel, url);
    }

    /** A share of content of this type and id; result is the share's outcome (-1 when unknown). */
    public static void trackShareAction(int type, String id, int result) {
        UtTracker.instance.newEvent().setEventName("ShareAction").put("type", String.valueOf(type)).put("id", str(id))
                .put("result", String.valueOf(result)).send();
    }

    public static void trackShare(int type, String id, int result) {
        trackShareAction(type, id, result);
    }

    public static void track(int type, String id, int result) {
        trackShareAction(type, id, result);
    }

    // ---- push messages

    public static void trackEvent(String name) {
        UtTracker.instance.newEvent().setEventName(name).send();
    }

    public static void trackClick(String title, Object event) {
        UtTracker.instance.click().setEventName("PushMessageClick").put("title", str(title)).put("event", str(event)).send();
    }

    public static void trackUrl(String url) {
        UtTracker.instance.newEvent().setEventName("PushMessageUrl").put("url", str(url)).send();
    }
}
