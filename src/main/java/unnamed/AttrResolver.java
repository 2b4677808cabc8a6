package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads a theme attribute of the context's theme: the resource id it points to, or the color it
 * holds. An attribute the theme does not set gives 0.
 */
public class AttrResolver {

    public static int resolveResourceId(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (context != null && context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId;
        }
        return 0;
    }

    public static int resolveResId(int attr, Context context) {
        return resolveResourceId(attr, context);
    }

    public static int resolveDrawableId(int attr, Context context) {
        return resolveResourceId(attr, context);
    }

    public static int resolve(int attr, Context context) {
        return resolveResourceId(attr, context);
    }

    public static int attrIdOf(int attr, Context context) {
        return resolveResourceId(attr, context);
    }

    public static int getResourceId(int attr, Context context) {
        return resolveResourceId(attr, context);
    }

    /** The color the attribute holds, read from the color resource when it points to one. */
    public static int resolveColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (context == null || !context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return androidx.core.content.ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    public static int getColor(int attr, Context context) {
        return resolveColor(attr, context);
    }
}
