/*
 * Records the timing, status, headers, type and size of each resource a page loads, and reports
 * each one as a network trace once enough events have arrived. A request creates a ResourceBean
 * keyed by the page URI, then "|", then the resource URL. The header, response and finish
 * callbacks rebuild that key and fill in the same bean. A bean is reported when both its response
 * flag and its finish flag are set, or straight away when the status code is above 400.
 * onInitialized empties the map.
 */
package com.alibaba.ariver.tracedebug.extension;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.extension.ReceivedHeaderPoint;
import com.alibaba.ariver.resource.api.extension.ResourceFinishLoadPoint;
import com.alibaba.ariver.resource.api.extension.ResourceInterceptRequestPoint;
import com.alibaba.ariver.resource.api.extension.ResourceReceivedResponsePoint;
import com.alibaba.ariver.tracedebug.bean.ResourceBean;
import com.alibaba.ariver.tracedebug.bean.TraceDataBean;
import com.alibaba.ariver.tracedebug.core.TraceDataReporter;
import com.alibaba.ariver.tracedebug.point.TraceDebugPoint;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceCaptureExtension
        implements ReceivedHeaderPoint, ResourceFinishLoadPoint, ResourceInterceptRequestPoint, ResourceReceivedResponsePoint {

    private static final String TAG = "AriverTraceDebug:" + ResourceCaptureExtension.class.getSimpleName();

    /**
     * Beans in progress, keyed by page URI plus "|" plus resource URL; a second request for the
     * same pair overwrites the earlier bean.
     */
    private Map<String, ResourceBean> resourceBeans;
    private App app;
    private TraceDataReporter reporter;
    /**
     * Optional URL filter for reporting; reportResource treats null as meaning no filter.
     */
    private TraceDebugPoint debugPoint;


    public ResourceCaptureExtension(App app, TraceDataReporter reporter) {
        this.app = app;
        this.reporter = reporter;
        this.resourceBeans = new ConcurrentHashMap<String, ResourceBean>();
        this.debugPoint = ExtensionPoint.as(TraceDebugPoint.class).node(this.app)
                .create();
    }

    @Override
    public void shouldInterceptRequest(Page page, String url, String method, Map<String, String> headers,
                                       long timeStamp) {
        // Every callback returns early when there is no reporter or no page, so nothing is
        // recorded in that case.
        if (reporter == null || resourceBeans == null || page == null) {
            return;
        }
        RVLogger.d(TAG, "shouldInterceptRequest"
                + ": page: " + page
                + ", url: " + url
                + ", method: " + method
                + ", headers: " + headers
                + ", timeStamp: " + timeStamp);
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.url = url;
        resourceBean.startTime = timeStamp; // intercept request time
        resourceBean.pageUrl = page.getPageURI();
        // For page "pages/index" and url "a.js" the key is "pages/index|a.js"; the other callbacks
        // must build exactly this string to find the bean.
        String key = resourceBean.pageUrl + "|" + resourceBean.url;
        resourceBeans.put(key, resourceBean);
    }

    @Override
    public void onResourceResponse(Page page, String url, int statusCode, Map<String, String> headers, long timeStamp) {
        if (reporter == null || resourceBeans == null || page == null) {
            return;
        }
        RVLogger.d(TAG, "onResourceResponse"
                + ": page: " + page
                + ", url: " + url
                + ", statusCode: " + statusCode
                + ", headers: " + headers
                + ", timeStamp: " + timeStamp);
        String key = page.getPageURI() + "|" + url;
        // A response for a URL never seen by shouldInterceptRequest finds no bean and is ignored.
        ResourceBean resourceBean = resourceBeans.get(key);
        if (resourceBean != null) {
            resourceBean.code = statusCode;
            if (headers != null) {
                // merge with headers already stored by onReceivedResponseHeader, if any
                if (resourceBean.header != null) {
                    resourceBean.header.putAll(headers);
                } else {
                    resourceBean.header = headers;
                }
            }
            if (headers != null) {
                // mimetype is preferred and content-type is the fallback, both looked up by these
                // exact key strings.
                resourceBean.type = headers.get("mimetype");
                if (resourceBean.type == null) {
                    resourceBean.type = headers.get("content-type");
                }
            }
            resourceBean.responseFlag = true;
            if (resourceBean.code > 400) { //StatusCode >400 means Resource fails to load, and  then no need to wait for onResourceFinishLoad
                resourceBean.endTime = timeStamp; // onResponseReceived time
                // A failed load is reported with size 0 and removed from the map, so a later
                // finish callback for the key finds nothing. For example, a 404 is reported here,
                // while a 400 is not above 400 and waits for the finish callback.
                resourceBean.size = 0L;
                reportResource(resourceBean);
                resourceBeans.remove(key);
            } else { //should wait for onResourceFinishLoad
                // responseFlag was just set, so this reports only when the finish callback already
                // arrived.
                if (resourceBean.responseFlag && resourceBean.finishFlag) {
                    reportResource(resourceBean);
                }
            }
        }
    }

    @Override
    public void onReceivedResponseHeader(Page page, String url,
                                         Map<String, List<String>> responseHeaders) {
        if (reporter == null || resourceBeans == null || page == null) {
            return;
        }
        RVLogger.d(TAG, "onReceivedResponseHeader"
                + ": url: " + url
                + ", responseHeaders: " + responseHeaders);
        // Multi-valued headers are flattened by joining their values with "|"; for example, two
        // values a and b become "a|b".
        Map<String, String> headers = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
            headers.put(entry.getKey(), TextUtils.join("|", entry.getValue()));
        }
        String key = page.getPageURI() + "|" + url;
        ResourceBean resourceBean = resourceBeans.get(key);
        // Headers merge into any map already on the bean, so a later key overwrites an earlier one
        // with the same name.
        if (resourceBean != null) {
            if (resourceBean.header != null) {
                resourceBean.header.putAll(headers);
            } else {
                resourceBean.header = headers;
            }
        }
    }

    @Override
    public void onResourceFinishLoad(Page page, String url, long originResourceLength, long timeStamp) {
        if (reporter == null || resourceBeans == null || page == null) {
            return;
        }
        RVLogger.d(TAG, "onResourceFinishLoad"
                + ": page: " + page
                + ", url: " + url
                + ", size: " + originResourceLength
                + ", timeStamp: " + timeStamp);
        String key = page.getPageURI() + "|" + url;
        ResourceBean resourceBean = resourceBeans.get(key);
        if (resourceBean != null) {
            // The size and end time set here replace any earlier values, and the report still
            // waits until a response has also been seen.
            resourceBean.size = originResourceLength;
            resourceBean.endTime = timeStamp; // onResourceFinishLoad time
            resourceBean.finishFlag = true;
            // True only when onResourceResponse ran earlier for this key with a code of 400 or
            // below.
            if (resourceBean.responseFlag && resourceBean.finishFlag) {
                reportResource(resourceBean);
            }
        }
    }

    @Override
    public void onInitialized() {
        // Discards any beans recorded before initialization.
        resourceBeans.clear();
    }

    @Override
    public void onFinalized() {

    }

    /**
     * Report the network debugging information of a web resource loaded in WebView.
     */
    private void reportResource(ResourceBean resourceBean) {
        // A resource is sent unless a debug point exists and its filter returns true for the URL.
        if (debugPoint == null || !debugPoint.filterWebViewResource(resourceBean.url)) {
            JSONObject resource = new JSONObject();
            resource.put("httpCode", resourceBean.code);
            resource.put("page", resourceBean.pageUrl);
            resource.put("url", resourceBean.url);
            resource.put("type", resourceBean.type);
            resource.put("size", resourceBean.size);
            resource.put("header", resourceBean.header);

            // Built with an empty first argument, the labels "N" and "NET", the span from request
            // start to end, and the JSON as payload.
            TraceDataBean traceDataBean = TraceDataBean.obtain("",
                    "N", "NET", resourceBean.startTime,
                    resourceBean.endTime, resource.toJSONString());

            RVLogger.d(TAG, "sendTrace: " + resource.toJSONString());
            if (reporter != null) {
                reporter.sendTraceData(traceDataBean);
            }
        }
    }

}
