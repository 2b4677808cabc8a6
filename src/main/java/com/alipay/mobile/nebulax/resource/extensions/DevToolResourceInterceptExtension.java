/*
 * Injects a remote debugging channel into a tiny app's worker script and index.html pages while a
 * debug switch is on. onGetAppInfo enables interception, builds a session id and starts the
 * background channel fetch. intercept then waits up to five seconds on the shared latch before
 * rewriting the first matching worker script and each index.html. onPageEnter reports a start on
 * the first page entry and onAppDestroy reports the stop for the same session. channelId,
 * workerScript and channelReady are filled in by the background task.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.app.AppDestroyPoint;
import com.alibaba.ariver.app.api.point.page.PageEnterPoint;
import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.network.RVTransportService;
import com.alibaba.ariver.kernel.common.network.http.RVHttpRequest;
import com.alibaba.ariver.kernel.common.network.http.RVHttpResponse;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.content.OfflineResource;
import com.alibaba.ariver.resource.api.extension.AppModelInitPoint;
import com.alibaba.ariver.resource.api.extension.ResourceInterceptPoint;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alipay.mobile.nebula.dev.H5DevConfig;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulax.integration.internal.Constant;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppInfoUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DevToolResourceInterceptExtension implements AppDestroyPoint, PageEnterPoint, NodeAware<App>,
        AppModelInitPoint, ResourceInterceptPoint {

    private static final String TAG = "NebulaX.AriverInt:ResourceInterceptExtension";

    /**
     * Starts empty; intercept treats an empty id as no channel and returns matching resources
     * unchanged.
     */
    String channelId = "";
    String workerScript = null;
    /**
     * Counted down once by the background task; after that, every await returns at once.
     */
    CountDownLatch channelReady = new CountDownLatch(1);

    private boolean interceptEnabled = false;
    private boolean workerInjected = false;
    private boolean pageEntered = false;
    private String pageUrl = "";
    private String sessionId;

    /**
     * Returns the body of a 200 response and follows a 302 by recursing on the first value of the
     * Location header, whose name is matched case-insensitively. Any other status, an empty url or
     * any thrown error gives null.
     */
    final String fetchUrlContent(String url) {
        String content = null;

        if (TextUtils.isEmpty(url)) {
            return content;
        }

        try {
            RVLogger.d(TAG, "getUrlContent: " + url);

            RVHttpResponse response = RVProxy.get(RVTransportService.class).httpRequest(
                    RVHttpRequest.newBuilder().url(url).method("GET").build());

            if (response.getStatusCode() == 200) {
                return IOUtils.read(response.getResStream());
            } else if (response.getStatusCode() == 302) {
                RVLogger.d(TAG, "got 302 on " + url);

                Map<String, List<String>> headers = response.getHeaders();
                if (headers != null) {
                    for (String key : headers.keySet()) {
                        if ("location".equalsIgnoreCase(key)) {
                            content = fetchUrlContent(headers.get(key).get(0));
                            break;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            RVLogger.w(TAG, "getUrlContent exception!", throwable);
        }
        return content;
    }

    @Override
    public void onGetAppInfo(AppModel appModel) {
        // All three conditions are required: the debug build flag, a tiny app, and the debug
        // switch config, which defaults to false.
        if (Constant.DEBUG && AppInfoUtil.isTinyApp(appModel) && H5DevConfig.getBooleanConfig(
                "h5_bug_me_debug_switch", false)) {
            RVLogger.d(TAG, "DevTOOL onGetAppInfo need intercept!");
            interceptEnabled = true;
            // App id plus the current time in milliseconds, so app id A at time 1000 gives
            // "A_1000".
            sessionId = appModel.getAppId() + "_" + System.currentTimeMillis();

            final String appId = appModel.getAppId();
            ExecutorUtils.execute(ExecutorType.NETWORK, new DevToolResourceInterceptExtension$1(this, appId));
        }
    }

    @Override
    public Resource intercept(Resource resource) {
        if (interceptEnabled) {
            String url = resource.getUrl();
            boolean needIntercept = false;
            // Worker scripts on a __plugins__ path are excluded, so only the app's own
            // index.worker.js counts as the worker.
            boolean isWorkerScript = url.endsWith("index.worker.js") && !url.contains("__plugins__");
            if (isWorkerScript || url.endsWith("index.html")) {
                needIntercept = true;
            }

            if (needIntercept) {
                RVLogger.d(TAG, "DevTOOL need intercept for resource: " + resource);
                try {
                    // The result of the wait is ignored; after at most five seconds the code goes
                    // on with whatever channelId holds, and an empty id returns the resource
                    // unchanged.
                    channelReady.await(5000, TimeUnit.MILLISECONDS);
                } catch (Throwable t) {
                    RVLogger.w(TAG, "await exception!", t);
                }
                RVLogger.d(TAG, "DevTOOL need intercept! mChannelId: " + channelId);
                if (TextUtils.isEmpty(channelId)) {
                    return resource;
                }
            }

            // Only the first worker script is prefixed: first a global holding the channel id,
            // then the fetched worker script, or nothing if that fetch failed, then the original
            // content. Bytes are decoded and re-encoded with the platform default charset.
            if (!workerInjected && isWorkerScript) {
                workerInjected = true;
                String importScript = "__BUGME_EXTERNAL_CHANNEL__='" + channelId + "';"
                        + (workerScript == null ? "" : workerScript);
                String originalContent = new String(resource.getBytes());
                RVLogger.d(TAG, "hack " + sessionId);
                resource = new OfflineResource(url, (importScript + originalContent).getBytes());
            } else if (url.endsWith("index.html")) {
                String originalHtml = new String(resource.getBytes());
                // The channel global and the remote render script are inserted right after the
                // first body tag. The rest of the page is kept as is.
                Matcher bodyTag = Pattern.compile("<body\\b[^>]*>", Pattern.CASE_INSENSITIVE).matcher(originalHtml);
                if (bodyTag.find()) {
                    // Index just past the matched tag: for "<html><BODY class=a>x" it is 20, so
                    // the two scripts go right before "x".
                    int bodyEnd = bodyTag.end();
                    String replacedHtml = originalHtml.substring(0, bodyEnd)
                            + ("<script>"
                            + "window.__BUGME_EXTERNAL_CHANNEL__='" + channelId + "';"
                            + "</script>")
                            + "<script src=\"https://devtool-host.example/bugme/assets/tinybugme-render-web?_ch=" + channelId + "\" snapshot-delete=\"\"></script>"
                            + originalHtml.substring(bodyEnd);
                    resource = new OfflineResource(url, replacedHtml.getBytes());
                }
            }
        }
        return resource;
    }

    @Override
    public void onPageEnter(Page page) {
        // Only the first page entry is recorded, and its original URI is kept for the stop report.
        if (interceptEnabled && !pageEntered){
            pageEntered = true;
            pageUrl = page.getOriginalURI();
            Nebula.getH5BugMeManager().logServiceWorkerOnReceiveValue("OnStarted", "", pageUrl, sessionId);
        }
    }

    @Override
    public void onAppDestroy(App app) {
        // A stop is reported only after a start was reported, with the same url and session id.
        if (interceptEnabled && pageEntered){
            Nebula.getH5BugMeManager().logServiceWorkerOnReceiveValue("OnStopped", "", pageUrl, sessionId);
        }
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public void onFinalized() {
    }

    @Override
    public void setNode(WeakReference<App> reference) {
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }
}
