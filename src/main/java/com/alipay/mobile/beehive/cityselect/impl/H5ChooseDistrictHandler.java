/*
 * Answers a cross-process request to choose a district, off the main thread. handleMessage hands
 * the work to an IO executor. handleParams reads the JSON string stored under jsApiParam in
 * mParams. It can swap in parameters read through the from-src-temp value, then starts the choice
 * on the main thread. Every outcome goes back to the caller through replay: a Bundle holding the
 * result JSON, or null if anything throws.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alibaba.ariver.commonability.core.ipc.RemoteHandler;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.ipc.IpcMessage;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

@Keep
public class H5ChooseDistrictHandler extends RemoteHandler {

    public static final String KEY_JS_API_PARAM = "jsApiParam";
    public static final String KEY_JS_API_RESULT = "jsApiResult";

    @Override
    public void handleMessage(IpcMessage message) {
        super.handleMessage(message);
        // Parsing and reading can block or throw, so they run on an IO thread; any Throwable
        // there, including bad JSON in jsApiParam, is logged and answered with replay(null) so the
        // caller still receives a reply.
        ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
            @Override
            public void run() {
                try {
                    handleParams();
                } catch (Throwable throwable) {
                    RVLogger.e("H5ChooseDistrictExtension", throwable);
                    replay(null);
                }
            }
        });
    }

    protected void handleParams() {

        // Adapter that turns bridge-style results into a single IPC reply: each path ends in
        // replay with the JSON text under jsApiResult, or a null string when there is no result.
        // The isRemove flag is ignored.
        BridgeCallback callback = new BridgeCallback() {
            @Override
            public void sendJSONResponse(JSONObject result, boolean isRemove) {
                sendJSONResponse(result);
            }

            @Override
            public void sendJSONResponse(JSONObject result) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_JS_API_RESULT, result != null ? result.toString() : null);
                replay(bundle);
            }

            @Override
            public void sendBridgeResponse(BridgeResponse response) {
                // A null response becomes a null JSON object, which in turn is stored as a null
                // string rather than skipped.
                JSONObject json = response != null ? response.get() : null;
                sendJSONResponse(json);
            }
        };

        RVLogger.d("H5ChooseDistrictExtension", "H5ChooseDistrictHandler: handleParams");
        String jsApiParam = mParams.getString(KEY_JS_API_PARAM);
        // A missing or empty parameter string is reported as UNKNOWN_ERROR instead of being
        // parsed.
        if (TextUtils.isEmpty(jsApiParam)) {
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }

        JSONObject object = JSON.parseObject(jsApiParam);
        // from-src is only logged; nothing below branches on it.
        boolean fromSrc = object.getBooleanValue("from-src");
        RVLogger.d("H5ChooseDistrictExtension", "fromSrc: " + fromSrc);
        String fromSrcTemp = object.getString("from-src-temp");
        // With no from-src-temp value the request JSON itself is the input. Otherwise the content
        // read through that value is parsed and used in its place.
        if (TextUtils.isEmpty(fromSrcTemp)) {
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    new H5ChooseDistrictExtension().chooseDistrictBizInMain(object, callback);
                }
            });
        } else {
            try {
                final JSONObject object1 = JSON.parseObject(IOUtils.read(fromSrcTemp));
                ExecutorUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        new H5ChooseDistrictExtension().chooseDistrictBizInMain(object1, callback);
                    }
                });
            } catch (Throwable throwable) {
                // A read or parse failure of the temp source is reported as UNKNOWN_ERROR here,
                // not as replay(null) from handleMessage.
                RVLogger.e("H5ChooseDistrictExtension", throwable);
                callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            }
        }

    }

}
