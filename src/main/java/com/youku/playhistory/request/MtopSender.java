/*
 * Sends mtop POST requests built from an API name and JSON text. request delegates to
 * requestWithParams with version 1.0, no headers and no encryption. requestWithParams builds the
 * MtopRequest, sets its version and data, and sends it asynchronously through the shared
 * MTopManager instance.
 */
package com.youku.playhistory.request;

import android.text.TextUtils;

import com.youku.mtop.MTopManager;

import java.util.Map;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;

/**
 * 发送 mtop POST 请求。
 */
public class MtopSender {
    public static void request(String apiName, String param, MtopListener listener) {
        requestWithParams(apiName, null, param, null, false, listener);
    }


    /**
     * An empty or null version becomes "1.0". needEncryption can only switch encoding on; false
     * leaves the request's default unchanged.
     */
    public static void requestWithParams(String apiName, String version, String param, Map<String, String> headers, boolean needEncryption, final MtopListener listener) {
        MtopRequest request = new MtopRequest();
        request.setApiName(apiName);
        if (!TextUtils.isEmpty(version))
            request.setVersion(version);
        else
            request.setVersion("1.0");
        if (needEncryption) {
            request.setNeedEcode(true);
        }
        if (!TextUtils.isEmpty(param)) {
            request.setData(param);
        }
        request.setData(param);
        // The timeouts are fixed here: 5000 ms to connect and 15000 ms for the socket. The
        // caller's headers map is passed through as given.
        MTopManager.getMtopInstance().build(request, MTopManager.getTtid()).reqMethod(MethodEnum.POST)
                .setConnectionTimeoutMilliSecond(5000)
                .setSocketTimeoutMilliSecond(15000)
                .headers(headers)
                .addListener(new MtopCallback.MtopFinishListener() {
                    @Override
                    public void onFinished(MtopFinishEvent event, Object context) {
                    }
                }).asyncRequest();
    }


    /**
     * 请求结果监听
     */
    public interface MtopListener {
    }
}
