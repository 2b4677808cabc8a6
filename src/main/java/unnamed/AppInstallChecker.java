package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Whether another app is installed on the device (Alipay, Amap, or any package), and
 * opening it.
 */
public class AppInstallChecker {

    private static final String ALIPAY = "com.eg.android.AlipayGphone";
    private static final String AMAP = "com.autonavi.minimap";

    /** Whether the package is installed; false when the app context is not known yet. */
    public static boolean isInstalled(String packageName) {
        Context context = AppContext2.getApplication();
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAlipayInstalled() {
        return isInstalled(ALIPAY);
    }

    public static boolean isAmapInstalled() {
        return isInstalled(AMAP);
    }

    /** Whether the Damai app is installed (utils.ApplicationUtil knows its package). */
    public static boolean isDamaiInstalled() {
        return com.taobao.movie.android.utils.ApplicationUtil.isDamaiInstalled();
    }

    public static boolean isDamaiAppInstalled() {
        return isDamaiInstalled();
    }

    /** Opens the package's launcher activity; nothing happens when it has none. */
    public static void launch(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
