/*
 * Decides whether to show the market-review dialog and supplies the app version used to remember
 * the user's answer.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class MarketRemindHelper {

    /**
     * Static flag set elsewhere that arms a single check. Each call to showRemindDialogIfNeeded
     * clears it.
     */
    public static boolean pendingCheck = false;

    /**
     * 是否显示引导到市场评论的弹窗提示，如果弹窗显示了，返回true
     */
    public static boolean showRemindDialogIfNeeded(Context context) {
        boolean isShowDialog = false;
        String savedVersion = CacheStore.getInstance()
                .getString("maeket_remind");
        // The dialog shows only when the check is armed and no version is stored, or the stored
        // version differs from the current one. Example: stored "1.0" with current "1.1" shows it,
        // while stored "1.1" does not.
        if (pendingCheck && (TextUtils.isEmpty(savedVersion)
                || !TextUtils.equals(savedVersion, getAppVersionName(context)))) {
            isShowDialog = true;
            pendingCheck = false;
            MarketRemindDialog dialog = new MarketRemindDialog(context);
            dialog.setActionListener(new MarketRemindCallback(context));
            dialog.show();
        } else {
            pendingCheck = false;
        }

        return isShowDialog;
    }

    /** 获取app版本号 */
    public static String getAppVersionName(Context context) {
        // Returns "unknown" when the package lookup fails or gives null. Otherwise it returns
        // PackageInfo.versionName as is.
        String versionName = "unknown";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return versionName;
        }
        if (packageInfo == null)
            return versionName;
        return packageInfo.versionName;
    }
}
