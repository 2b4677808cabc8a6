/*
 * Static helpers for the home screen: deciding whether to open city selection and opening it,
 * deciding whether tab red points and "new" marks should show, and inserting point badges through
 * BadgeManager. City selection goes ahead only when no RegionExtService is found or the user's
 * city code is "-1". The red-point checks combine a config-center switch with a timestamp read
 * from MovieCacheSet. Every method except shouldShowSettingsLab first asks InstrumentAPI whether
 * $surgeonFlag supports that method's id string. If it does, the method passes its arguments to
 * surgeon$dispatch, returns that result and skips its own body.
 */
package com.taobao.movie.android.app.home.util;

import unnamed.ServiceLocator;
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
import com.taobao.movie.android.app.settings.ui.settings.SettingLabItem;
import com.taobao.movie.android.common.newuser88campaign.NewUser88Helper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPointKt;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

public class HomeUtil {
    /**
     * Shared by the methods, each with its own id ("3", "15", "4" and so on), so a supported id
     * diverts only that one method.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void enableNewUser88Campaign(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{context});
        } else {
            // Throws NullPointerException if MovieAppInfo has no instance yet, so eligibility is
            // set only once app info exists; the context argument is not used on this path.
            Objects.requireNonNull(MovieAppInfo.getInstance());
            NewUser88Helper.setEligible(true);
        }
    }

    public static boolean isHomeFlagEnabled() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Unless id "15" is supported for dispatch, the result is always false.
        return InstrumentAPI.support(iSurgeon, "15") ? ((Boolean) iSurgeon.surgeon$dispatch("15", new Object[0])).booleanValue() : false;
    }

    public static boolean jumpToSelectCity(Activity activity, int requestCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Same as jumpToSelectCityAnim with the empty transition; false means a city is already
        // set and nothing was opened.
        return InstrumentAPI.support(iSurgeon, "4") ? ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{activity, Integer.valueOf(requestCode)})).booleanValue() : jumpToSelectCityAnim(activity, requestCode, false);
    }

    public static boolean jumpToSelectCityAnim(Activity activity, int requestCode, boolean walkThroughAnim) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{activity, Integer.valueOf(requestCode), Boolean.valueOf(walkThroughAnim)})).booleanValue();
        }
        RegionExtService regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        // Returns false without navigating when the service exists and the city code is anything
        // but "-1"; a missing service or a code of "-1" both lead to opening selectcity.
        if (regionExtService != null && !"-1".equals(regionExtService.getUserRegion().cityCode)) {
            return false;
        }
        MovieNavigator.navigateForResult(activity, "selectcity", null, requestCode);
        // overridePendingTransition has to follow the start call so it applies to the transition
        // just requested; walkThroughAnim picks the walkthrough pair, otherwise slide_empty is
        // used for both enter and exit.
        if (walkThroughAnim) {
            activity.overridePendingTransition(R.anim.walkthrough_anim_in, R.anim.walkthrough_anim_out);
        } else {
            activity.overridePendingTransition(R.anim.slide_empty, R.anim.slide_empty);
        }
        return true;
    }

    public static boolean launchSelectCity(ActivityResultLauncher<Intent> activityResultLauncher, Activity activity, int requestCode) {
        boolean result = false;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{activityResultLauncher, activity, Integer.valueOf(requestCode)})).booleanValue();
        }
        ISurgeon innerSurgeon = $surgeonFlag;
        // A second id, "6", is checked with the same arguments plus FALSE before the local body
        // runs.
        if (InstrumentAPI.support(innerSurgeon, "6")) {
            return ((Boolean) innerSurgeon.surgeon$dispatch("6", new Object[]{activityResultLauncher, activity, Integer.valueOf(requestCode), Boolean.FALSE})).booleanValue();
        }
        // If the activity is no longer in a valid state, nothing is launched and monitor point
        // "2000008" is reported, yet the method still returns true.
        if (!UiUtils.isActivityStateValid(activity)) {
            TPPGeneralMonitorPointKt.reportWithExtra("2000008", "needSelectCity_isActivityStateValid=false");
            result = true;
        } else {
            RegionExtService regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
            if (regionExtService != null && !"-1".equals(regionExtService.getUserRegion().cityCode)) {
                return false;
            }
            // The intent uses action "selectcity" limited to this app's package and carries two
            // true extras; the result comes back through the launcher, so requestCode is only
            // passed on to dispatch.
            Intent intent = new Intent("selectcity");
            intent.putExtra("KEY_SEL_REGION_HTK", true);
            intent.putExtra("KEY_SEL_FROM_SPLASH", true);
            intent.setPackage(activity.getPackageName());
            activityResultLauncher.launch(intent);
            activity.overridePendingTransition(R.anim.slide_empty, R.anim.slide_empty);
            result = true;
        }
        return result;
    }

    /**
     * The settings lab entry is on and its "new" tag has not been clicked yet: the settings button
     * then carries a red point (SettingLabItem clears both on the lab click).
     */
    public static boolean shouldShowSettingsLab() {
        return SettingLabItem.needShow() && SettingLabItem.isNewOn();
    }

