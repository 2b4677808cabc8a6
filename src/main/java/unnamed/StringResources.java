package unnamed;

import android.content.Context;

/**
 * A string resource, with its format arguments filled in.
 */
public final class StringResources {

    private StringResources() {
    }

    public static String getTextFormat(Context context, int resId, Object... formatArgs) {
        if (formatArgs == null || formatArgs.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, formatArgs);
    }
}
