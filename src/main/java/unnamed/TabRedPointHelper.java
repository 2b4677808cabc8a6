/*
 * Static helpers for home tab red points and for first-launch city selection. Most methods first
 * ask whether $surgeonFlag supports their own key, and if so they return the dispatched result
 * instead of running their body. The city methods open the "selectcity" page only when no region
 * service is found or the user's city code is "-1". They return true when the page was opened and
 * false when it was skipped. The red point checks combine a config center switch with timestamps
 * stored in MovieCacheSet. The badge methods insert local point badges through BadgeManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

public class TabRedPointHelper {
    private static transient ISurgeon $surgeonFlag;

    public static void prepareAppInfo(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{context});
            return;
        }
        // requireNonNull throws NullPointerException when MovieAppInfo has no instance, so the
        // new-user flag is set only after that check passes.
        Objects.requireNonNull(MovieAppInfo.getInstance());
        NewUser88Util.setNewUserEnabled(true);
    }

    public static void showPointBadge(Context context, String str) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{context, str});
            return;
        }
        // Builds a one-element list holding a point-style badge at path str, with temporary count
        // 1 and persistent count 0, and inserts it as local badge info.
        ArrayList arrayList = new ArrayList();
        BadgeInfo badgeInfo = new BadgeInfo();
        badgeInfo.setStyle(BadgeView.STYLE_POINT);
        badgeInfo.setBadgePath(str);
        badgeInfo.setPersistentBadgeNumber(0);
        badgeInfo.setTemporaryBadgeNumber(1);
        arrayList.add(badgeInfo);
        BadgeManager.getInstance(context).insertLocalBadgeInfo(arrayList);
    }

    public static boolean openCitySelect(Activity activity, int i) {
        // Delegates with z set to false, so the page opens with the empty-slide transition.
        return InstrumentAPI.support($surgeonFlag, "4") ? ((Boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{activity, Integer.valueOf(i)})).booleanValue() : openCitySelectPage(activity, i, false);
    }

    public static boolean openCitySelectPage(Activity activity, int i, boolean z) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("7", new Object[]{activity, Integer.valueOf(i), Boolean.valueOf(z)})).booleanValue();
        }
        RegionExtService regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        // Returns false and opens nothing only when a region service is found and its city code is
        // not "-1". A missing service, or a code of "-1", falls through and opens the page.
        if (regionExtService != null && !"-1".equals(regionExtService.getUserRegion().cityCode)) {
            return false;
        }
        MovieNavigator.gotoActionForResult(activity, "selectcity", null, i);
        // When z is true, the walkthrough in/out animations are used; otherwise both directions
        // use slide_empty.
        if (z) {
            activity.overridePendingTransition(R.anim.walkthrough_anim_in, R.anim.walkthrough_anim_out);
        } else {
            activity.overridePendingTransition(R.anim.slide_empty, R.anim.slide_empty);
        }
        return true;
    }

    /** The same as launchCitySelectForResult: opens city selection only when the user has no city. */
    public static boolean launchIfNeeded(ActivityResultLauncher<Intent> activityResultLauncher, Activity activity, int i) {
        return launchCitySelectForResult(activityResultLauncher, activity, i);
    }

    public static boolean launchCitySelectForResult(ActivityResultLauncher<Intent> activityResultLauncher, Activity activity, int i) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[]{activityResultLauncher, activity, Integer.valueOf(i)})).booleanValue();
        }
        // Key "6" is tried next, with Boolean.FALSE appended to the arguments, before any of the
        // body runs.
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("6", new Object[]{activityResultLauncher, activity, Integer.valueOf(i), Boolean.FALSE})).booleanValue();
        }
        if (!UiUtils.isActivityAlive(activity)) {
            // An invalid activity state is only reported; the call still counts as handled
            ErrorCodeTracker.track("2000008", "needSelectCity_isActivityStateValid=false");
            return true;
        }
        RegionExtService regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        if (regionExtService != null && !"-1".equals(regionExtService.getUserRegion().cityCode)) {
            return false;
        }
        // setPackage limits resolution of the "selectcity" action to components in the calling
        // app's package. Both extras are set to true.
        Intent intent = new Intent("selectcity");
        intent.putExtra("KEY_SEL_REGION_HTK", true);
        intent.putExtra("KEY_SEL_FROM_SPLASH", true);
        intent.setPackage(activity.getPackageName());
        // The result is delivered to the callback the launcher was registered with, not to the
        // activity's onActivityResult.
        activityResultLauncher.launch(intent);
        activity.overridePendingTransition(R.anim.slide_empty, R.anim.slide_empty);
        return true;
    }

    public static boolean shouldShowVideoRedPoint() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("13", new Object[0])).booleanValue();
        }
        String configCenterString = ConfigUtil.getConfigCenterString("ShowVideoRedPoint");
        // Only an explicit "false", in any letter case, turns the point off. An empty or missing
        // value falls through to the timestamp check.
        if (!TextUtils.isEmpty(configCenterString) && Boolean.FALSE.toString().equalsIgnoreCase(configCenterString)) {
            return false;
        }
        long j = MovieCacheSet.getDefault().getLong("TBMOVIE_TAB_VIDEO", 0);
        // A stored value of 0 means no timestamp was saved, so the point is shown.
        if (j == 0) {
            return true;
        }
        // Both times are read in the GMT+4 zone, so both split into year (field 1) and day of year
        // (field 6) the same way. The current time comes from TimeSyncer's server clock.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+4"));
        instance.setTimeInMillis(j);
        int i = instance.get(1);
        int i2 = instance.get(6);
        Calendar instance2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+4"));
        instance2.setTimeInMillis(TimeSyncer.currentServerTime());
        int i3 = instance2.get(1);
        int i4 = instance2.get(6);
        // An earlier stored year shows the point. Otherwise only the day of year decides: a stored
        // day 100 against a current day 101 gives true, while equal days give false.
        if (i < i3) {
            return true;
        }
        return i2 < i4;
    }

    public static boolean shouldShowDiscoveryRedPoint() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("14", new Object[0])).booleanValue();
        }
        // equalsIgnoreCase returns false for a null argument, so a missing config value does not
        // turn the point off.
        if ("false".equalsIgnoreCase(ConfigUtil.getConfigCenterString("showDiscoveryRedPoint"))) {
            return false;
        }
        long j = MovieCacheSet.getDefault().getLong("TBMOVIE_TAB_DISCOVERY", 0);
        // 86400000 ms is 24 hours, measured on the device clock. A timestamp T shows the point
        // again from T + 86400000 onward, and 0 always shows it.
        return j == 0 || System.currentTimeMillis() >= j + 86400000;
    }

    public static boolean isCommunityTabNew() {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("16", new Object[0])).booleanValue();
        }
        // true is passed as the default value for the key, so the tab counts as new when nothing
        // is stored.
        return MovieCacheSet.getDefault().getBoolean("TBMOVIE_TAB_COMMUNITY_NEW", true);
    }

    public static boolean isRedPointEnabled() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("15", new Object[0])).booleanValue();
        }
        // Without a dispatch for key "15", the red point is reported as disabled.
        return false;
    }

    public static void showPersistentBadge(Context context, String str) {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            $surgeonFlag.surgeon$dispatch("19", new Object[]{context, str});
            return;
        }
        // This is the same badge as in showPointBadge, except that the temporary count is 0 as
        // well as the persistent count.
        ArrayList arrayList = new ArrayList();
        BadgeInfo badgeInfo = new BadgeInfo();
        badgeInfo.setStyle(BadgeView.STYLE_POINT);
        badgeInfo.setBadgePath(str);
        badgeInfo.setPersistentBadgeNumber(0);
        badgeInfo.setTemporaryBadgeNumber(0);
        arrayList.add(badgeInfo);
        BadgeManager.getInstance(context).insertLocalBadgeInfo(arrayList);
    }
}
