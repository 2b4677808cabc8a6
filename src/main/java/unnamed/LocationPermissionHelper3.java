/*
 * Decides when to offer location-permission prompts for search and for the main screen, and
 * supplies their texts. It keeps its state as two boolean flags and a timestamp in the store
 * returned by AppEntry.getAbGroups(). Each method first offers its call to the static ISurgeon
 * hook under its own id and returns the hook's result when that id is supported. The search prompt
 * is limited by isShowTime to once per three days, and the main prompt is offered until
 * markMainLocationPermissionShown sets its flag.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.gaiax.container.util.ChannelUtil;

import java.util.Calendar;

public class LocationPermissionHelper3 {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 是否请求位置权限
     */
    public static boolean shouldShowLocationPermissionDialog(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{activity});
        }
        // The search prompt is only considered when PermissionRequester reports the permission
        // already granted, which is the opposite of the main-screen check.
        if (!PermissionRequester.isPermissionGranted(activity)) {
            return false;
        }

        // isShowTime runs first and, when it returns true, stores the current time. It does this
        // even if the search flag is already set, so a call that returns false can still restart
        // the three-day window.
        return isShowTime() && !isSearchLocationPermissionGranted();
    }

    /**
     * 是否在请求定位权限时间点（距上次超过3天），是则记录本次时间
     */
    private static boolean isShowTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[0]);
        }
        Calendar expires = Calendar.getInstance();
        // expires is now minus three days. A stored time of 0 means the prompt was never shown. A
        // time from four days ago is at or before expires, so the result is true, while a time
        // from two days ago gives false.
        expires.add(Calendar.DAY_OF_YEAR, -3);
        long time = AppEntry.getAbGroups().getLong("search_location_permission_showed", 0L);
        boolean isShowTime = time == 0 || expires.getTimeInMillis() >= time;
        if (isShowTime) {
            // Storing the current time here means the next true result needs three more days, so
            // this method is not read-only.
            AppEntry.getAbGroups().putLong("search_location_permission_showed", System.currentTimeMillis());
        }
        return isShowTime;
    }

    public static boolean shouldShowMainLocationPermissionDialog(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{activity});
        }
        // The main prompt applies only while the permission is not granted.
        if (PermissionRequester.isPermissionGranted(activity)) {
            return false;
        }
        ISurgeon surgeon1 = $surgeonFlag;
        // Hook id "11" can supply the already-shown flag, which is negated just like the stored
        // flag below.
        if (InstrumentAPI.support(surgeon1, "11")) {
            return !((Boolean) surgeon1.surgeon$dispatch("11", new Object[0])).booleanValue();
        }
        // The flag defaults to false, so the main prompt keeps being offered until it is marked
        // shown.
        return !AppEntry.getAbGroups().getBoolean("search_main_location_permission_showed", false);
    }

    public static void markMainLocationPermissionShown() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[0]);
            return;
        }
        AppEntry.getAbGroups().putBoolean("search_main_location_permission_showed", true);
    }

    public static String getSearchLocationPermissionTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[0]);
        }
        // The wording depends on the ChannelUtil channel check, and the same check chooses the
        // texts in the next two methods.
        return ChannelUtil.INSTANCE.isDamaiApp() ?
                "开启搜索场景的位置权限，为您搜索附近的演出、场馆或其他服务" :
                "开启搜索场景的位置权限，为您搜索附近的影院、场馆、演出项目或其他服务";
    }

    public static String getLocationPermissionTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[0]);
        }
        return ChannelUtil.INSTANCE.isDamaiApp() ?
                "已为您开启搜索场景的位置权限" :
                "已为您开启位置权限，并应用在搜索场景中";
    }

    public static String getPermissionButtonText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        return ChannelUtil.INSTANCE.isDamaiApp() ? "开启搜索位置权限" : "开启位置权限";
    }

    public static boolean isSearchLocationPermissionGranted() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[0]);
        }
        // Defaults to false. On the local path, once markSearchLocationPermissionGranted sets it,
        // shouldShowLocationPermissionDialog returns false.
        return AppEntry.getAbGroups().getBoolean("search_location_permission", false);
    }

    public static void markSearchLocationPermissionGranted() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[0]);
            return;
        }
        AppEntry.getAbGroups().putBoolean("search_location_permission", true);
    }
}
