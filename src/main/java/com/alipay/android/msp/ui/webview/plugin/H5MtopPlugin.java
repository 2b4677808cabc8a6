/*
 * Serves the page's mtop action as a task. The task reads apiName, apiVersion, flags, type, scm
 * project, ttid and the data object from the event param, then calls the MSP environment
 * provider's mtop method and sends the result back to the page. A missing apiName yields
 * INVALID_PARAM. A missing provider, a null result or a thrown error yields UNKNOWN_ERROR. Every
 * reply goes through the plugin's web view field, read when the task runs.
 */
package com.alipay.android.msp.ui.webview.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.framework.taskscheduler.TaskHelper;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.web.H5Utils;
import com.alipay.android.msp.ui.webview.web.IH5WebView;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.android.phone.inside.api.IMspEnvProvider;
import com.alipay.android.phone.inside.service.InsideOperationService;

public class H5MtopPlugin extends BaseH5Plugin {
    public static final String MTOP = "mtop";

    private IH5WebView         mWebView;

    public H5MtopPlugin(IH5WebView webView) {
        mWebView = webView;
    }

    @Override
    public void onPrepare(H5PluginFilter filter) {
        filter.addAction(MTOP);
    }

    /**
     * Claims only the mtop action; the request is handed to TaskHelper.execute, and the reply is
     * sent from that task rather than from this method.
     */
    @Override
    public boolean handleEvent(Context context, H5Event event) {
        String action = event.action;
        boolean result = false;
        if (MTOP.equals(action)) {
            mtop(event, context);
            result = true;
        }
        return result;
    }

    private void mtop(H5Event event, Context context) {
        //  jsapi mtop 调用支持
        TaskHelper.execute(new MTopRequest(event, context));
    }

    private class MTopRequest implements Runnable {

        H5Event event = null;

        Context context;

        public MTopRequest(H5Event getMTopTask, Context context) {
            event = getMTopTask;
            this.context = context;
        }

        @Override
        public void run() {
            if (event == null || context == null) {
                return;
            }
            JSONObject param = event.param;
            IMspEnvProvider envProvider = null;
            try {
                envProvider = InsideOperationService.getInstance().getMspEnvProvider(context);
            } catch (Throwable e) {
                LogUtil.printExceptionStackTrace(e);
            }

            if (envProvider != null) {
                String apiName = H5Utils.getString(param, "apiName");

                if (TextUtils.isEmpty(apiName)) {
                    H5Utils.sendError(mWebView, event, H5Event.Error.INVALID_PARAM);
                } else {
                    // apiName, and apiVersion when present, are removed because they travel as
                    // separate arguments; param is the event's own object, so the event's param
                    // changes too.
                    param.remove("apiName");
                    String apiVersion = H5Utils.getString(param, "apiVersion");
                    
                    // An empty or absent version becomes "*", meaning any version is requested.
                    if(TextUtils.isEmpty(apiVersion)){
                        apiVersion = "*";
                    }else{
                        param.remove("apiVersion");
                    }

                    boolean usePost = H5Utils.getBoolean(param, "usePost", false);
                    boolean needEcode = H5Utils.getBoolean(param, "needEcodeSign", false);
                    boolean needWua = H5Utils.getBoolean(param, "needWua", false);

                    String type = H5Utils.getString(param, "type");
                    String scmProject = H5Utils.getString(param, "tb_eagleeyex_scm_project");
                    System.currentTimeMillis();

                    // data may be absent, in which case null is passed to mtop as the data string.
                    JSONObject dataParam = param.getJSONObject("data");

                    String ttID = H5Utils.getString(param, "ttid");

                    // 优先使用来自最外层的ttID
                    if (TextUtils.isEmpty(ttID)) {
                        ttID = H5Utils.getString(dataParam, "ttid");
                    }

                    try {
                        org.json.JSONObject res = envProvider.mtop(apiName, apiVersion, needEcode, needWua,
                                        dataParam != null ? dataParam.toJSONString() : null, ttID, type, scmProject, usePost);
                        // A null result falls through to the UNKNOWN_ERROR reply below, as does
                        // any exception thrown by the call.
                        if (res != null) {
                            mWebView.callJsBack(res, event.id);
                            return;
                        }
                    } catch (Throwable e) {
                        LogUtil.printExceptionStackTrace(e);
                    }

                    H5Utils.sendError(mWebView, event, H5Event.Error.UNKNOWN_ERROR);
                }
            } else {
                H5Utils.sendError(mWebView, event, H5Event.Error.UNKNOWN_ERROR);
            }
        }
    }
}
