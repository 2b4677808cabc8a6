/*
 * Starts a mini app from a business id and business type by resolving them to an app id, then
 * launching that app with the two ids added to the start parameters. Resolution tries three
 * sources in order: a mapping from local config, then a fresh enough row in the favorite cache,
 * then a blocking RPC shown behind a loading dialog. Every outcome of a launch attempt sends a
 * monitor event with a result code, a message and the elapsed time. A separate prehot call fills
 * the same cache in the background for a whole business type. The loading dialog is driven through
 * a main-looper handler, so only the main thread touches it.
 */
package com.alipay.mobile.aompfavorite.miniappcenter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.UniformStorageService;
import com.alipay.android.phone.mobilesdk.storage.sp.UniformSharedPreferences;
import com.alipay.mobile.aompfavorite.base.cache.FavoriteCacheManager;
import com.alipay.mobile.aompfavorite.base.rpc.MiniAppCenterRpc;
import com.alipay.mobile.aompfavorite.common.FavoriteConfig;
import com.alipay.mobile.aompfavorite.common.FavoriteResponse;
import com.alipay.mobile.aompfavorite.model.BizIdAppIdMappingModel;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.resource.biz.appinfo.RequestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton whose loading dialog and cancel flag are shared by all callers of
 * startAppByBizId.
 */
public class MiniAppCenterDelegateImpl implements IMiniAppCenterDelegate {

    private static final String TAG = "MiniAppCenterDelegateImpl";
    /**
     * Created lazily by getInstance with a check, a lock on the class, then a second check, so
     * racing first callers build one object.
     */
    private static MiniAppCenterDelegateImpl sInstance;

    /**
     * Message codes for mMainHandler: 0 shows the loading dialog, 1 dismisses it.
     */
    private static final int SHOW_LOADING = 0;
    private static final int DISMISS_LOADING = 1;

    /**
     * Non-null only between a SHOW_LOADING and the next DISMISS_LOADING; a user cancel does not
     * clear it, only the dismiss message does.
     */
    DialogHelper.APGenericProgressDialog mLoadingDialog;
    /**
     * Set to true by the dialog's cancel listener on the main thread and reset at the start of
     * each launch; later steps of the sync path read it to decide whether to launch and how to
     * report.
     */
    boolean mbUserCancel = false;

    private MiniAppCenterDelegateImpl(){}

    public static MiniAppCenterDelegateImpl getInstance(){
        if(sInstance == null){
            synchronized (MiniAppCenterDelegateImpl.class){
                if(sInstance == null){
                    sInstance = new MiniAppCenterDelegateImpl();
                }
            }
        }
        return sInstance;
    }

