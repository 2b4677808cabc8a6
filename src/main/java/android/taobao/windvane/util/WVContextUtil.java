/*
 * Walks down getBaseContext through wrappers, stopping at an Activity, an Application, a missing
 * base, or a wrapper that is its own base.
 */
package android.taobao.windvane.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.MutableContextWrapper;

/** Finds the context a web view was made with under the wrappers around it. */
public class WVContextUtil {
    public static Context a(Context context) {
        Context current = context;
        // Example: a MutableContextWrapper around an Activity unwraps once to the Activity, which
        // ends the loop because Activity and Application are themselves ContextWrappers.
        while (current instanceof MutableContextWrapper || (current instanceof ContextWrapper
                && !(current instanceof android.app.Activity) && !(current instanceof android.app.Application)
                && ((ContextWrapper) current).getBaseContext() != null)) {
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        return current;
    }
}
