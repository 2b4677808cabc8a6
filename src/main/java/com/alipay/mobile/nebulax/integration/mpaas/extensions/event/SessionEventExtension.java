/*
 * Handles the "exitSession" event raised from a page. onPrepare registers the event name.
 * executeSendEvent then takes the current page's app and, only if it is a NebulaApp, ends its
 * session. After that it pushes a "titleCloseClick" message to the page's render and may log the
 * page as abnormal. With no page, or an app of another type, it returns false and does nothing
 * else.
 */
package com.alipay.mobile.nebulax.integration.mpaas.extensions.event;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.integration.base.extensions.BaseEventExtension;
import com.alipay.mobile.nebulax.integration.mpaas.app.NebulaApp;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;

import java.util.Set;

/**
 * 处理销毁session事件
 */
public class SessionEventExtension extends BaseEventExtension {

    @Override
    public void onPrepare(Set<String> events) {
        // Only this one event name is added to the set.
        events.add("exitSession");
    }

    @Override
    public boolean executeSendEvent(String event, JSONObject param) {
        RVLogger.d("NebulaX.AriverInt:SessionEventExtension", "executeSendEvent，event = " + event + ", param = " + param);
        // The early returns leave the session, the render and the tracker untouched.
        Page page = getPage();
        if (page == null) {
            return false;
        }
        App currentApp = page.getApp();
        if (!(currentApp instanceof NebulaApp)) {
            return false;
        }
        NebulaApp nebulaApp = (NebulaApp) currentApp;
        nebulaApp.exitSession();

        // 发个titleCloseClick消息到render
        sendTitleCloseClick(page);

        // A missing config value returns null, and equalsIgnoreCase(null) is false, so logging
        // stays on unless the value is "no" in any letter case.
        if (!"no".equalsIgnoreCase(NXResourceUtils.getConfig("h5_logPageAbnormalBeforeAppExit"))){
            RVProxy.get(EventTracker.class).logPageAbnormal(page);
        }
        return true;
    }

    /**
     * Missing page or render is only logged, so this never blocks the caller's return of true.
     */
    private static void sendTitleCloseClick(Page currentPage) {
        if (currentPage == null) {
            RVLogger.d("NebulaX.AriverInt:SessionEventExtension", "sendTitleCloseClick page null.");
            return;
        }
        Render render = currentPage.getRender();
        if (render == null) {
            RVLogger.d("NebulaX.AriverInt:SessionEventExtension", "sendTitleCloseClick render null.");
            return;
        }
        RVLogger.d("NebulaX.AriverInt:SessionEventExtension", "sendTitleCloseClick");
        EngineUtils.sendToRender(render, "titleCloseClick", null, null);
    }

    @Override
    public void onInitialized() {
        RVLogger.d("NebulaX.AriverInt:SessionEventExtension", "onInitialized");
    }

    @Override
    public void onFinalized() {
        RVLogger.d("NebulaX.AriverInt:SessionEventExtension", "onFinalized");
    }

}
