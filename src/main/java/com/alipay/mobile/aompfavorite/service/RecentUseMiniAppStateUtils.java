/*
 * Records when a mini app is opened (state 0) or removed (state 1) for the current user. It keeps
 * a per-user recent-use list in FavoriteCacheManager and reports each state change to a server
 * through MiniAppInfoRpc. changeState is the entry point: it checks its input on the caller's
 * thread, then does all cache and report work on a NORMAL-type executor while holding SLOCK, so
 * concurrent changes are applied one at a time. Reports that are not sent at once are appended to
 * a per-user pending list in LocalRecentUseMiniAppCacheManager and go out with the next report.
 * report clears that list and stamps the last report time in user-scoped shared preferences, which
 * getReportTime reads to throttle sending.
 */
package com.alipay.mobile.aompfavorite.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.UniformStorageService;
import com.alipay.android.phone.mobilesdk.storage.sp.UniformSharedPreferences;
import com.alipay.mobile.aompfavorite.base.cache.FavoriteCacheManager;
import com.alipay.mobile.aompfavorite.base.cache.local.LocalRecentUseMiniAppCacheManager;
import com.alipay.mobile.aompfavorite.base.rpc.MiniAppInfoRpc;
import com.alipay.mobile.aompfavorite.common.FavoriteConfig;
import com.alipay.mobile.aompfavorite.common.FavoriteResponse;
import com.alipay.mobile.aompfavorite.model.MiniAppInfoModel;
import com.alipay.mobile.aompfavorite.model.RecentUsedReportModel;
import com.alipay.mobile.aompfavorite.model.RecentUsedSampleModel;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class RecentUseMiniAppStateUtils {
    /**
     * Key for the timestamp of the last successful report, stored in the per-user preferences file
     * built in getReportTime and updateReportTime.
     */
    private static final String SHARED_POREFERENCE_REPORT_TIME = "report_time";
    private static final String TAG = "RecentUseMiniAppStateUtils";
    /**
     * Fair lock held for the whole background task in changeState, so queued state changes take it
     * roughly in the order they asked for it.
     */
    public static final ReentrantLock SLOCK = new ReentrantLock(true);

    /**
     * Returns at once and does its work asynchronously, so failures only show in the log. ext may
     * carry "type", "name", "desc", "icon" and "schema", which are copied into the report.
     */
    public static void changeState(final int state, final String appId, final String nbsn, final String nbsv, final Map<String, Object> ext) {
        // In any other process the call is dropped with only a log line.
        if (!LiteProcessApi.isMainProcess()) {
            H5Log.e(TAG, "only can invoke in main process!");
            return;
        }
        if (state != 0 && state != 1) {
            H5Log.e(TAG, "state invalid!");
        } else if (TextUtils.isEmpty(appId)) {
            H5Log.e(TAG, "appId invalid!");
        } else {
            TaskScheduleService taskScheduleService = (TaskScheduleService) H5Utils.findServiceByInterface(TaskScheduleService.class.getName());
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The lock is taken inside the try so that the finally block releases it
                        // on every exit, including the early returns further down.
                        SLOCK.lock();
                        // Taken after the lock is acquired, so the reported stateChangeTimestamp
                        // is when the task ran, not when changeState was called.
                        long currentTimeMillis = System.currentTimeMillis();
                        H5Log.d(TAG, "changeState! appId is " + appId + ", timestamp is " + currentTimeMillis + ", state is " + state);
                        Map<String, MiniAppInfoModel> map;
                        // A missing info cache becomes an empty map, so the later containsKey, get
                        // and values calls run on a real map.
                        if (FavoriteCacheManager.getInstance().queryMiniAppInfos() == null) {
                            map = new HashMap<>();
                        } else {
                            map = FavoriteCacheManager.getInstance().queryMiniAppInfos();
                        }
                        String version = "";
                        // An explicit nbsv wins; otherwise the "nbsv" entry of the debug app info
                        // is used; otherwise the version stays empty.
                        if (TextUtils.isEmpty(nbsv)) {
                            Map debugAppInfo = ((AppManageService) H5Utils.findServiceByInterface(AppManageService.class.getName())).getDebugAppInfo(appId, nbsn);
                            if (debugAppInfo != null) {
                                version = (String) debugAppInfo.get("nbsv");
                            }
                        } else {
                            version = "" + nbsv;
                        }
                        RecentUsedSampleModel sample = new RecentUsedSampleModel();
                        sample.appId = appId;
                        // Example: appId "2021" with nbsn "TRIAL" gives itemId "2021-TRIAL", which
                        // isDebugVersionApp detects by its hyphen.
                        if (TextUtils.isEmpty(nbsn)) {
                            sample.itemId = appId;
                        } else {
                            sample.itemId = appId + "-" + nbsn;
                        }
                        sample.nbsn = nbsn;
                        sample.nbsv = version;
                        if (state == 0) {
                            boolean needUpdate = true;
                            // Info is refreshed when it is not cached or when its age exceeds the
                            // configured expiry. Example: with a 3600000 ms expiry, an entry
                            // updated two hours ago is refetched; one exactly 3600000 ms old
                            // counts as fresh.
                            if (map.containsKey(appId)) {
                                MiniAppInfoModel info = map.get(appId);
                                long cacheExpire = FavoriteConfig.getInstance().getMiniAppInfoCacheExpire();
                                if (System.currentTimeMillis() - info.updateTimestamp <= cacheExpire) {
                                    needUpdate = false;
                                }
                            }
                            if (needUpdate) {
                                // This is a synchronous RPC made while SLOCK is held, so other
                                // queued changes wait for it.
                                H5Log.d(TAG, updateMiniAppInfo(appId) ? "updateMiniAppInfo success!" : "updateMiniAppInfo failed!");
                            }
                            // only entries of type 0 (or without a readable type) go into the recent list
                            boolean addToRecent = true;
                            if (ext != null) {
                                try {
                                    // The value must be an Integer: a missing key fails on
                                    // unboxing and a value of another type fails the cast, and
                                    // both are caught as "unreadable".
                                    addToRecent = ((Integer) ext.get("type")).intValue() == 0;
                                } catch (Exception e) {
                                    addToRecent = true;
                                }
                            }
                            if (addToRecent) {
                                List<RecentUsedSampleModel> recentList = FavoriteCacheManager.getInstance().queryRecentUsedMiniApps(H5Utils.getUserId());
                                // Moves the sample to the front and drops any older entry with the
                                // same itemId, ignoring case. Example: [B, A, C] plus A gives [A,
                                // B, C]; with a maximum size of 2 it is stored as [A, B].
                                List<RecentUsedSampleModel> newList = new ArrayList<>();
                                newList.add(sample);
                                for (RecentUsedSampleModel item : recentList) {
                                    if (item.itemId.equalsIgnoreCase(sample.itemId)) {
                                        continue;
                                    }
                                    newList.add(item);
                                }
                                int maxSize = FavoriteConfig.getInstance().getRecentUsedMaxStorageSize();
                                List<RecentUsedSampleModel> storeList = newList.size() > maxSize ? newList.subList(0, maxSize) : newList;
                                if (!FavoriteCacheManager.getInstance().updateRecentUsedMiniApps(H5Utils.getUserId(), storeList)) {
                                    H5Log.e(getClass().getName(), "RECENT_USE_STATE_ADD,updateRecentUsedMiniApps failed!");
                                }
                            }
                        } else if (state == 1) {
                            // remove the app and every app that is replaced by it
                            List<String> appIds = new ArrayList<>();
                            appIds.add(appId);
                            // Collects every cached app whose "replaceAppId" ext value matches
                            // appId, ignoring case, so those apps leave the list too.
                            for (MiniAppInfoModel info : map.values()) {
                                String replaceAppId = (String) info.getExtInfo("replaceAppId");
                                if (!TextUtils.isEmpty(replaceAppId) && replaceAppId.equalsIgnoreCase(appId)) {
                                    appIds.add(info.appId);
                                }
                            }
                            List<RecentUsedSampleModel> recentList = FavoriteCacheManager.getInstance().queryRecentUsedMiniApps(H5Utils.getUserId());
                            List<RecentUsedSampleModel> keptList = new ArrayList<>();
                            for (RecentUsedSampleModel item : recentList) {
                                boolean matched = false;
                                // When nbsn is given, every id gets the suffix. Example: appId "A"
                                // with nbsn "TRIAL" removes "A-TRIAL" but keeps a plain "A" entry.
                                for (String id : appIds) {
                                    String itemId = id;
                                    if (!TextUtils.isEmpty(nbsn)) {
                                        itemId = id + "-" + nbsn;
                                    }
                                    if (item.itemId.equalsIgnoreCase(itemId)) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (!matched) {
                                    keptList.add(item);
                                }
                            }
                            if (!FavoriteCacheManager.getInstance().updateRecentUsedMiniApps(H5Utils.getUserId(), keptList)) {
                                H5Log.e(getClass().getName(), "RECENT_USE_STATE_DELETE,updateRecentUsedMiniApps failed!");
                            }
                        }
                        // Reporting runs for both states, but only in OP favorite mode and only
                        // for builds whose nbsn is not DEBUG, TRIAL or REVIEW.
                        if (!FavoriteConfig.getInstance().isOPFavoriteMode()) {
                            H5Log.d(TAG, "isOPFavoriteMode off");
                        } else if (!TextUtils.isEmpty(nbsn) && (nbsn.equalsIgnoreCase("DEBUG") || nbsn.equalsIgnoreCase("TRIAL") || nbsn.equalsIgnoreCase("REVIEW"))) {
                            H5Log.d(TAG, "nbsn is debug");
                        } else {
                            MiniAppInfoModel info = map.get(appId);
                            if (info != null) {
                                try {
                                    // A "showHistory" of "false" stops reporting for this app; the
                                    // return still passes through finally, so the lock is
                                    // released.
                                    if ("false".equalsIgnoreCase(JSONObject.parseObject(info.extJson).getString("showHistory"))) {
                                        return;
                                    }
                                } catch (Exception e) {
                                    // unreadable extJson does not block reporting
                                }
                            }
                            String blackList = FavoriteConfig.getInstance().getRecentUploadBlackList();
                            // contains is a substring test on the whole config string, so appId
                            // counts as listed wherever its text appears in it.
                            if (!TextUtils.isEmpty(blackList) && blackList.contains(appId)) {
                                H5Log.d(TAG, "in black list,don't report");
                                return;
                            }
                            long reportInterval = FavoriteConfig.getInstance().getRecentUseReportInterval();
                            String userId = H5Utils.getUserId();
                            // The new model is appended to any pending backlog, so each report
                            // sends the earlier unsent changes together with this one.
                            List<RecentUsedReportModel> reportList = LocalRecentUseMiniAppCacheManager.getInstance().queryReportStorage(userId);
                            if (reportList == null) {
                                reportList = new ArrayList<>();
                            }
                            RecentUsedReportModel reportModel = new RecentUsedReportModel();
                            reportModel.appId = appId;
                            reportModel.recentUseState = state;
                            reportModel.stateChangeTimestamp = currentTimeMillis;
                            if (ext != null) {
                                // A value of the wrong type throws at its cast and skips the
                                // remaining keys, in the order type, name, desc, icon, schema;
                                // fields already set stay.
                                try {
                                    if (ext.containsKey("type")) {
                                        reportModel.extType = (Integer) ext.get("type");
                                    }
                                    if (ext.containsKey("name")) {
                                        reportModel.appName = (String) ext.get("name");
                                    }
                                    if (ext.containsKey("desc")) {
                                        reportModel.desc = (String) ext.get("desc");
                                    }
                                    if (ext.containsKey("icon")) {
                                        reportModel.icon = (String) ext.get("icon");
                                    }
                                    if (ext.containsKey("schema")) {
                                        reportModel.schema = (String) ext.get("schema");
                                    }
                                } catch (Exception e) {
                                    H5Log.e(TAG, e.toString());
                                }
                            }
                            reportList.add(reportModel);
                            // Example: with a 600000 ms interval and the last success 4 minutes
                            // ago, the list is only stored; the first change more than 10 minutes
                            // after that success sends the whole backlog. When getReportTime
                            // returns 0, the elapsed time is huge, so the list is sent.
                            if (reportInterval > 0L) {
                                // report only when the interval has passed, otherwise keep for later
                                if (System.currentTimeMillis() - getReportTime() > reportInterval) {
                                    H5Log.d(TAG, !report(reportList) ? "report failed!" : "report success!");
                                    return;
                                }
                                LocalRecentUseMiniAppCacheManager.getInstance().updateReportStorage(userId, reportList);
                                return;
                            }
                            // Without a positive interval, apps on the delay list are only queued,
                            // and every other change is sent at once.
                            if (hitReportDelayList(reportModel.appId)) {
                                LocalRecentUseMiniAppCacheManager.getInstance().updateReportStorage(userId, reportList);
                                return;
                            }
                            H5Log.d(TAG, !report(reportList) ? "report failed!" : "report success!");
                        }
                    } catch (Exception e) {
                        H5Log.e(TAG, e.toString());
                    } finally {
                        SLOCK.unlock();
                    }
                }
            });
        }
    }

    /**
     * Matches only exact, case-sensitive string entries; entries of other types in the configured
     * list are skipped.
     */
    static boolean hitReportDelayList(String appId) {
        List delayList = FavoriteConfig.getInstance().getRecentUseReportDelayList();
        for (Object it : delayList) {
            if ((it instanceof String) && ((String) it).equals(appId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads from a preferences file named per user. It returns 0 when there is no user or no
     * preferences, which makes the interval check in changeState pass.
     */
    static long getReportTime() {
        String userId = H5Utils.getUserId();
        if (TextUtils.isEmpty(userId)) {
            H5Log.e(TAG, "userId isEmpty!");
            return 0L;
        }
        UniformSharedPreferences sp = UniformStorageService.getSharedPreferences(H5Utils.getContext(), "RecentUseMiniAppStateUtils_" + userId, "AompFavorite");
        if (sp == null) {
            H5Log.e(TAG, "sp is null!");
            return 0L;
        }
        return sp.getLong(SHARED_POREFERENCE_REPORT_TIME, 0L);
    }

    /**
     * Stores the timestamp and returns the commit result; report does not check that result.
     */
    private static boolean updateReportTime(long t) {
        String userId = H5Utils.getUserId();
        if (TextUtils.isEmpty(userId)) {
            H5Log.e(TAG, "userId isEmpty!");
            return false;
        }
        UniformSharedPreferences sp = UniformStorageService.getSharedPreferences(H5Utils.getContext(), "RecentUseMiniAppStateUtils_" + userId, "AompFavorite");
        if (sp == null) {
            H5Log.e(TAG, "sp is null!");
            return false;
        }
        sp.putLong(SHARED_POREFERENCE_REPORT_TIME, t);
        return sp.commit();
    }

    /**
     * A null or empty list returns false without touching pending storage. On a failed or missing
     * response, the whole list is written back as pending, so it is retried with the next change.
     * On success, pending storage is emptied and the report time is set to now.
     */
    static boolean report(List<RecentUsedReportModel> list) {
        if (list != null && list.size() != 0) {
            String userId = H5Utils.getUserId();
            if (TextUtils.isEmpty(userId)) {
                H5Log.e(TAG, "report userId is invalid!");
                return false;
            }
            FavoriteResponse response = MiniAppInfoRpc.updateRecentUseState(list);
            if (response == null || !response.success) {
                LocalRecentUseMiniAppCacheManager.getInstance().updateReportStorage(userId, list);
                return false;
            }
            LocalRecentUseMiniAppCacheManager.getInstance().updateReportStorage(userId, new ArrayList());
            updateReportTime(System.currentTimeMillis());
            return true;
        }
        H5Log.e(TAG, "report list is invalid!");
        return false;
    }

    /**
     * Fetches info for one app. When the first result names a "replaceAppId", that app is
     * refreshed first, through a recursive call, if it is uncached or its age is strictly greater
     * than the expiry. The result of that call is ignored. Then the whole fetched list is saved to
     * the cache.
     */
    static boolean updateMiniAppInfo(String appId) {
        if (TextUtils.isEmpty(appId)) {
            H5Log.e(TAG, "appId is invalid!");
            return false;
        }
        try {
            List<String> appIds = new ArrayList<>();
            appIds.add(appId);
            FavoriteResponse res = MiniAppInfoRpc.queryMiniAppInfos(appIds);
            if (res != null && res.success) {
                // An empty result list makes get(0) throw, which the catch below turns into false.
                List<MiniAppInfoModel> list = (List) res.resultData;
                String replaceAppId = (String) list.get(0).getExtInfo("replaceAppId");
                if (!TextUtils.isEmpty(replaceAppId)) {
                    Map<String, MiniAppInfoModel> map = null;
                    if (FavoriteCacheManager.getInstance().queryMiniAppInfos() == null) {
                        map = new HashMap<>();
                    } else {
                        map = FavoriteCacheManager.getInstance().queryMiniAppInfos();
                    }
                    boolean needUpdate = false;
                    if (map.containsKey(replaceAppId)) {
                        MiniAppInfoModel model = map.get(replaceAppId);
                        long cacheExpire = FavoriteConfig.getInstance().getMiniAppInfoCacheExpire();
                        long expire = System.currentTimeMillis() - model.updateTimestamp;
                        if (expire > cacheExpire) {
                            needUpdate = true;
                        }
                    } else {
                        needUpdate = true;
                    }
                    if (needUpdate) {
                        updateMiniAppInfo(replaceAppId);
                    }
                }
                // Returns whether saving the fetched list to the cache succeeded; a failed refresh
                // of the replacing app does not change this result.
                return FavoriteCacheManager.getInstance().updateMiniAppInfos((List) res.resultData);
            }
            return false;
        } catch (Exception e) {
            H5Log.e(TAG, e.toString());
            return false;
        }
    }

    /**
     * True for any itemId that contains a hyphen, which holds for ids built with an nbsn suffix in
     * changeState. It also holds for an appId that itself contains a hyphen.
     */
    public static boolean isDebugVersionApp(RecentUsedSampleModel model) {
        if (model != null && !TextUtils.isEmpty(model.itemId)) {
            return model.itemId.contains("-");
        }
        return false;
    }
}
