/*
 * Loads the "mobisec" native library on class load and exposes resource-id lookups.
 */
package unnamed;

public class cdj$n12 {
    static {
        System.loadLibrary("mobisec");
    }

    public static int getResId_java(int rid) {
        return rid - 65536;
    }

    public static native int getResId_native(String str);
}
