/*
 * Shows and hides a native Toast for the "toast" and "hideToast" actions, reusing one Toast
 * instance across calls. For "toast" it also schedules a JavaScript reply carrying toastCallBack
 * "true", timed to when the toast should have disappeared. handleEvent claims every event it
 * receives, even one with a malformed param.
 */
package com.alipay.android.msp.ui.webview.plugin;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.framework.taskscheduler.TaskHelper;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.web.H5Utils;
import com.alipay.android.msp.ui.webview.web.IH5WebView;

/**
 * toast插件
 * 
 */
public class H5ToastPlugin extends BaseH5Plugin {

    /**
     * Created lazily on the first toast and reused after that; onRelease drops it.
     */
    private Toast toast;

    private IH5WebView mWebView;

    private static final String TOAST = "toast";

    private static final String HIDE_TOAST = "hideToast";

    public H5ToastPlugin(IH5WebView webView) {
        super();
        toast = null;
        mWebView = webView;
    }

    @Override
    public void onPrepare(H5PluginFilter filter) {
        filter.addAction(TOAST);
        filter.addAction(HIDE_TOAST);
    }

    @Override
    public boolean handleEvent(Context context, H5Event event) {
        String action = event.action;
        if (TOAST.equals(action)) {
            toast(event, mWebView);
        } else if (HIDE_TOAST.equals(action)) {
            hideToast();
        }
        // Always true, so dispatch never passes these actions on to an earlier-registered plugin.
        return true;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        toast = null;
    }

    private void toast(final H5Event event, final IH5WebView view) {
        JSONObject command = event.param;

        // A null or empty param or a null view shows nothing and sends no callback.
        if (null != command && !command.isEmpty() && null != view) {
            String content = H5Utils.getString(command, "content");

            String type = H5Utils.getString(command, "type");

            int duration = H5Utils.getInt(command, "duration");

            int showDuration;
            int postDelayed;

            // The requested duration maps onto the two Toast lengths. For example, 1500 gives
            // LENGTH_SHORT with a callback after 2000 ms, and 3000 gives LENGTH_LONG with a
            // callback after 3500 ms.
            if (duration <= 2000) {
                // 时长2s
                showDuration = Toast.LENGTH_SHORT;
                postDelayed = 2000;
            } else {
                showDuration = Toast.LENGTH_LONG;
                postDelayed = 3500;
            }

            showToast(view.getContext(), content, showDuration);

            // handle callback, just send toastCallback
            TaskHelper.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = new JSONObject();
                    data.put("toastCallBack", "true");

                    view.callJsBack(data, event.id);
                }
            }, postDelayed);
        }
    }

    private void showToast(Context context, String content, int duration) {
        // The first call builds the toast with the context it is given; later calls only change
        // text and duration, so that first context is kept.
        if (toast == null) {
            toast = Toast.makeText(context, content, duration);
        } else {
            toast.setText(content);
            toast.setDuration(duration);
        }

        toast.show();
    }

    private void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
