package unnamed;

import com.uc.webview.export.internal.utility.Log;

public final class LogHelper {
    /**
     * Appends l straight after s with no separator: "size=" and 3 log "size=3". A null s throws.
     */
    public static void log(String s, long l, String tag) {
        StringBuilder sb = new StringBuilder(s);
        Log.d(tag, sb.append(l).toString());
    }
}
