package unnamed;

import java.util.Map;

/**
 * Commits a network-layer statistics event (page, event id and three arguments, plus optional
 * extra arguments) through {@link UtTracker}.
 */
public final class UtCommitHelper {

    private UtCommitHelper() {
    }

    /** extra may be a map of arguments; anything else is sent as "args". */
    public static void commitEvent(String page, int eventId, Object arg1, Object arg2, Object arg3, Object extra) {
        UtTracker event = UtTracker.instance.newEvent().setPageName(page).setEventName(String.valueOf(eventId))
                .put("arg1", arg1 == null ? "" : String.valueOf(arg1))
                .put("arg2", arg2 == null ? "" : String.valueOf(arg2))
                .put("arg3", arg3 == null ? "" : String.valueOf(arg3));
        if (extra instanceof Map) {
            event.params(extra);
        } else if (extra != null) {
            event.put("args", String.valueOf(extra));
        }
        event.send();
    }

    public static void commit2(String page, int eventId, Object arg1, Object arg2, Object arg3, Object extra) {
        commitEvent(page, eventId, arg1, arg2, arg3, extra);
    }

    public static void commit3(String page, int eventId, Object arg1, Object arg2, Object arg3, Object extra) {
        commitEvent(page, eventId, arg1, arg2, arg3, extra);
    }
}
