/*
 * Supplies cube page content for an app, either through the resource-loading pipeline or over
 * HTTP. preLoad submits a background download for a url and records its Future in a shared
 * concurrent map. load later takes that Future out and waits briefly for it, or downloads
 * synchronously when none is pending. Urls that belong to the app skip the network and are served
 * by ResourceLoadPoint. The map exists only between onInitialized and onFinalized, so load and
 * preLoad work only inside that window.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.ParamUtils;
import com.alibaba.ariver.engine.api.extensions.resources.model.ResourceLoadContext;
import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.engine.api.resources.ResourceLoadPoint;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.network.RVTransportService;
import com.alibaba.ariver.kernel.common.network.http.RVHttpRequest;
import com.alibaba.ariver.kernel.common.network.http.RVHttpResponse;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubePreResourceLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeResourceLoadPoint;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class CubeResourceLoadExtension implements NodeAware<App>, CubePreResourceLoadPoint, CubeResourceLoadPoint {

    private static final String TAG = "CubeResourceLoadExtension";
    /**
     * Set in setNode and read by isAppUrl and the pipeline load, so setNode has to run before
     * load.
     */
    private App app;

    // pending preload downloads, keyed by url
    private Map<String, Future<String>> preloadTasks;

    @Override
    public String load(String url) {
        String ret = null;

        if (isAppUrl(url)) {
            ResourceLoadContext context = ResourceLoadContext.newBuilder().originUrl(url).canUseFallback(true).build();
            // Builds the resource-load extension for this app with fallback allowed, then decodes
            // the bytes with the platform default charset; a null resource leaves ret null.
            Resource resource = ExtensionPoint.as(ResourceLoadPoint.class).node(app).create().load(context);
            if (resource != null) {
                ret = new String(resource.getBytes());
            }
        } else {
            if (preloadTasks.containsKey(url)) {
                // Removing the entry means a preload result is used at most once; a later load of
                // the same url downloads directly.
                Future<String> task = preloadTasks.remove(url);
                try {
                    // Waits at most 3 seconds; on timeout, interruption or a failed task the
                    // exception is logged and null is returned, and the task itself is left
                    // running.
                    ret = task.get(3, TimeUnit.SECONDS);
                    if (TextUtils.isEmpty(ret)) {
                        RVLogger.d(TAG, "download " + url + " but is empty");
                    }
                } catch (Exception ex) {
                    RVLogger.w(TAG, "CubeResourceLoadPoint load error\t", ex);
                }
            } else {
                // no preload task: download directly
                ret = fetchCubeHtml(url);
            }
        }

        return ret;
    }

    @Override
    public void preLoad(String url) {
        // an illegal url is only logged, the preload still starts
        if (UrlUtils.parseUrl(url) == null) {
            RVLogger.d(TAG, "preload url ,but url is illegal " + url);
        }
        RVLogger.d(TAG, "begin asyncLoadCubeJs,url is:\t" + url);
        if (preloadTasks.containsKey(url)) {
            RVLogger.d(TAG, "preLoad " + url + " has in progress");
            return;
        }

        Future<String> task = ExecutorUtils.getScheduledExecutor().submit(new CubeResourceLoadExtension$1(this, url));
        preloadTasks.put(url, task);
    }

    /**
     * Sends a cached GET with a 20000 ms timeout and returns the body as a String. A response
     * without a stream throws with its status code, and a null response also throws, so callers
     * get either the body or an exception.
     */
    private static String requestContent(String url) throws Exception {
        String result = null;
        RVTransportService service = RVProxy.get(RVTransportService.class);
        RVHttpRequest httpRequest = RVHttpRequest.newBuilder().method("GET").timeout(20 * 1000).url(url).useCache(true).useSpdy(false).build();

        Thread.sleep(2 * 1000);

        RVHttpResponse nxHttpResponse = service.httpRequest(httpRequest);
        if (nxHttpResponse != null && nxHttpResponse.getResStream() != null) {
            // read the body into a String
            InputStream is = nxHttpResponse.getResStream();
            result = IOUtils.read(is);
        } else if (nxHttpResponse != null) {
            int statusCode = nxHttpResponse.getStatusCode();
            RVLogger.e(TAG, "nxTransportService.httpRequest failed,statusCode is:\t" + statusCode);
            throw new Exception("status code is \t" + statusCode);
        } else {
            RVLogger.e(TAG, "nxTransportService.httpRequest failed  nxHttpResponse is null");
            throw new Exception("nxHttpResponse is null");
        }
        return result;
    }

    /**
     * Downloads the url and, unless its magic options contain a cubepid key, cuts the page down to
     * the section between the instance markers. Request errors are logged and swallowed, so the
     * result is null when the download fails, or when the markers are missing in the cut-down
     * case.
     */
    static String fetchCubeHtml(final String url) {
        Map<String, String> map = ParamUtils.parseMagicOptions(url, true);

        String cubeHtml = null;
        RVLogger.d(TAG, "begin download cube html\t " + url);

        try {
            cubeHtml = requestContent(url);
        } catch (Exception e) {
            RVLogger.e(TAG, "Exception exception", e);
        }
        RVLogger.d(TAG, "download cube html fininsh\t " + url);

        if (TextUtils.isEmpty(cubeHtml)) {
            RVLogger.d(TAG, "cubeHtml download failed, appjs is empty");
        }

        if (map == null || !map.containsKey("cubepid")) {
            String cubeInstance = extractCubeInstance(cubeHtml);
            return cubeInstance;
        }

        return cubeHtml;
    }

    private static final String PREFIX_CUBE_INSTANCE = "/*CUBE_INSTANCE_START*/";
    private static final String ANNOTATION_CUBE_INSTANCE = "/*CUBE_INSTANCE_END*/";

    private static String extractCubeInstance(String cubeHtml) {
        if (!TextUtils.isEmpty(cubeHtml)) {
            RVLogger.d(TAG, "cubeHtml is not null");
            int beginIndex = cubeHtml.indexOf(PREFIX_CUBE_INSTANCE);
            int endIndex = cubeHtml.indexOf(ANNOTATION_CUBE_INSTANCE, beginIndex);

            if (beginIndex >= 0 && endIndex >= 0 && endIndex - beginIndex > PREFIX_CUBE_INSTANCE.length()) {
                return cubeHtml.substring(beginIndex + PREFIX_CUBE_INSTANCE.length(), endIndex);
            } else {
                RVLogger.d(TAG, "ANNOTATION_CUBE_INSTANCE is not match");
            }
        } else {
            RVLogger.d(TAG, "cubeHtml download failed, appjs is empty");
        }
        return null;
    }

    @Override
    public void onInitialized() {
        RVLogger.d(TAG, "onInitialized");
        // Created here and dropped in onFinalized; load and preLoad dereference it without a null
        // check.
        preloadTasks = new ConcurrentHashMap<>();
    }

    @Override
    public void onFinalized() {
        RVLogger.d(TAG, "onFinalized");
        preloadTasks = null;
    }

    private boolean isAppUrl(String url) {
        // Without an AppModel every url counts as external. With one, a url whose lower-cased form
        // starts with "http" belongs to the app only if the original, case-sensitive url starts
        // with the vhost; any other url, such as a relative path, counts as the app's.
        AppModel appModel = app.getData(AppModel.class);
        boolean isAppUrl = false;

        if (appModel != null) {
            String vhost = appModel.getAppInfoModel().getVhost();
            String lowerCaseUrl = url.toLowerCase();
            if (lowerCaseUrl.startsWith("http")) {
                isAppUrl = url.startsWith(vhost);
            } else {
                isAppUrl = true;
            }
        }
        return isAppUrl;
    }

    @Override
    public void setNode(WeakReference<App> reference) {
        // Keeps a strong reference taken from the weak one; if that reference is already cleared,
        // app becomes null.
        app = reference.get();
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }
}
