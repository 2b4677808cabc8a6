/*
 * Downloads a Cube single-page app page in the background and hands its embedded script to the
 * engine under a request id. asyncLoadCubeJs submits loadCubeResult to the shared scheduled
 * executor and files the resulting Future in pendingLoads under a fresh id. getCubeJs later takes
 * that Future out and waits for it, while removeCubeJs drops it unclaimed. loadCubeResult fetches
 * the page through downloadCubeHtml and keeps only the text between the two instance markers. The
 * timeout and cache settings that onInitialized reads from config apply both to the wait in
 * getCubeJs and to the HTTP request.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.network.RVTransportService;
import com.alibaba.ariver.kernel.common.network.http.RVHttpRequest;
import com.alibaba.ariver.kernel.common.network.http.RVHttpResponse;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSPALoadFinishPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSPALoadResult;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSPALoadResult.CubeSPALoadResultType;
import com.alipay.mobile.nebulax.resource.api.extension.CubeSPALoadPoint;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public class CubeSPALoadExtension implements CubeSPALoadFinishPoint, CubeSPALoadPoint {

    private static final String CUBE_SPA_TAG = "NebulaX.AriverInt:CubeSpaLoadExtension";
    private static final String ANNOTATION_CUBE_INSTANCE_START = "/*CUBE_INSTANCE_START*/";
    private static final String ANNOTATION_CUBE_INSTANCE_END = "/*CUBE_INSTANCE_END*/";

    /**
     * Request id counter. addAndGet runs before each id is used, so the first id issued is "2".
     */
    private AtomicLong requestId = new AtomicLong(1);
    /**
     * Futures keyed by request id. An entry stays here until getCubeJs or removeCubeJs removes
     * that id.
     */
    private Map<String, Future<CubeSPALoadResult>> pendingLoads = new ConcurrentHashMap<>();
    /**
     * Seconds used as the wait limit in getCubeJs and, multiplied by 1000, as the HTTP timeout in
     * milliseconds (10 becomes 10000).
     */
    private int timeoutSeconds = 10;
    private boolean useCache = true;


    @Override
    public String asyncLoadCubeJs(final Node node, @Nullable final String url) {
        // The node is held weakly so the queued task does not keep it reachable; if it is
        // collected, loadCubeResult skips the tracking stubs.
        final WeakReference<Node> weakNode = new WeakReference<>(node);
        RVLogger.d(CUBE_SPA_TAG, "begin asyncLoadCubeJs,url is:" + "\t" + url);
        final String currentRequestId = String.valueOf(requestId.addAndGet(1));
        Future<CubeSPALoadResult> futureTask = ExecutorUtils.getScheduledExecutor().submit(new Callable<CubeSPALoadResult>() {
            @Override
            public CubeSPALoadResult call() throws Exception {
                return loadCubeResult(weakNode, url);
            }
        });
        // The id is returned at once while the download may still be running; the caller exchanges
        // it later in getCubeJs.
        pendingLoads.put(currentRequestId, futureTask);
        return currentRequestId;
    }

    @Override
    public CubeSPALoadResult getCubeJs(final String requestId) {
        RVLogger.d(CUBE_SPA_TAG, "engine try  get cube js");
        CubeSPALoadResult result = new CubeSPALoadResult();
        result.resultType = CubeSPALoadResultType.DOWNLAOD_ERROR;
        // The entry is removed before waiting, so each id can be claimed only once; a second call
        // with the same id falls to UNKONW_ERROR.
        if (pendingLoads.containsKey(requestId)) {
            Future<CubeSPALoadResult> future = pendingLoads.get(requestId);
            pendingLoads.remove(requestId);
            try {
                // On success this is whatever loadCubeResult built, which may itself be
                // DOWNLAOD_ERROR or PARSE_ERROR; on any exception below, the default
                // DOWNLAOD_ERROR result is kept with the exception message as body.
                result = future.get(timeoutSeconds, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                result.body = e.getMessage();
                RVLogger.e(CUBE_SPA_TAG, "future get InterruptedException", e);
            } catch (ExecutionException e) {
                result.body = e.getMessage();
                RVLogger.e(CUBE_SPA_TAG, "future get ExecutionException", e);
            } catch (TimeoutException e) {
                result.body = e.getMessage();
                RVLogger.e(CUBE_SPA_TAG, "future get TimeoutException", e);
            }
        } else {
            // Reached for an id that was never issued, was already claimed, or was dropped by
            // removeCubeJs.
            result.resultType = CubeSPALoadResultType.UNKONW_ERROR;
        }
        return result;
    }

    @Override
    public void removeCubeJs(String requestId) {
        if (pendingLoads.containsKey(requestId)) {
            pendingLoads.remove(requestId);
        }
    }

    @Override
    public void onInitialized() {
        // Expects a JSON object with optional "timeOut" (seconds) and "useCache" keys; an empty or
        // unparsable value leaves the defaults 10 and true.
        String configJson = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("nebulax_cube_spa_download_config", "");
        if (!TextUtils.isEmpty(configJson)) {
            JSONObject configObject = JSONUtils.parseObject(configJson);
            if (configObject != null) {
                timeoutSeconds = JSONUtils.getInt(configObject, "timeOut", 10);
                useCache = JSONUtils.getBoolean(configObject, "useCache", true);
            }
        }
    }

    @Override
    public void onFinalized() {
        // do nothing
    }

    /**
     * Never throws for download failures, because every Exception is caught. The result starts as
     * DOWNLAOD_ERROR and changes to SUCCESS or PARSE_ERROR only when some HTML was obtained.
     */
    final CubeSPALoadResult loadCubeResult(final WeakReference<Node> nodeWeakReference, String url) {
        CubeSPALoadResult result = null;
        H5LogUtil.logNebulaTech(H5LogData.seedId("cube_spa_enter").param1().add("pageUrl", url));
        result = new CubeSPALoadResult();
        result.resultType = CubeSPALoadResultType.DOWNLAOD_ERROR;
        RVLogger.d(CUBE_SPA_TAG, "cubeHtml is empty");
        String cubeHtml = null;
        Node node = nodeWeakReference.get();
        if(null != node){
            RVProxy.get(EventTracker.class).stub(node, "ck_spa_download_start");
        }
        try {
            // A non-2xx response without a stream, or a null response, reaches here as a plain
            // Exception from downloadCubeHtml. The end stub is recorded only when no exception was
            // thrown.
            cubeHtml = downloadCubeHtml(url);
            if(null != node){
                RVProxy.get(EventTracker.class).stub(node, "ck_spa_download_end");
            }
        } catch (final InterruptedException e) {
            result.body = url + "\t" + e.getMessage();
            RVLogger.e(CUBE_SPA_TAG, "httpRequest InterruptedException", e);
        } catch (final ExecutionException e) {
            result.body = url + "\t" + e.getMessage();
            RVLogger.e(CUBE_SPA_TAG, "httpRequest InterruptedException", e);
        } catch (final IOException e) {
            result.body = url + "\t" + e.getMessage();
            RVLogger.e(CUBE_SPA_TAG, "httpRequest IOException", e);

        } catch (final UnsupportedOperationException e) {
            result.body = url + "\t" + e.getMessage();
            RVLogger.e(CUBE_SPA_TAG, "UnsupportedOperationException exception", e);
        } catch (Exception e) {
            result.body = url + "\t" + e.getMessage();
            RVLogger.e(CUBE_SPA_TAG, "Exception exception", e);
        }
        RVLogger.d(CUBE_SPA_TAG, "download cube html fininsh");
        if (!TextUtils.isEmpty(cubeHtml)) {
            RVLogger.d(CUBE_SPA_TAG, "cubeHtml is not null");
            // The app script sits between the start and end instance markers.
            int startPos = cubeHtml.indexOf(ANNOTATION_CUBE_INSTANCE_START);
            // The end marker is searched from the start marker's position, so an end marker that
            // appears earlier in the page is ignored.
            int stopPos = cubeHtml.indexOf(ANNOTATION_CUBE_INSTANCE_END, startPos);
            if (startPos >= 0 && stopPos >= 0 && stopPos - startPos > ANNOTATION_CUBE_INSTANCE_START.length()) {
                String appjs = cubeHtml.substring(startPos + ANNOTATION_CUBE_INSTANCE_START.length(), stopPos);
                result.resultType = CubeSPALoadResultType.SUCCESS;
                result.body = appjs;
            } else {
                RVLogger.d(CUBE_SPA_TAG, "ANNOTATION_CUBE_INSTANCE is not match");
                result.resultType = CubeSPALoadResultType.PARSE_ERROR;
                result.body = url + "\t" + "not contain ANNOTATION_CUBE_INSTANCE";
            }
        } else {
            // The result stays DOWNLAOD_ERROR, with the body holding the URL and exception message
            // if the download threw.
            RVLogger.d(CUBE_SPA_TAG, "cubeHtml download failed, appjs is empty");
        }
        return result;
    }

    private String downloadCubeHtml(String url) throws Exception {
        RVTransportService nxTransportService = RVProxy.get(RVTransportService.class);
        // A GET whose timeout and cache use come from the config fields, with SPDY turned off.
        RVHttpRequest request = RVHttpRequest.newBuilder().method("GET").timeout(timeoutSeconds * 1000).url(url).useCache(useCache).useSpdy(false).build();
        RVHttpResponse nxHttpResponse = nxTransportService.httpRequest(request);
        // The whole response stream is read into one string; a present stream is used regardless
        // of status code.
        if (nxHttpResponse != null && nxHttpResponse.getResStream() != null) {
            return IOUtils.read(nxHttpResponse.getResStream());
        } else if (nxHttpResponse != null) {
            // A response that has no body stream is turned into an exception carrying its status
            // code, which loadCubeResult records in the result body.
            int statusCode = nxHttpResponse.getStatusCode();
            RVLogger.e(CUBE_SPA_TAG, "nxTransportService.httpRequest failed," + "statusCode is:" + "\t" + statusCode);
            throw new Exception("status code is" + "\t" + statusCode);
        } else {
            RVLogger.e(CUBE_SPA_TAG, "nxTransportService.httpRequest failed  nxHttpResponse is null");
            throw new Exception("nxHttpResponse is null");
        }
    }

}
