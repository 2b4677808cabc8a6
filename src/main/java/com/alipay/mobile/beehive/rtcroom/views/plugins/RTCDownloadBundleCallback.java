/*
 * Completes a pending H5 bridge call once a dynamic bundle download ends, reporting the outcome in
 * the caller's result object. It holds the caller's JSON result, bridge context and start time.
 * Each callback fills ret with success and download flags and sends it back through the bridge.
 */
package com.alipay.mobile.beehive.rtcroom.views.plugins;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
import com.alipay.mobile.beehive.rtcroom.utils.LogUtils;
import com.alipay.mobile.h5container.api.H5BridgeContext;

class RTCDownloadBundleCallback extends DynamicReleaseCallback {

    final RTCDynamicBundlePreparePlugin plugin;

    final JSONObject ret;

    final H5BridgeContext bridgeContext;

    /**
     * Millisecond timestamp taken by the caller and used only to log elapsed time in onFinish. For
     * example, a startAt of 1000 with a finish at 3500 logs a cost of 2500.
     */
    final long startAt;

    RTCDownloadBundleCallback(RTCDynamicBundlePreparePlugin rtcDynamicBundlePreparePlugin, final JSONObject ret, final H5BridgeContext bridgeContext, final long startAt) {
        this.plugin = rtcDynamicBundlePreparePlugin;
        this.ret = ret;
        this.bridgeContext = bridgeContext;
        this.startAt = startAt;
    }

    /**
     * 当业务方请求的bundle下载失败的时候
     */
    @Override
    public void onFailed(int errorCode, String errorMsg) {
        super.onFailed(errorCode, errorMsg);
        LogUtils.d("RTCDynamicBundlePreparePlugin", "Download rtc bundle onFailed. code = " + errorCode + ",msg = " + errorMsg);
        // ret is the caller's own object, so any keys it already holds are sent along with these.
        // download is true on both paths.
        this.ret.put("success", false);
        this.ret.put("error", errorCode);
        this.ret.put("download", true);
        this.ret.put("errorMessage", errorMsg);
        this.bridgeContext.sendBridgeResult(this.ret);
    }

    /**
     * 业务调用requireBundle并且返回成功后执行bundle下载调度，下载完成后触发onFinish回调
     */
    @Override
    public void onFinish() {
        super.onFinish();
        LogUtils.d("RTCDynamicBundlePreparePlugin", "Download rtc bundle onFinish, return true. Time cost = " + (System.currentTimeMillis() - this.startAt));
        this.ret.put("success", true);
        this.ret.put("download", true);
        this.bridgeContext.sendBridgeResult(this.ret);
    }
}
