/*
 * Runs on an IO thread to fetch chooseDistrict parameters from a src URL and pass them on. A src
 * without a scheme is first resolved against the app's online host. The resource is then loaded
 * through the app's ResourceLoadPoint and read fully as text. In the main process that text is
 * parsed and handed to chooseDistrictBiz. In any other process it is written to a temp file, and
 * only the file path goes over RVRemoteUtils to H5ChooseDistrictHandler. Every failure, from a
 * missing stream to a parse error, ends in a single UNKNOWN_ERROR response.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.commonability.core.ipc.RVRemoteUtils;
import com.alibaba.ariver.commonability.file.FileCache;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.engine.api.extensions.resources.model.ResourceLoadContext;
import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.engine.api.resources.ResourceLoadPoint;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.FileUtils;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;

class H5ChooseDistrictExtension$1 implements Runnable {
    /**
     * Captured from chooseDistrict, which has already rejected a null app, so run() reads the
     * app's start params without checking.
     */
    final H5ChooseDistrictExtension extension;
    final String src;
    final App app;
    final BridgeCallback callback;
    final Page page;
    final ApiContext apiContext;

    H5ChooseDistrictExtension$1(H5ChooseDistrictExtension ext, String str, App app, BridgeCallback cb, Page pg, ApiContext ctx) {
        extension = ext;
        src = str;
        this.app = app;
        callback = cb;
        page = pg;
        apiContext = ctx;
    }

    @Override
    public void run() {
        Uri uri = UrlUtils.parseUrl(src);
        String originUrl = src;
        // A relative src such as "data/city.json" has no scheme, so it becomes the "onlineHost"
        // start param joined with that path. A src that has a scheme, or that fails to parse, is
        // used as given.
        if (uri != null && TextUtils.isEmpty(uri.getScheme())) {
            String host = BundleUtils.getString(app.getStartParams(), "onlineHost");
            originUrl = FileUtils.combinePath(host, src);
        }
        InputStream is = null;
        // The load point is bound to this app. A null Resource, or one with no stream, leaves is
        // null and falls into the error branch below.
        ResourceLoadPoint resourceLoadPoint = ExtensionPoint.as(ResourceLoadPoint.class).node(app).create();
        WebResourceResponse resResponse = null;
        Resource resource = resourceLoadPoint.load(ResourceLoadContext.newBuilder().originUrl(originUrl).build());
        if (resource != null) {
            resResponse = new WebResourceResponse(resource.getMimeType(), resource.getEncoding(), resource.getStream());
        }
        if (resResponse != null) {
            is = resResponse.getData();
        }
        if (is == null) {
            RVLogger.e(H5ChooseDistrictExtension.TAG, "loadDataFromSession error: " + src);
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }

        try {
            String jsonStr = IOUtils.read(is);
            // In the main process the parsed object goes straight into chooseDistrictBiz with the
            // original page and callback, so the picker is built in this process.
            if (ProcessUtils.isMainProcess()) {
                JSONObject jsonObject = JSON.parseObject(jsonStr);
                jsonObject.put(H5ChooseDistrictExtension.KEY_FROM_SRC, true);
                extension.chooseDistrictBiz(page, jsonObject, callback);
            } else {
                final Context context = apiContext.getAppContext();
                // The millisecond prefix gives repeated loads of the same src different keys, as
                // long as they happen in different milliseconds.
                final String key = System.currentTimeMillis() + "/" + src;
                FileCache fileCache = new FileCache(context);
                String path = fileCache.getTempPath(context, key);
                // The file is written completely before the remote call below. That call carries
                // only its path under KEY_FROM_SRC_TEMP, not the JSON text itself.
                IOUtils.write(path, jsonStr, false);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(H5ChooseDistrictExtension.KEY_FROM_SRC, true);
                jsonObject.put(H5ChooseDistrictExtension.KEY_FROM_SRC_TEMP, path);
                Bundle args = new Bundle();
                args.putString("remote_handler", H5ChooseDistrictHandler.class.getName());
                args.putString("jsApiParam", jsonObject.toString());
                // The result handler gets this runnable and the temp path, so it can reach the
                // callback and the file.
                RVRemoteUtils.call(page, args, new H5ChooseDistrictExtension$1$1(this, path));
            }
        } catch (Throwable t) {
            RVLogger.e(H5ChooseDistrictExtension.TAG, t);
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
        }
    }
}
