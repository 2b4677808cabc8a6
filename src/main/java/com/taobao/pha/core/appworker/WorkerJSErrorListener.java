/*
 * Reports JavaScript errors from a worker's engine to the error reporter of that worker's app
 * controller. Each non-empty message is wrapped, with the URL key of the controller's URI, into a
 * JS_EXECUTE_ERROR filed under "workerjs".
 */
package com.taobao.pha.core.appworker;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.pha.core.appworker.jsi.IJSEngineInstance;
import com.taobao.pha.core.error.PHAError;
import com.taobao.pha.core.error.PHAErrorType;
import com.taobao.pha.core.utils.CommonUtils;

class WorkerJSErrorListener implements IJSEngineInstance.OnJSErrorListener {
    final AppWorker worker;

    WorkerJSErrorListener(final AppWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onJSError(final String errMsg) {
        // TextUtils.isEmpty treats null and zero-length strings alike, so neither is reported.
        if (TextUtils.isEmpty(errMsg)) {
            return;
        }

        String url = worker.appController.getUri().toString();
        JSONObject body = new JSONObject();
        body.put("urlKey", CommonUtils.getUrlKey(url));
        body.put("errorMsg", errMsg);
        PHAError phaError = new PHAError(PHAErrorType.JS_EXECUTE_ERROR, "WorkerJS execute failed", body);
        worker.appController.getErrorReporter().reportError("workerjs", phaError);
    }
}
