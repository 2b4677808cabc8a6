package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 * The app's working directories (made when missing) and a null-tolerant visibility setter.
 */
public class AppDirUtils {

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The app's cache directory. */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /** A "temp" folder in the cache directory. */
    public static File getTempDir(Context context) {
        return dir(context.getCacheDir(), "temp");
    }

    /** The app's pictures folder on external storage, else an "images" folder in its files. */
    public static File getImageDir(Context context) {
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return pictures != null ? pictures : dir(context.getFilesDir(), "images");
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Whether some activity on the device can handle the intent. */
    public static boolean canResolve(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
