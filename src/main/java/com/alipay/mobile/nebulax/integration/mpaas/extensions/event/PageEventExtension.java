/*
 * Handles page-level events: closing a page or tab, recording an abnormal page report, stopping
 * web loading, and loading a URL. Each branch acts on the page held by the base extension, and
 * executeSendEvent always returns false whichever branch ran. URL loads are moved onto the main
 * thread, and the page is checked again there because it may exit meanwhile.
 */
package com.alipay.mobile.nebulax.integration.mpaas.extensions.event;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.model.LoadParams;
import com.alibaba.ariver.kernel.api.track.EventAttr;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.model.H5Refer;
import com.alipay.mobile.nebula.log.H5Logger;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulax.engine.common.viewwarp.BaseNebulaRender;
import com.alipay.mobile.nebulax.integration.base.extensions.BaseEventExtension;

import java.util.Set;

public class PageEventExtension extends BaseEventExtension {

    /**
     * Tag for this extension's log output.
     */
    static String logTag = "NebulaX.AriverInt:" + PageEventExtension.class.getSimpleName();

    public static final String H5_PAGE_CLOSE = "h5PageClose";
    /**
     * Event that loads a new URL; handled in doLoadUrl.
     */
    public static final String H5_PAGE_DO_LOAD_URL = "h5PageDoLoadUrl";
    

    @Override
    public void onPrepare(Set<String> filter) {
        filter.add(H5_PAGE_CLOSE);
        filter.add("h5PageClose_tab");//在tabbar中关闭tab
        filter.add("h5PageAbnormal");
        filter.add(H5_PAGE_DO_LOAD_URL);
    }

    @Override
    public boolean executeSendEvent(String eventType, JSONObject param) {
        RVLogger.d(logTag, "page  event process ,action=" + eventType + "  params=" + param);
        if (TextUtils.equals(H5_PAGE_CLOSE, eventType) || TextUtils.equals("h5PageClose_tab", eventType)) {
            closePage();
        } else if (TextUtils.equals("stopLoading", eventType)) {
            stopWebLoading();
        } else  if (TextUtils.equals("h5PageAbnormal", eventType)) {
            pageAbnormal(param);
        } else if (TextUtils.equals(H5_PAGE_DO_LOAD_URL, eventType)) {
            doLoadUrl(param);
        }
        // Returns false for every event type, handled or not.
        return false;
    }

    /**
     * With a null param the code and message are null and the attached abnormal message is the
     * text "null"; otherwise the whole param is stringified into it.
     */
    void pageAbnormal(JSONObject param) {

        String errorMsg = null;
        String errorCode = null;
        if (param != null) {
            errorMsg = param.getString("errorType");
            errorCode = param.getString("errorCode");
        }
        RVProxy.get(EventTracker.class).error(getPage(), "WebEngineError", errorMsg).putAttr(EventAttr.Key_abnormalCode, errorCode).putAttr(EventAttr.Key_abnormalMsg, String.valueOf(param));
    }

    private void stopWebLoading() {
        if (getPage() != null) {
            // Casts the render to BaseNebulaRender; loading stops only when a render and its H5
            // web view exist.
            BaseNebulaRender render = (BaseNebulaRender) getPage().getRender();
            if (render != null && render.getH5WebView() != null) {
                render.getH5WebView().stopLoading();
            }
        }
    }

    private void closePage() {
        Page page = getPage();
        if (page == null) return;
        // The page URI is stored in the static H5Refer.referUrl before exit, and only when
        // stock-trade logging is enabled.
        if (H5Logger.enableStockTradeLog()) {
            H5Refer.referUrl = page.getPageURI();
        }

        if (Nebula.DEBUG) {
            RVLogger.d(logTag, "page  close, setRefer : " + H5Refer.referUrl);
        }
        page.exit(true);
    }

    private void doLoadUrl(final JSONObject params) {
        RVLogger.d(logTag, "doLoadUrl: " + params);
        // Posted to the main thread, so the page's exit state is checked inside the runnable, not
        // at call time.
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!(getPage() == null || getPage().isExited())) {
                    String url = H5Utils.getString(params, "url");
                    boolean force = H5Utils.getBoolean(params, "force", false);
                    H5Page page = getH5Page();
                    // When canHideOptionMenu is false for the URL and the page isn't a tiny app,
                    // the title bar's option menu is shown.
                    boolean showOptionMenu = H5Utils.canHideOptionMenu(url);
                    if (!showOptionMenu && page != null && !BundleUtils.getBoolean(page.getParams(), "isTinyApp", false)) {
                        if (page.getH5TitleBar() != null) {
                            RVLogger.d(logTag, "load url canHideOptionMenu showOptionMenu");
                            page.getH5TitleBar().showOptionMenu(true);
                        }
                    }
                    // Only a forced request reloads the render; without "force" only the option
                    // menu step above runs.
                    if (force) {
                        LoadParams loadParams = new LoadParams();
                        loadParams.url = url;
                        loadParams.forceLoad = true;
                        getPage().getRender().load(loadParams);
                    }
                    return;
                }
                RVLogger.d(logTag, "doLoadUrl return because getPage exited!" + getPage());
            }
        });
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }
}
