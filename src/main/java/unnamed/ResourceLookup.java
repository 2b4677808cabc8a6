package unnamed;

import android.content.Context;

/**
 * Resource ids looked up by name, for the pay and template views that name their resources as
 * text. Lookups without a context use the app's context and package; an unknown name gives 0.
 */
public final class ResourceLookup {

    private ResourceLookup() {
    }

    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getPackageIdentifier(Context context, String name, String type, String packageName) {
        return context.getResources().getIdentifier(name, type, packageName);
    }

    public static int getResourceId(Context context, String name, String type, String packageName) {
        return getPackageIdentifier(context, name, type, packageName);
    }

    /** A color, by name. */
    public static int getResourceId(String name) {
        return lookup(name, "color");
    }

    public static int getId(String name) {
        return lookup(name, "id");
    }

    public static int getViewId(String name) {
        return lookup(name, "id");
    }

    public static int getLayoutId(String name) {
        return lookup(name, "layout");
    }

    public static int getAnimId(String name) {
        return lookup(name, "anim");
    }

    public static int getColorId(String name) {
        return lookup(name, "color");
    }

    public static int getDrawableId(String name) {
        return lookup(name, "drawable");
    }

    public static int getStringId(String name) {
        return lookup(name, "string");
    }

    public static int getStyleId(String name) {
        return lookup(name, "style");
    }

    private static int lookup(String name, String type) {
        return getIdentifier(AppContext2.getContext(), name, type);
    }
}