    public static boolean shouldShowCommunityNew() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Defaults to true when TBMOVIE_TAB_COMMUNITY_NEW has never been stored.
        return InstrumentAPI.support(iSurgeon, "16") ? ((Boolean) iSurgeon.surgeon$dispatch("16", new Object[0])).booleanValue() : MovieCacheSet.getInstance().getBoolean("TBMOVIE_TAB_COMMUNITY_NEW", true);
    }

    public static boolean shouldShowDiscoveryRedPoint() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("14", new Object[0])).booleanValue();
        }
        // A config value of "false" in any letter case turns the point off; a missing or other
        // value falls through to the time check.
        if ("false".equalsIgnoreCase(ConfigUtil.getConfigCenterString("showDiscoveryRedPoint"))) {
            return false;
        }
        // A stored 0 means no time was recorded, so the point shows. Example: lastTime 1,000,000
        // ms shows again once the device clock reaches 87,400,000 ms.
        long lastTime = MovieCacheSet.getInstance().getLong("TBMOVIE_TAB_DISCOVERY", 0L);
        // shown again once a day has passed since the last time
        return lastTime == 0 || System.currentTimeMillis() >= 86400000 + lastTime;
    }

    public static boolean shouldShowVideoRedPoint() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("13", new Object[0])).booleanValue();
        }
        String configCenterString = ConfigUtil.getConfigCenterString("ShowVideoRedPoint");
        // Only a case-insensitive "false" disables the point; empty or any other value goes on to
        // the date check.
        if (!TextUtils.isEmpty(configCenterString) && "false".equalsIgnoreCase(configCenterString)) {
            return false;
        }
        long lastTime = MovieCacheSet.getInstance().getLong("TBMOVIE_TAB_VIDEO", 0L);
        if (lastTime == 0) {
            return true;
        }
        // Both times are read in the GMT+4 zone, where field 1 is Calendar.YEAR and 6 is
        // DAY_OF_YEAR; the current time comes from TimeSyncer's server time, not the device clock.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+4"));
        instance.setTimeInMillis(lastTime);
        int lastYear = instance.get(1);
        int lastDay = instance.get(6);
        Calendar current = Calendar.getInstance(TimeZone.getTimeZone("GMT+4"));
        current.setTimeInMillis(TimeSyncer.getServerTime());
        int currentYear = current.get(1);
        int currentDay = current.get(6);
        // True once a later year or a later day of year is reached. Example: stored day 120 and
        // current day 121 of the same year give true, while both at 121 give false until the next
        // GMT+4 day.
        return lastYear < currentYear || lastDay < currentDay;
    }

    public static void showPersistentPointBadge(Context context, String badgePath) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{context, badgePath});
            return;
        }
        // Point style with both persistent and temporary numbers 0; it differs from showPointBadge
        // only in the temporary number.
        ArrayList<BadgeInfo> arrayList = new ArrayList<>();
        BadgeInfo badgeInfo = new BadgeInfo();
        badgeInfo.setStyle(BadgeView.STYLE_POINT);
        badgeInfo.setBadgePath(badgePath);
        badgeInfo.setPersistentBadgeNumber(0);
        badgeInfo.setTemporaryBadgeNumber(0);
        arrayList.add(badgeInfo);
        BadgeManager.getInstance(context).insertLocalBadgeInfo(arrayList);
    }

    public static void showPointBadge(Context context, String badgePath) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{context, badgePath});
            return;
        }
        ArrayList<BadgeInfo> arrayList = new ArrayList<>();
        BadgeInfo badgeInfo = new BadgeInfo();
        badgeInfo.setStyle(BadgeView.STYLE_POINT);
        badgeInfo.setBadgePath(badgePath);
        badgeInfo.setPersistentBadgeNumber(0);
        // Temporary number 1, where showPersistentPointBadge uses 0; the single BadgeInfo is
        // wrapped in a list because insertLocalBadgeInfo takes a list.
        badgeInfo.setTemporaryBadgeNumber(1);
        arrayList.add(badgeInfo);
        BadgeManager.getInstance(context).insertLocalBadgeInfo(arrayList);
    }
}
