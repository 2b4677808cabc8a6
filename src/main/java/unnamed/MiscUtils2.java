/*
 * Static helpers for argument checks, dp-to-pixel conversion, lenient int parsing, flag tests, a
 * code-to-value lookup and, mainly, turning an analytics event map into a Log. sendLog reads
 * control keys from the map, removes them so they are not stored as event data, and settles the
 * priority in three steps: the map value, then PriorityResolver. It then hands the Log to the
 * LogStoreMgr singleton, and also to the sync component when TopicRouter yields a positive topic
 * id.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import com.alibaba.analytics.core.model.Log;
import com.alibaba.analytics.core.store.LogStoreMgr;
import com.alibaba.analytics.utils.Logger;

import java.util.Map;

public class MiscUtils2 {

    /**
     * These event ids are compared case-insensitively and get priority "4" only when the caller
     * set no _priority of its own.
     */
    private static final String KEY_PRIORITY_EVENTID = "2201";//此事件高优先级
    private static final String KEY_PRIORITY_EVENTID_OLD = "2202";//此事件高优先级


    public static void requireNotEmpty(String str){
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        }
    }
    public static <T> void requireNonNull(T object, Object errorMessage) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
    }
    public static int dpToPx(float dp, Resources resources) {
        int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return px;
    }

    public static void sendLog(final Map<String, String> map) {
        Logger.d();
        if (map == null) {
            return ;
        }
        String eventId = map.get("EVENTID");
        if (!map.containsKey("_priority") && (KEY_PRIORITY_EVENTID.equalsIgnoreCase(eventId) || KEY_PRIORITY_EVENTID_OLD.equalsIgnoreCase(eventId))) {
            map.put("_priority", "4");
        }
        // Priority is "3" unless the map carried _priority; removing the key also keeps it out of
        // the logged map.
        String priority = "3";
        if (map.containsKey("_priority")) {
            priority = map.remove("_priority");
        }
        // A non-empty priority from PriorityResolver overrides both the map's value and the
        // default.
        String newPriority = PriorityResolver.getInstance().getPriority(eventId);
        if (!TextUtils.isEmpty(newPriority)) {
            priority = newPriority;
        }
        boolean sls = false;
        // Only the presence of _sls counts; its value is never read.
        if (map.containsKey("_sls")) {
            sls = true;
            map.remove("_sls");
        }

        int topicId = 0;
        if (TopicRouter.getInstance().isEnabled()) {
            topicId = TopicRouter.getInstance().getTopicId(map);
        }
        final Log log = new Log(priority, null, eventId, map);
        // A positive topic id sends the log to the sync component in addition to the store write
        // below.
        if (topicId > 0) {
            Logger.f("", "topicId", topicId);
            log.setTopicId(topicId);
            com.alibaba.analytics.core.sync.e.e().d(log);
        }
        if (sls) {
            LogStoreMgr storeMgr = LogStoreMgr.g();
            storeMgr.d(log);
            // With _sls set, the store's i() is called right after the log is added.
            storeMgr.i();
        } else {
            LogStoreMgr.g().d(log);
        }
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        int i;
        if (TextUtils.isEmpty(str)) {
            i = defaultValue;
        } else {
            try {
                // Going through Double accepts forms like "3.9" or "1e2", giving 3 and 100 after
                // truncation toward zero.
                i = Double.valueOf(str).intValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                i = defaultValue;
            }
        }
        return i;
    }

    public static boolean hasFlag(int observe, int flag) {
        // True only when every bit of flag is set in observe, so a zero flag always gives true.
        return (observe & flag) == flag;
    }
    /**
     * Codes 0 through 8 each map to a fixed value; any other code, negative included, gets the
     * same value as code 0.
     */
    public static int toGravity(int code) {
        int gravity;
        if (code == 0) {
            gravity = 51;
        } else if (code == 1) {
            gravity = 19;
        } else if (code == 2) {
            gravity = 83;
        } else if (code == 3) {
            gravity = 49;
        } else if (code == 4) {
            gravity = 17;
        } else if (code == 5) {
            gravity = 81;
        } else if (code == 6) {
            gravity = 53;
        } else if (code == 7) {
            gravity = 21;
        } else if (code == 8) {
            gravity = 85;
        } else {
            gravity = 51;
        }
        return gravity;
    }
}
