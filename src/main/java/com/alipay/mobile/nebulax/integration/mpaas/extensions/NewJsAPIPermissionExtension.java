/*
 * Decides, before a page URL loads, whether to wait for a server-side container check, redirect,
 * or let the load through. shouldLoad passes early in many cases: inside builds, a missing page or
 * app, tiny apps not embedded, non-http URLs, the app's own vhost, the switch off, scanned apps
 * when configured, and missing providers. For a URL the permission provider reports as expired, it
 * runs the check RPC through LoadResultFuture. It then passes at once, returns a pending result,
 * intercepts and reloads later, or blocks up to the configured timeout. An unexpired URL with a
 * dynamic route is redirected to it. shouldLoad uses configProvider and interruptor without null
 * checks, so onInitialized and setInterruptor must have run first.
 */
package com.alipay.mobile.nebulax.integration.mpaas.extensions;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.model.LoadParams;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.scheduler.Interruptable;
import com.alibaba.ariver.kernel.api.scheduler.Interruptor;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.PatternUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.nebula.callback.H5SimpleRpcListener;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5NewJSApiPermissionProvider;
import com.alipay.mobile.nebula.provider.H5SimpleRpcProvider;
import com.alipay.mobile.nebula.util.H5DomainUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulax.engine.api.extensions.url.ShouldLoadUrlPoint;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class NewJsAPIPermissionExtension implements NodeAware<Page>, Interruptable, ShouldLoadUrlPoint {
    private static final String TAG = "NebulaX.AriverInt:NewJsAPIPermissionExtension";
    private static final String H5_RPC_METHOD_CONTAINER_CHECK = "alipay.mappconfig.appContainerCheck";
    /**
     * Signalled before every result that holds or rewrites a load: pending, intercept, a blocking
     * wait, or a dynamic-route redirect.
     */
    private Interruptor interruptor;
    private H5ConfigProvider configProvider;
    /**
     * Resolved lazily on the first shouldLoad that gets past the config switch; the
     * LoadResultFuture callbacks read it as well.
     */
    H5NewJSApiPermissionProvider permissionProvider;
    private H5SimpleRpcProvider rpcProvider;
    /**
     * A cleared or unset reference makes shouldLoad pass without any check.
     */
    private WeakReference<Page> pageRef;

    @Override
    public LoadResult shouldLoad(JSONObject appId, String url, LoadType type) {
        LoadResult result;
        if (InsideUtils.isInside()) {
            RVLogger.d(TAG, "inside not need rpc check permission");
            return LoadResult.pass();
        }
        Page page = null;
        if (null != pageRef) {
            page = pageRef.get();
        }
        if (null == page) {
            RVLogger.w(TAG, "FATAL ERROR page == null");
            return LoadResult.pass();
        }
        App app = page.getApp();
        if (null == app) {
            RVLogger.w(TAG, "FATAL ERROR app == null");
            return LoadResult.pass();
        }

        if(app.isTinyApp() && !page.isUseForEmbed()){
            RVLogger.d(TAG, "isTinyApp skip intercept");
            return LoadResult.pass();
        }

        Uri uri = UrlUtils.parseUrl(url);
        if (null == uri || null == uri.getScheme() || !uri.getScheme().startsWith("http") || null == uri.getHost()) {
            RVLogger.d(TAG, "not intercept for illegal uri: " + uri);
            return LoadResult.pass();
        }

        String host = uri.getHost();
        AppModel appModel = app.getData(AppModel.class);
        if (null != appModel) {
            String vhost = appModel.getAppInfoModel().getVhost();
            //vhost需要去掉端口号再比较
            if (!TextUtils.isEmpty(vhost)) {
                vhost = UrlUtils.getHost(vhost);
            } else {
                vhost = "";
            }

            // An empty vhost never matches, so apps without one always reach the config check; the
            // comparison ignores case.
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(vhost) && host.equalsIgnoreCase(vhost)) {
                //包内不检查
                RVLogger.d(TAG, "hasPackage skip intercept page host: " + host + "vhost: " + vhost);
                return LoadResult.pass();
            }
        }
        // With the config absent or empty, canRpc stays false and every URL passes. syncrpctimeout
        // defaults to 0 milliseconds.
        JSONObject config = H5Utils.parseObject(configProvider.getConfigWithProcessCache("h5_newJsapiPermissionConfig"));
        boolean canRpc = false;
        boolean canOmitScanApp = false;
        int syncRpcTimeout = 0;
        if (null != config && !config.isEmpty()) {
            canRpc = config.getBooleanValue("canRpc");
            canOmitScanApp = H5Utils.getBoolean(config, "canOmitScanApp", false);
            syncRpcTimeout = config.getIntValue("syncrpctimeout");
        }
        if (!canRpc) {
            H5Log.d(TAG, "switch off skip intercept");
            return LoadResult.pass();
        }
        //canOmitScanApp true忽略掉扫码进入的应用
        if (!TextUtils.isEmpty(page.getPageURI())
                && canOmitScanApp
                && H5Utils.isFirstMainDocFromScan(page.getPageURI())) {
            H5Log.d(TAG, "canOmitScanApp skip intercept");
            return LoadResult.pass();
        }


        // Whitelisting decides two things: whether the load may proceed at once, and whether RPC
        // callbacks may change the result.
        boolean inWhiteList = isWhiteListDomain(url);
        if (null == rpcProvider) {
            rpcProvider = (H5SimpleRpcProvider) H5Utils.getProvider(H5SimpleRpcProvider.class.getName());
        }

        if (null == permissionProvider) {
            permissionProvider = (H5NewJSApiPermissionProvider) H5Utils.getProvider(H5NewJSApiPermissionProvider.class.getName());
        }
        if (null == rpcProvider || null == permissionProvider) {
            RVLogger.w(TAG, "FATAL ERROR null == h5SimpleRpcProvider || null == h5NewJSApiPermissionProvider");
            return LoadResult.pass();
        }

        if (permissionProvider.ifExpiredByUrl(url)) {
            String requestData = permissionProvider.generateRequestData(url, page.getStartParams());
            RVLogger.debug(TAG, "requestData " + requestData);
            //url already expired, rpc check
            int finalSyncTimeout = syncRpcTimeout;
            RVLogger.d(TAG, "shouldLoad isWhiteListDomains: " + inWhiteList + ", finalSyncTimeout: " + finalSyncTimeout);
            LoadResultFuture future = new LoadResultFuture(page, url, finalSyncTimeout, requestData, inWhiteList);

            // Async mode needs ClientEnvUtils.isAppInside() and the "arome_newJsapiAsync" switch,
            // which defaults to true.
            boolean canUseAsync = ClientEnvUtils.isAppInside()
                    && RVProxy.get(RVConfigService.class).getConfigBoolean("arome_newJsapiAsync", true);

            //如果可异步 或者在白名单内就直接继续走先loadurl
            if (inWhiteList || canUseAsync) {
                // The check still runs and writes the future's result, but nothing waits on it, so
                // the URL loads immediately.
                future.requestCheck(false);
                return LoadResult.pass();
            }
            interruptor.interrupt();
            switch (type) {
                case SHOULD_OVERRIDE_URL_LOADING:
                    // 默认情况使用 Pending 方案
                    boolean canUsePending = true;
                    // Each entry is matched as a regex against the whole host, and "all" disables
                    // pending for every host. For example, ".*\.example\.com" stops pending for
                    // "m.example.com" but not for "example.com".
                    JSONArray blackList = RVProxy.get(RVConfigService.class).getConfigJSONArray("h5_newJsapiPendingCheckBlackList");
                    if (null != blackList) {
                        int length = blackList.size();
                        for (int i = 0; i < length; i++) {
                            String item = blackList.getString(i);
                            if ("all".equalsIgnoreCase(item)) {
                                RVLogger.d(TAG, "disablePending by " + item);
                                canUsePending = false;
                            }
                            Pattern pattern = PatternUtils.compile(item);
                            if (null != pattern && pattern.matcher(host).matches()) {
                                RVLogger.d(TAG, "disablePending by " + item);
                                canUsePending = false;
                            }
                        }
                    }
                    RVLogger.d(TAG, "canUsePending " + canUsePending);

                    // Pending hands the running future to the caller as the outcome. Intercept
                    // stops this load, and requestCheck(true) reloads the page itself once the RPC
                    // answers or the timer fires.
                    if (canUsePending) {
                        future.requestCheck(false);
                        result = LoadResult.pending(future);
                    } else {
                        future.requestCheck(true);
                        result = LoadResult.intercept();
                    }
                    break;
                default:
                    // Other load types block in future.get() for up to syncRpcTimeout ms and then
                    // report the elapsed time. With the default 0, the wait ends at once and the
                    // load passes while the RPC keeps running.
                    long start = SystemClock.elapsedRealtime();
                    result = future.get();
                    reportLoadCost(start, url, null != app ? app.getAppId() : "");
                    break;
            }
        } else {
            //not expired: redirect to the dynamic route if any, else just loadUrl
            String dynamicRoute = permissionProvider.getDynamicRouteByUrl(url);
            if (!TextUtils.isEmpty(dynamicRoute)) {
                interruptor.interrupt();
                result = LoadResult.redirect(dynamicRoute);
            } else {
                RVLogger.d(TAG, "not expired");
                result = LoadResult.pass();
            }
        }

        return result;
    }

    /**
     * Sends one analytics event with the milliseconds since start, the app id and the URL.
     * Failures are only logged, so reporting never changes the load result.
     */
    private static void reportLoadCost(long start, String url, String appId) {
        try {
            long cost = SystemClock.elapsedRealtime() - start;
            AntEvent.Builder builder = new AntEvent.Builder();
            builder.setEventID("1010452");
            builder.setBizType("flowcustoms");
            builder.setLoggerLevel(2);
            builder.addExtParam("costTime", String.valueOf(cost));
            builder.addExtParam("appid", appId);
            builder.addExtParam("url", url);
            builder.build().send();
        } catch (Throwable e) {
            RVLogger.e(TAG, e);
        }
    }

    /**
     * The RPC callback and the delayed timer both call this with the same flag, and getAndSet lets
     * only the first one load. With a 500 ms timeout and an RPC answer at 300 ms, the callback
     * loads its URL and the timer is discarded. If the RPC takes 800 ms, the timer loads the
     * original URL and the later redirect is dropped.
     */
    final synchronized void loadUrlOnce(Page page, String url, AtomicBoolean loaded, String from) {
        if (!loaded.getAndSet(true)) {
            RVLogger.d(TAG, "do loadUrl from " + from);
            loadUrl(page, url);
        } else {
            RVLogger.d(TAG, "discard loadUrl from " + from);
        }
    }
    /**
     * Runs on the main thread and force-loads the URL into the page render, skipping it if by then
     * the page has exited or has no render.
     */
    private void loadUrl(final Page page, final String url) {
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!page.isExited() && null != page.getRender()) {
                    LoadParams param = new LoadParams();
                    param.forceLoad = true;
                    param.url = url;
                    page.getRender().load(param);
                }
            }
        });
    }

    @Override
    public void onInitialized() {
        configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void setNode(WeakReference<Page> pageRef) {
        this.pageRef = pageRef;
    }

    @Override
    public Class<Page> getNodeType() {
        return Page.class;
    }

    /**
     * Matches the URL's domain suffix against the "h5_newJsapiDomainWhiteList" config; a null
     * configProvider means not whitelisted.
     */
    private boolean isWhiteListDomain(String url) {
        boolean isWhiteList = false;
        if (null != configProvider) {
            isWhiteList = H5DomainUtil.isSomeDomainInternal(H5DomainUtil.getNewDomainSuffix(url)
                    , configProvider.getConfigWithProcessCache("h5_newJsapiDomainWhiteList"));

        }
        return isWhiteList;
    }

    @Override
    public void setInterruptor(Interruptor interruptor) {
        this.interruptor = interruptor;
    }

    /**
     * Wraps one container-check RPC. The latch opens when either callback finishes, and result
     * starts as pass, so a timeout lets the load through. Cancelling is unsupported and always
     * reports false.
     */
    class LoadResultFuture implements Future<LoadResult> {

        CountDownLatch latch;
        private final int timeout;
        LoadResult result;
        Page page;
        String url;
        final boolean inWhiteList;
        private final String requestData;

        LoadResultFuture(Page page, String url, int timeout, String requestData, boolean inWhiteList) {
            this.page = page;
            this.url = url;
            this.timeout = timeout;
            this.requestData = requestData;
            this.inWhiteList = inWhiteList;
            this.latch = new CountDownLatch(1);
            this.result = LoadResult.pass();
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return latch.getCount() == 0;
        }

        /**
         * Waits at most the configured timeout; any exception, including interruption, falls back
         * to pass.
         */
        @Override
        public LoadResult get() {
            try {
                return get(timeout, TimeUnit.MILLISECONDS);
            } catch (Throwable t) {
                RVLogger.e(TAG, "LoadResultFuture exception!", t);
                return LoadResult.pass();
            }
        }

        /**
         * Starts its own RPC on each call, then waits up to the given time and returns whatever
         * result holds, which is the initial pass if no callback arrived.
         */
        @Override
        public LoadResult get(long timeout, TimeUnit unit) throws InterruptedException {
            requestCheck(false);
            latch.await(timeout, unit);
            return result;
        }

        /**
         * loadUrlDelay is true only on the intercept path. Then the page is reloaded from the RPC
         * outcome or, after timeout ms, from the original URL, whichever comes first. The
         * once-guard flag is local to this call.
         */
        final void requestCheck(boolean loadUrlDelay) {
            final AtomicBoolean loaded = new AtomicBoolean(false);
            rpcProvider.sendSimpleRpc(H5_RPC_METHOD_CONTAINER_CHECK, requestData, "", true,
                    new JSONObject(), null, false, null, new H5SimpleRpcListener() {
                        @Override
                        public void onSuccess(String response) {
                            RVLogger.d(TAG, "onSuccess response " + response);
                            // The provider turns the response into a target:
                            // "showThirdDisclaimer", a redirect URL, or empty when the URL is
                            // allowed.
                            String loadUrl = permissionProvider.handleDynamicRouteByUrl(response);
                            // Whitelisted checks leave result at pass. They never use
                            // loadUrlDelay, so a possibly empty loadUrl is never loaded.
                            if (!inWhiteList) {
                                if ("showThirdDisclaimer".equals(loadUrl)) {
                                    RVLogger.d(TAG, "onSuccess showThirdDisclaimer " + loadUrl);
                                    // The disclaimer case still loads the original URL, flagging
                                    // the page's start params so it can show the disclaimer.
                                    page.getStartParams().putBoolean("showThirdDisclaimer", true);
                                    loadUrl = url;
                                    result = LoadResult.pass();
                                } else if (!TextUtils.isEmpty(loadUrl)) {
                                    RVLogger.d(TAG, "onSuccess redirect to " + loadUrl);
                                    result = LoadResult.redirect(loadUrl);
                                    H5LogUtil.logNebulaTech(H5LogData.seedId("H5_APP_LIMITPAGE").param4()
                                            .add("limitUrl", url).add("limitType", "cutdown").add("redirectUrl", loadUrl)
                                            .add("appId", page.getApp().getAppId()));
                                } else {
                                    RVLogger.d(TAG, "onSuccess pass!");
                                    loadUrl = url;
                                    result = LoadResult.pass();
                                }
                            }
                            // The latch opens before the reload is posted, so a blocked get() is
                            // released as soon as the result is set.
                            latch.countDown();
                            if (loadUrlDelay) {
                                loadUrlOnce(page, loadUrl, loaded, "rpcresult");
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            H5Log.d(TAG, "onFailed errorCode " + errorCode + ", errorMessage " + errorMsg);
                            H5LogUtil.logNebulaTech(H5LogData.seedId("H5_JsapiPermission_Rpc_Exception").param3()
                                    .add("errorcode", String.valueOf(errorCode))
                                    .add("errormeessage", errorMsg)
                                    .add("type", "rpcerror"));
                            if (!inWhiteList) {
                                RVLogger.d(TAG, "rpc not timeout loadUrl");
                                // An RPC error never blocks the URL: the result is pass, and on
                                // the intercept path the original URL is reloaded.
                                result = LoadResult.pass();
                            }
                            if (loadUrlDelay) {
                                loadUrlOnce(page, url, loaded, "rpcresult");
                            }
                            latch.countDown();
                        }
                    });
            // The timer is posted with a delay of timeout ms. With the default 0 it runs at once,
            // so the original URL loads before any RPC answer and the later callback's load is
            // discarded.
            if (loadUrlDelay) {
                ExecutorUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        RVLogger.d(TAG, "rpc synctimeout loadUrl " + url);
                        loadUrlOnce(page, url, loaded, "timer");
                    }
                }, timeout);
            }
        }
    }
}