    /**
     * Bound to the main looper so dialog creation, show and dismiss run on the UI thread whatever
     * thread posts the messages; any throwable is logged and swallowed.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            try {
                // A second show request while a dialog exists is ignored, so at most one dialog is
                // up at a time.
                if(msg.what == SHOW_LOADING){
                    if(mLoadingDialog != null){
                        H5Log.e(TAG, "mLoadingDialog is showing");
                        return;
                    }
                    // The dialog is attached to whatever activity is on top when the message is
                    // handled; with none, nothing is shown and a later dismiss just logs.
                    Context context = (Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
                    if(context == null){
                        H5Log.e(TAG, "showLoading,context is null");
                        return;
                    }
                    //lazy create
                    mLoadingDialog = new DialogHelper.APGenericProgressDialog(context);
                    // Empty text with a visible spinner; the dialog can be cancelled by back or by
                    // touching outside.
                    mLoadingDialog.setMessage("");
                    mLoadingDialog.setProgressVisiable(true);
                    mLoadingDialog.setCanceledOnTouchOutside(true);
                    mLoadingDialog.setCancelable(true);
                    // Cancelling only records the user's intent; the RPC already in flight keeps
                    // running and the launch code checks the flag afterwards.
                    mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mbUserCancel = true;
                        }
                    });
                    mLoadingDialog.show();
                }
                else if(msg.what == DISMISS_LOADING){
                    if(mLoadingDialog == null){
                        H5Log.e(TAG, "mLoadingDialog is not showing");
                        return;
                    }
                    mLoadingDialog.dismiss();
                    // Clearing the reference lets the next SHOW_LOADING build a new dialog against
                    // the then-current top activity.
                    mLoadingDialog = null;
                }

            } catch (Throwable e) {
                H5Log.e(TAG, e.getMessage());
            }

        }
    };

    /**
     * Resolves bizId and bizType to an app id and starts it, or opens an error page; the uncached
     * path blocks the calling thread on the RPC.
     */
    @Override
    public void startAppByBizId(String bizId, String bizType, Bundle appStartParams) {
        // Reset before the empty checks so a cancel from an earlier launch cannot affect this one.
        mbUserCancel = false;
        if (TextUtils.isEmpty(bizId)) {
            H5Log.e(TAG, "startAppByBizId,bizId is empty!");
            return;
        }
        if (TextUtils.isEmpty(bizType)) {
            H5Log.e(TAG, "startAppByBizId,bizType is empty!");
            return;
        }
        // Start time for the cost_time value reported in every monitor event below.
        final long start = System.currentTimeMillis();

        //build query
        JSONObject jsonQuery = new JSONObject();
        // Turns the "query" string into a JSON object sent with the RPC, e.g. "a=1&b=2" gives
        // {"a":"1","b":"2"}. Pieces that do not split into exactly two parts are skipped: "c=1=2"
        // gives three, "d" gives one, and "e=" gives one because String.split drops trailing empty
        // strings.
        if(appStartParams != null) {
            String query = appStartParams.getString("query", "");
            if (!TextUtils.isEmpty(query)) {
                String[] querySplit = query.split("&");
                for (String subQuery : querySplit) {
                    try {
                        String[] paramsSplit = subQuery.split("=");
                        if (paramsSplit.length == 2) {
                            jsonQuery.put(paramsSplit[0], paramsSplit[1]);
                        }
                    } catch (Exception e) {
                        H5Log.e(TAG, "startAppByBizId,wrong query format!");
                    }
                }
            }
        }

        //monitor
        final AntEvent.Builder builder = new AntEvent.Builder();
        // One builder collects the outcome of this launch; each branch below adds result_code (0
        // success, 1 failure), result_msg and cost_time, then sends it.
        builder.setEventID("1010194");
        builder.setBizType("tinyapp-monitor");
        builder.setLoggerLevel(2);
        builder.addExtParam("biz_type", bizType);
        builder.addExtParam("er_cur_biz_instid", bizId);

            //如果本地配置了ta_miniAppCenterBizIdMapping，以此为准
            {
                // The config key joins type and id with an underscore, e.g. bizType "shop" and
                // bizId "123" look up "shop_123". When the key exists the cache and RPC are
                // bypassed, and an empty value is treated as a config error rather than falling
                // through.
                JSONObject localMapping = FavoriteConfig.getInstance().getMiniAppcenterBizIdMapping();
                if(localMapping != null && localMapping.containsKey(bizType + "_" + bizId)){
                    String appId = localMapping.getString(bizType + "_" + bizId);
                    if(!TextUtils.isEmpty(appId)){
                        // The caller's Bundle is reused when given, so the two auth values are
                        // written into it; null gets a fresh Bundle.
                        if(appStartParams == null){
                            appStartParams = new Bundle();
                        }
                        appStartParams.putString("authBizId", bizId);
                        appStartParams.putString("authBizType", bizType);
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", appId ,  appStartParams);

                        builder.addExtParam("result_code", String.valueOf(0));
                        builder.addExtParam("result_msg", "success");
                        builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                        builder.build().send();
                    }
                    else{
                        builder.addExtParam("result_code", String.valueOf(1));
                        builder.addExtParam("result_msg", "wrong config");
                        builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                        builder.build().send();

                        H5Log.e(TAG, "wrong config");
                        H5Utils.openUrl("https://render.alipay.com/p/s/h5misc/resource_error");
                    }

                    // Returns for both the launch and the config-error case, so a present key
                    // never reaches the cache or the RPC.
                    return;
                }
            }

            //本地cache过期时间
            long bizIdCacheExpired = FavoriteConfig.getInstance().getMiniAppCenterBizIdCacheExpired();
            //本地cache时效
            long bizIdCacheLimitExpired = FavoriteConfig.getInstance().getMiniAppCenterBizIdCacheLimitExpired();
            //列表
            String shouldNotInsertCache = FavoriteConfig.getInstance().getMiniAppCenterDisableInsertOPDB();
            //优先用local cache
            long cacheTime = System.currentTimeMillis();
            // Two thresholds apply to the cached row's age: within LimitExpired it is used at all,
            // and beyond the smaller-named Expired it is also refreshed. For example with Expired
            // one hour and LimitExpired one day, a three-hour-old row launches from cache and
            // triggers a background refresh, while a two-day-old row falls to the blocking RPC.
            BizIdAppIdMappingModel row = getMappingFromCache(bizId, bizType);
            if (row != null && (cacheTime - row.updateTimestamp) <= bizIdCacheLimitExpired) {
                // A cached row with an empty app id still counts as a hit: the error page opens
                // and no RPC is attempted.
                if (TextUtils.isEmpty(row.appId)) {
                    H5Log.e(TAG, "local model appId is empty");
                    H5Utils.openUrl("https://render.alipay.com/p/s/h5misc/resource_error");

                    builder.addExtParam("result_code", String.valueOf(1));
                    builder.addExtParam("result_msg", "appId is empty");
                    builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                    builder.build().send();
                }
                else {
                    if(appStartParams == null){
                        appStartParams = new Bundle();
                    }
                    appStartParams.putString("authBizId", bizId);
                    appStartParams.putString("authBizType", bizType);
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", row.appId ,  appStartParams);

                    builder.addExtParam("result_code", String.valueOf(0));
                    builder.addExtParam("result_msg", "success");
                    builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                    builder.build().send();
                }

                //cache hit monitor
                AntEvent.Builder builderCache = new AntEvent.Builder();
                // A second event records the cache hit and the scene that wrote the row, with
                // "unknown" when none was stored.
                builderCache.setEventID("1010195");
                builderCache.setBizType("tinyapp-monitor");
                builderCache.setLoggerLevel(2);
                builderCache.addExtParam("biz_type", bizType);
                builderCache.addExtParam("er_cur_biz_instid", bizId);
                builderCache.addExtParam("content_type", TextUtils.isEmpty(row.updateScene) ? "unknown" : row.updateScene);
                // Stale but usable rows are refreshed on the network executor after the app has
                // already been launched from the cached value, so this launch never waits on it.
                if ((cacheTime - row.updateTimestamp) > bizIdCacheExpired) {
                    ExecutorUtils.execute(ExecutorType.NETWORK, new Runnable() {
                        @Override
                        public void run() {
                            List<String> requestBizIdList = new ArrayList<>();
                            requestBizIdList.add(bizId);
                            // Same query as the blocking path but with the third argument true;
                            // only a successful response with data and a non-null list replaces
                            // the cached mapping, and failures leave the old row in place.
                            FavoriteResponse responseData= MiniAppCenterRpc.queryBizIdAppIdMapping(requestBizIdList, bizType, true, jsonQuery.toJSONString());
                            if(responseData.success && responseData.resultData != null) {
                                Map rmbOutput = (Map) responseData.resultData;

                                //0.mapping
                                List<BizIdAppIdMappingModel> list = (List<BizIdAppIdMappingModel>) rmbOutput.get("list");
                                if (list != null) {
                                    FavoriteCacheManager.getInstance().saveBizIdAppIdMapping(bizType, list);
                                }
                            }
                        }
                    });

                    // "cu2" marks a hit that also refreshed, "cu1" a hit within the fresh window.
                    builderCache.addExtParam("scene", "cu2");
                    builderCache.build().send();
                }
                else{
                    builderCache.addExtParam("scene", "cu1");
                    builderCache.build().send();
                }
            }
            else {
                //show loading
                showLoading();

                //没有本地缓存，同步取
                List<String> requestBizIdList = new ArrayList<>();
                // Only this bizId is asked for; the list returned may hold more rows, and all of
                // them are cached later, while only the first is launched.
                requestBizIdList.add(bizId);
                // Blocks the calling thread; the loading dialog posted just before can be
                // cancelled by the user meanwhile, which is checked after the call returns.
                FavoriteResponse responseData= MiniAppCenterRpc.queryBizIdAppIdMapping(requestBizIdList, bizType, false, jsonQuery.toJSONString());

                //dismiss loading
                dismissLoading();

                // On success resultData is cast to a Map holding "list" and optionally "appJson"
                // and "pkgJson".
                if(responseData.success){
                    //server handle
                    Map rmbOutput = (Map) responseData.resultData;
                    List<BizIdAppIdMappingModel> list = (List<BizIdAppIdMappingModel>) rmbOutput.get("list");

                    // A missing or empty list counts as failure; the error page is skipped when
                    // the user cancelled, but the event is still sent as failure with the cancel
                    // message.
                    if(list == null || list.size() == 0){
                        H5Log.e(TAG, "responseData list is invalid");
                        //user cancel是主动行为，不提示网络错误
                        if(!mbUserCancel) {
                            H5Utils.openUrl("https://render.alipay.com/p/s/h5misc/resource_error");
                            builder.addExtParam("result_code", String.valueOf(1));
                            builder.addExtParam("result_msg", "responseData list is invalid");
                            builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                            builder.build().send();
                        }
                        else{
                            builder.addExtParam("result_code", String.valueOf(1));
                            builder.addExtParam("result_msg", "user cancel");
                            builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                            builder.build().send();
                        }
                        return;
                    }

                    //1.app model
                    BizIdAppIdMappingModel tmpModel = list.get(0);
                    {
                        // Reduces to: config non-empty, not "none", and containing the app id as a
                        // substring. For example config "a1,a2" with app id "a2" skips inserting
                        // the app info, while "none" or an empty config always inserts.
                        if (!TextUtils.isEmpty(shouldNotInsertCache) && (!(shouldNotInsertCache.equals("none") || !shouldNotInsertCache.contains(tmpModel.appId)))) {
                            H5Log.d(TAG, "config disable insertAppPkgInfo");
                        }
                        else
                        {
                            try {
                            // Feeds app info and package JSON from the response into the app
                            // manager and resource parser before launch; any exception here is
                            // logged and the launch still proceeds.
                            String appJson = (String)rmbOutput.get("appJson");
                            if (!TextUtils.isEmpty(appJson)) {
                                AppManageService appService = (AppManageService) H5Utils.findServiceByInterface(AppManageService.class.getName());
                                appService.updateAppInfosByJsonInfo(appJson);
                            } else {
                                H5Log.d(TAG, "appJson is empty");
                            }

                            String pkgJson = (String) rmbOutput.get("pkgJson");
                            if (!TextUtils.isEmpty(pkgJson)) {
                                RequestUtils.parseAppRes(pkgJson);
                            } else {
                                H5Log.d(TAG, "pkgJson is empty");
                            }
                            } catch (Exception e) {
                                H5Log.e(TAG, e.toString());
                            }
                        }
                    }


                    // The auth values are added before the app id is checked, so the caller's
                    // Bundle is modified even on the failure return below.
                    if(appStartParams == null){
                        appStartParams = new Bundle();
                    }
                    appStartParams.putString("authBizId", bizId);
                    appStartParams.putString("authBizType", bizType);
                    // An empty app id in the first row ends the call as a failure; nothing is
                    // cached in that case because the save step below is not reached.
                    if(TextUtils.isEmpty(tmpModel.appId)){
                        H5Log.e(TAG, "responseModel appId is empty");
                        //user cancel是主动行为，不提示网络错误
                        if(!mbUserCancel) {
                            H5Utils.openUrl("https://render.alipay.com/p/s/h5misc/resource_error");
                            builder.addExtParam("result_code", String.valueOf(1));
                            builder.addExtParam("result_msg", "appId is empty");
                            builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                            builder.build().send();
                        }
                        else{
                            builder.addExtParam("result_code", String.valueOf(1));
                            builder.addExtParam("result_msg", "user cancel");
                            builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                            builder.build().send();
                        }
                        return;
                    }
                    else {
                        // A cancel during the RPC suppresses the launch but not the caching below,
                        // so the mapping is still saved for the next attempt.
                        if(!mbUserCancel) {
                            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", tmpModel.appId, appStartParams);

                            builder.addExtParam("result_code", String.valueOf(0));
                            builder.addExtParam("result_msg", "success");
                            builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                            builder.build().send();
                        }
                        else{
                            builder.addExtParam("result_code", String.valueOf(1));
                            builder.addExtParam("result_msg", "user cancel");
                            builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                            builder.build().send();
                        }
                    }

                    //save
                    ExecutorUtils.execute(ExecutorType.NORMAL, new Runnable() {
                        @Override
                        public void run() {
                            //0.mapping
                            if(list != null){
                                // Saves the whole returned list for this bizType on the normal
                                // executor, after launch, so the next call can hit the cache.
                                FavoriteCacheManager.getInstance().saveBizIdAppIdMapping(bizType, list);
                            }
                        }
                    });
                }
                else {
                    // With the user cancelled, a failed RPC is reported and ends quietly, with no
                    // error page or notice app.
                    if(mbUserCancel) {
                        builder.addExtParam("result_code", String.valueOf(1));
                        builder.addExtParam("result_msg", "user cancel");
                        builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                        builder.build().send();
                        return;
                    }
                    builder.addExtParam("result_code", String.valueOf(1));
                    builder.addExtParam("result_msg", "sync rpc failed");
                    builder.addExtParam("cost_time", String.valueOf(System.currentTimeMillis() - start));
                    builder.build().send();

                    H5Log.e(TAG, "startAppByBizId,sync rpc failed");
                    // Result code 1002 opens a separate app with TARGET set to APP_LIMIT_NOTICE
                    // instead of the generic error page.
                    if(responseData.resultIntCode == 1002){
                        Bundle subParam = new Bundle();
                        subParam.putString("TARGET", "APP_LIMIT_NOTICE");
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", "10000111" ,  subParam);
                    }
                    else {
                        H5Utils.openUrl("https://render.alipay.com/p/s/h5misc/resource_error");
                    }
                }
            }
    }


