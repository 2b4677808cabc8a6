/*
 * Writes canvas byte data to a per-session temporary file on the IO executor and reports the
 * outcome through the callback. The session check runs on the caller's thread, while file
 * creation, copying, id encoding and the callback run on the executor thread. Success returns
 * tempFilePath and apFilePath, and each failure returns a single error code.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.filecache.FileCache;
import com.alipay.mobile.nebula.provider.H5NativeCanvasProvider;
import com.alipay.mobile.nebula.resourcehandler.H5ResourceHandlerUtil;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.api.H5AppProxyUtil;

import java.io.ByteArrayInputStream;
import java.io.File;

public class H5NativeCanvasProviderImpl implements H5NativeCanvasProvider {
    private static final String TAG = "H5NativeCanvasProviderImpl";


    @Override
    public void saveTempData(final byte[] data, final String sessionId, final String type, final String cacheName, final H5CanvasCallback callback) {
        // With no callback there is nowhere to report to, so nothing is saved.
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            // An empty or null sessionId is reported as error 2 right away, before any IO is
            // scheduled.
            sendError(2, callback);
            return;
        }
        H5Utils.getExecutor("IO").execute(new Runnable() {
            @Override
            public void run() {
                FileCache fileCache = new FileCache(H5Utils.getContext(), cacheName);
                String path = fileCache.getTempPath(H5Utils.getContext(), sessionId, type);
                JSONObject result = new JSONObject();
                try {
                    // If create returns false, nothing is put into result, so error 12 is sent
                    // below.
                    if (H5FileUtil.create(path, true)) {
                        File file = new File(path);
                        H5FileUtil.copyToFile(new ByteArrayInputStream(data), file);

                        // The path is encoded to a local id and then turned into an image URL, so
                        // the caller gets both forms.
                        String apId = H5AppProxyUtil.encodeToLocalId(path);
                        String apFilePath = H5ResourceHandlerUtil.localIdToUrl(apId, "image");
                        result.put("tempFilePath", path);
                        result.put("apFilePath", apFilePath);
                        H5Log.d(TAG, "tempFilePath : " + path + " apFilePath : " + apFilePath);
                        callback.onSaveFinished(result);
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, and one thrown before the puts leaves result
                    // empty, which leads to error 12.
                    H5Log.e(TAG, e);
                }
                // nothing was written: report a save failure
                if (result.size() == 0) {
                    sendError(12, callback);
                }
            }
        });
    }

    /**
     * Both error paths use this, and the callback gets an object whose only key is error.
     */
    final void sendError(int code, H5CanvasCallback callback) {
        JSONObject result = new JSONObject();
        result.put("error", code);
        callback.onSaveFinished(result);
    }
}
