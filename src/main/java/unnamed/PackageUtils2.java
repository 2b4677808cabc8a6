/*
 * Static helpers for PackageManager lookups and integer parsing; each one catches its own failure
 * and returns a fallback instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtils2 {
    /**
     * Appends each int as one char, so {65, 66} becomes "AB". The cast keeps only the low 16 bits
     * of each value.
     */
    public static String intArrayToString(int[] codes) {
        StringBuilder builder = new StringBuilder();

        for(int code : codes) {
            builder.append((char)code);
        }

        return builder.toString();
    }

    /**
     * Returns 0 when the package is missing or the lookup throws.
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
    }

    /**
     * Returns null when the lookup throws.
     */
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.getMessage();
        }

        return null;
    }

    public static boolean isPackageExist(Context context, String packageName) {
        try {
            // Flag 1 asks for activity info as well, but the result is discarded; only whether
            // NameNotFoundException is thrown decides the answer.
            context.getPackageManager().getPackageInfo(packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder builder = StringBuilderUtil2.createBuilder("isExistPackage NameNotFoundException:");
            builder.append(e.getMessage());
            Logger.log(builder.toString());
            return false;
        }
    }

    /**
     * Null, empty or unparseable text such as "12a" gives -1, which callers cannot tell apart from
     * a real "-1".
     */
    public static int parseIntSafely(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                StringBuilder builder = StringBuilderUtil2.createBuilder("parseInt--NumberFormatException");
                builder.append(e.getMessage());
                Logger.log(builder.toString());
            }
        }

        return -1;
    }
}
