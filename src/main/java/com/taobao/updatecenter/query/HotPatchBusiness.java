/*
 * Runs a blocking hot-patch update query over Mtop and hands a usable result to one registered
 * listener. queryHotPatchUpdateInfo gathers device data (SDK level, manufacturer, model and the
 * Wi-Fi state from getNetConnType) into a GetHotpatchUpdateInfoRequest, sends it as a synchronous
 * GET, converts the reply bytes to HotPatchInfoResponse, and walks down to its HotPatchResultData
 * and HotPatchListItem. The listener is state shared through the singleton, so setQueryResult must
 * be called before the query for any outcome to reach it. All the Mtop callback methods are empty
 * or return null, so results arrive only through the return value of the synchronous call.
 */
package com.taobao.updatecenter.query;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.List;

import mtopsdk.mtop.cache.CacheResponseSplitListener;
import mtopsdk.mtop.cache.SplitedCacheItem;
import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopHeaderEvent;
import mtopsdk.mtop.common.MtopProgressEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;

import unnamed.QueryResultListener;

public class HotPatchBusiness implements CacheResponseSplitListener, MtopCallback.MtopCacheListener,
                               MtopCallback.MtopFinishListener, MtopCallback.MtopHeaderListener,
                               MtopCallback.MtopProgressListener {

    /**
     * Read without synchronization by queryHotPatchUpdateInfo; while it is null, every outcome is
     * only logged.
     */
    private QueryResultListener queryResultListener;

    /**
     * 请求更新列表
     */
    public final static int REQ_TYPE_QUERY_HOTPATCH_UPDATE_LIST = 1;

    /**
     * Kept from the most recent queryHotPatchUpdateInfo call and used both for the Mtop instance
     * and for the connectivity lookup.
     */
    private Application mContext;

    private static HotPatchBusiness instance = null;

    private HotPatchBusiness() {}

    /**
     * 获取单例
     * 
     * @return Singleton instance
     */
    public static synchronized HotPatchBusiness getInstance() {
        // The instance is created lazily under the class lock, so concurrent first calls still get
        // one shared instance.
        if (instance == null) {
            instance = new HotPatchBusiness();
        }
        return instance;
    }

    /**
     * The listener receives onQueryResult(false, null) when useSupport is anything but the exact
     * string "true". It receives onQueryResult(true, item) only when the item has a non-empty
     * packageUrl and a size above 0. Every other path, including API failure, a null conversion or
     * missing data, only logs and returns without notifying.
     */
    public void queryHotPatchUpdateInfo(Application application, String mainVersion, String versionCode, String group) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.mContext = application;

        String apiLevel = String.valueOf(Build.VERSION.SDK_INT);

        GetHotpatchUpdateInfoRequest request = new GetHotpatchUpdateInfoRequest();
        request.setMainVersion(mainVersion);

        request.setApiLevel(apiLevel);

        request.setPatchVersion(versionCode);

        request.setGroup(group);

        String netType = getNetConnType(mContext);

        request.setBrand(Build.MANUFACTURER);

        request.setModel(Build.MODEL);

        // Only a connected Wi-Fi network gives "10". Mobile data and no network both give "1",
        // because getNetConnType returns only "wifi" or "none".
        request.setNetStatus(CONN_TYPE_WIFI.equals(netType) ? "10" : "1");

        // mtop请求构建
        MtopBuilder builder = Mtop.instance(mContext).build(request,"600000");
        builder.reqMethod(MethodEnum.GET);
        // Blocks the calling thread until the server answers or the request fails.
        MtopResponse response = builder.syncRequest();
        if (response.isApiSuccess()) {
            Log.d("hotPatch", "response result = " + response.isApiSuccess());

            BaseOutDo outputDo = MtopConvert.jsonToOutputDO(response.getBytedata(), HotPatchInfoResponse.class);

            if (outputDo == null) {
                Log.d("hotPatch", "outputDo == null");
                return;
            }

            HotPatchInfoResponse re = (HotPatchInfoResponse) outputDo;

            HotPatchResultData data = re.getResultData();

            if (data == null) {
                Log.d("hotPatch", "result == null");
                return;
            }

            // The comparison is case-sensitive, so "True", "TRUE" and null all count as
            // unsupported.
            boolean support = "true".equals(data.getUseSupport());

            if (!support) {
                if (queryResultListener != null) {
                    Log.d("hotPatch", "notifyToDownload support");
                    queryResultListener.onQueryResult(false, null);
                }
                return;
            }

            HotPatchListItem updateList = data.getUpdateInfo();

            if (updateList == null) {
                Log.d("hotPatch", "updateList == null");
                return;
            }
            
            String packageUrl = updateList.getPackageUrl();
            // A blank or missing size leaves packageSize at 0, which the next check rejects. A
            // non-numeric size makes Integer.parseInt throw NumberFormatException out of this
            // method. Example: size "2048" with a URL passes, while "0" or "-5" is dropped.
            int packageSize = 0;
            if (!TextUtils.isEmpty(updateList.getSize())) {
                packageSize = Integer.parseInt(updateList.getSize());
            }
            if (TextUtils.isEmpty(packageUrl) || packageSize <= 0) {
                Log.d("hotPatch", "empty url");
                return;
            }

            Log.d("hotPatch", "queryResultListener = " + (queryResultListener != null ? queryResultListener.getClass() : null));

            if (queryResultListener != null) {
                Log.d("hotPatch", "notifyToDownload good");
                // Passes the deserialized item itself, not a copy, so any change the listener
                // makes is visible through data.
                queryResultListener.onQueryResult(true, updateList);
            }
            return;
        } else if (response.isSessionInvalid()) {
            Log.d("hotPatch", "isSessionInvalid");
        } else if (response.isSystemError() || response.isNetworkError() || response.isExpiredRequest() ||
                   response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError()) {
            Log.d("hotPatch", "response result =  wrong known");
        } else {
            Log.d("hotPatch", "response result =  wrong");
        }

    }

    /**
     * Replaces any earlier listener; passing null silences all later notifications.
     */
    public void setQueryResult(QueryResultListener queryResultListener) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.queryResultListener = queryResultListener;
    }

    /**
     * 无网络
     */
    private static final String CONN_TYPE_NONE     = "none";

    /**
     * WIFI
     */
    private static final String CONN_TYPE_WIFI     = "wifi";

    /**
     * A connected Wi-Fi network gives "wifi". A missing ConnectivityManager, absent Wi-Fi info, or
     * Wi-Fi in any state other than CONNECTED gives "none", even when some other network is up.
     */
    private String getNetConnType(Context context) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        String result;

        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conn == null) {
            result = CONN_TYPE_NONE;
        } else {
            NetworkInfo mWifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWifi != null) {
                NetworkInfo.State wifiState = mWifi.getState();
                if (NetworkInfo.State.CONNECTED == wifiState) {
                    result = CONN_TYPE_WIFI;
                    return result;
                }
            }

            result = CONN_TYPE_NONE;
        }

        return result;
    }

    @Override
    public List<SplitedCacheItem> onSplit(MtopResponse response) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return null;
    }

    @Override
    public void onCached(MtopCacheEvent event, Object handler) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    }

    @Override
    public void onDataReceived(MtopProgressEvent event, Object handler) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    }

    @Override
    public void onHeader(MtopHeaderEvent event, Object handler) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    }

    @Override
    public void onFinished(MtopFinishEvent event, Object handler) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    }
}