    /**
     * Fills the mapping cache for a whole business type in the background, at most once per
     * configured interval and only when the prehot switch is on.
     */
    @Override
    public void prehotCacaheByBizType(String bizType, Bundle appStartParams) {
        if(TextUtils.isEmpty(bizType)){
            H5Log.e(TAG, "prehotCacaheByBizType,bizType is empty!");
            return;
        }

        if(!FavoriteConfig.getInstance().isMiniAppCenterPrehotBizIdCacheEnable()){
            H5Log.d(TAG, "ta_miniAppCenterPrehotBizIdCache off");
            return;
        }

        // Stores only the last successful prehot time; a missing store stops the prehot.
        final UniformSharedPreferences uniformSharedPreferences = UniformStorageService.getSharedPreferences(H5Utils.getContext(), "MiniAppCenter_PrehotCache", "AompFavorite");
        if(uniformSharedPreferences == null) {
            H5Log.e(TAG, "MiniAppCenter_PrehotCache sp is null");
            return;
        }
        // With no stored time the default 0 makes the difference about the current epoch millis,
        // so a first run passes any realistic interval.
        long lastPrehotTimestamp = uniformSharedPreferences.getLong("prehotTimestamp", 0);
        long nowTime = System.currentTimeMillis();
        if((nowTime - lastPrehotTimestamp) < FavoriteConfig.getInstance().getMiniAppCenterPrehotInterval()){
            H5Log.d(TAG, "prehotCacaheByBizType,no need to prehot");
            return;
        }

        // The RPC and cache writes run on the network executor, so this method returns at once.
        ExecutorUtils.execute(ExecutorType.NETWORK, new Runnable() {
            @Override
            public void run() {
                //rpc req
                long timestamp = System.currentTimeMillis();
                {
                    // The time is taken before the RPC, so the next interval counts from request
                    // start rather than from when the result was saved.
                    List<BizIdAppIdMappingModel> list= MiniAppCenterRpc.queryBizIdAppIdPrehotList(bizType);
                    // A null list is treated as a failure: the cache is left alone and the
                    // timestamp is not written, so the next call tries again.
                    if(list != null){
                        //save
                        if(list.size() >0){
                            FavoriteCacheManager.getInstance().saveBizIdAppIdMapping(bizType, list);
                        }
                        else{
                            // A non-null empty list means the type has no mappings, so cached rows
                            // for it are cleared.
                            FavoriteCacheManager.getInstance().clearBizIdAppIdMapping(bizType);
                        }

                        // commit writes synchronously, which is acceptable here because this runs
                        // off the main thread.
                        uniformSharedPreferences.edit().putLong("prehotTimestamp", timestamp).commit();
                    }
                }
            }
        });
    }

    /**
     * Returns the first cached row for bizType whose bizId equals the argument, or null when the
     * type has no rows or none match; freshness is judged by the caller.
     */
    private BizIdAppIdMappingModel getMappingFromCache(String bizId, String bizType){
        List<BizIdAppIdMappingModel> list = FavoriteCacheManager.getInstance().queryMapping(bizType);
        if(list == null || list.size() == 0){
            H5Log.d(TAG, "no local cache");
            return null;
        }

        for(BizIdAppIdMappingModel row : list){
            if(row.bizId.equals(bizId)){
                return row;
            }
        }
        return null;
    }

    /**
     * Both helpers only post to the main handler, so they may be called from any thread and take
     * effect once the main looper handles the message.
     */
    private void showLoading() {
        mMainHandler.sendEmptyMessage(SHOW_LOADING);
    }
    private void dismissLoading() {
        mMainHandler.sendEmptyMessage(DISMISS_LOADING);
    }

}
