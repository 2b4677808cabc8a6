package unnamed;

import android.util.Log;

/**
 * Loads a native library by name. A library that is not in this build is logged and skipped, so
 * the class that asked for it still loads; its native methods then throw when called.
 */
public final class NativeLibraryLoader {

    private static final String TAG = "NativeLibraryLoader";

    private NativeLibraryLoader() {
    }

    /** True when the library was loaded. */
    public static boolean load(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            Log.w(TAG, "native library " + name + " not loaded", e);
            return false;
        }
    }
}
