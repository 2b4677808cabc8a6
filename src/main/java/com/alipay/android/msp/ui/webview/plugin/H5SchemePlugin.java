package com.alipay.android.msp.ui.webview.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.msp.core.context.MspContext;
import com.alipay.android.msp.core.context.MspContextManager;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.web.H5Utils;

/**
 * scheme跳转处理Plugin
 * 
 */
public class H5SchemePlugin extends BaseH5Plugin {

    @Override
    public void onPrepare(H5PluginFilter filter) {
        filter.addAction("startApp");
        filter.addAction("startScheme");
        filter.addAction("pushWindow");
    }
    
    @Override
    public void onRelease() {
    }

    @Override
    public boolean intercept(Context context, H5Event event) {
        // Returns true, which ends dispatch, except when context or event is null or the url is
        // empty.
        boolean bRet = true;

        if (context == null || event == null) {
            bRet = false;
        } else {
            final String action = event.action;
            if ("startScheme".equals(action) || "pushWindow".equals(action)
                    || "startApp".equals(action)) {
                final String url = H5Utils.getString(event.param, "url");

                if (TextUtils.isEmpty(url)) {
                    bRet = false;
                } else {
                    final boolean bgoto = H5Utils.gotoScheme(context, url);
                    // The page closes only if gotoScheme reported success, so a failed jump keeps
                    // it open.
                    if (bgoto && url.startsWith("taobao://")
                            && context instanceof Activity) {
                        exitCurrentPage(context);
                    }
                }
            }
        }

        return bRet;
    }

    /**
     * 传入taobao:// scheme时关闭
     */
    private void exitCurrentPage(Context context) {
        // The biz id taken from the context selects which MspContext to exit; if none is found,
        // nothing happens.
        int bizId = H5Utils.getBizIdByContext(context);
        MspContext mspContext = MspContextManager.getInstance().getMspContextByBizId(bizId);

        if (mspContext != null) {
        	mspContext.exit(500);
        }
    }
}
