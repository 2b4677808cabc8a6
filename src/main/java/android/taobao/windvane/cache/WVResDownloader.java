/*
 * Fetches one resource on a worker thread and hands the body and headers to a listener. run picks
 * a registered network proxy when it supports the URL, and plain HTTP otherwise. The proxy path
 * falls back to HTTP when the proxy gives no response or a status other than 200 or 304. Timing
 * and status go to the performance monitor. The listener is then called once under a lock shared
 * by every downloader, and a failed HTTP fetch sets the wait lock's result to -1 before the
 * callback sees it.
 */
package android.taobao.windvane.cache;

import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.connect.HttpConnector;
import android.taobao.windvane.connect.HttpRequest;
import android.taobao.windvane.connect.HttpResponse;
import android.taobao.windvane.connect.IResponse;
import android.taobao.windvane.connect.WVNetWorkProxy;
import android.taobao.windvane.connect.WebListenerEx;
import android.taobao.windvane.monitor.WVMonitorService;
import android.taobao.windvane.monitor.WVPerformanceMonitorInterface;
import android.taobao.windvane.thread.LockObject;
import android.taobao.windvane.util.TaoLog;

import java.util.Map;

public class WVResDownloader implements Runnable {

    private WebListenerEx listener = null;

    private String url = null;

    private Map<String, String> headers = null;

    private LockObject waitLock;

    private static String TAG = "WVResDownloader";

    private static Object LOCK = new Object();

    public WVResDownloader(String url, Map<String, String> headers, WebListenerEx listener, LockObject waitLock, String pkgName) {
        this.listener = listener;
        this.url = url;
        this.headers = headers;
        this.waitLock = waitLock;
    }

    public void run() {
        long st = System.currentTimeMillis();
        WVResDownloader.ResponseData response = new WVResDownloader.ResponseData();

        if (WVNetWorkProxy.getInstance().getProxy() != null && WVNetWorkProxy.getInstance().getProxy().isSupported(GlobalConfig.context, url)) {
            response = fetchViaProxy(url);
        } else {
            response = fetchOverHttp(url);
        }
        // Stays true unless the proxy itself produced the 200 or 304 response, so the log reports
        // Spdy only for proxy successes.
        boolean isHttp =response.isHttp;
       
        long et = System.currentTimeMillis();
        // Covers the whole fetch, including a proxy attempt followed by an HTTP fallback.
        long cost = et-st;

        //Native Monitor
        if (WVMonitorService.getPerformanceMonitor() != null) {
            WVMonitorService.getPerformanceMonitor().onResourceStart(this.url, st);
            WVMonitorService.getPerformanceMonitor().onResourceFinish(this.url, et);
            WVMonitorService.getPerformanceMonitor().onResourceResponse(this.url, response.statusCode, 1, response.responseHeaders, response.netStat);
        }

        // LOCK is static, so callbacks from all downloaders run one at a time.
        synchronized (LOCK) {
            if (listener != null) {
                listener.callback(response.body, response.responseHeaders, 1, waitLock);
            }
        }

        
        // Dropping the listener stops a second run of this instance from calling back again.
        listener = null;
        String netType = isHttp ? "Http":"Spdy";
		if(TaoLog.isLogEnabled()){
			TaoLog.d(TAG, "NetWorkType: " + netType + "   url \uff1a"+  this.url + "   cost time: " + cost);
		}
    }

  

    private WVResDownloader.ResponseData fetchOverHttp(String url) {
        WVResDownloader.ResponseData response = new WVResDownloader.ResponseData();
        HttpRequest request = new HttpRequest(url);
        request.setHeaders(this.headers);
        request.setRedirect(true);
        HttpConnector connector = new HttpConnector();
        HttpResponse httpResponse = connector.connect(request);
        if (httpResponse != null) {
            response.responseHeaders = httpResponse.getHeaders();
            response.responseHeaders.put("url", url); // add url info
            response.statusCode = httpResponse.getHttpCode();
        }
        // With no HTTP response the status stays -1, so this falls to the error branch. Only 200
        // and 304 record a response-code header and keep the body.
        if (response.statusCode == 200|| response.statusCode == 304) {
            response.responseHeaders.put("response-code", String.valueOf( response.statusCode));
            response.body = httpResponse.getData();
        } else {
            if(waitLock!=null){
                // Marks failure on the same lock object the listener receives, so a waiting caller
                // can tell the fetch failed.
                waitLock.result= -1;
            }
            TaoLog.d(TAG, "http error url : "+  url+"httpCode:"+ response.statusCode+"\n Header:" + response.responseHeaders);
        }
        return response;
    }

    private WVResDownloader.ResponseData fetchViaProxy(String url) {
        WVResDownloader.ResponseData response = new WVResDownloader.ResponseData();

        IResponse proxyResponse = WVNetWorkProxy.getInstance().getProxy().sendRequest(GlobalConfig.context, url, this.headers, true, false, 1);
        if (proxyResponse != null) {
        	response.statusCode = proxyResponse.getHttpCode();
            response.responseHeaders= proxyResponse.getHeaders();
            response.responseHeaders.put("url", url); // add url info
            if(response.statusCode == 200|| response.statusCode == 304){
            	response.responseHeaders.put("response-code", String.valueOf( response.statusCode));
                response.body = proxyResponse.getData();
                response.netStat = proxyResponse.netStat;
                response.isHttp = false;
            } else {
                // Any proxy status besides 200 or 304 discards the proxy result and repeats the
                // request over HTTP with the same headers.
                response = fetchOverHttp(url);
            }
        } else {
            response = fetchOverHttp(url);
        }
        return response;
    }

	
	class ResponseData{
		byte[] body; //binary
	    int statusCode;
	    Map<String, String> responseHeaders;
	    WVPerformanceMonitorInterface.NetStat netStat;
	    boolean isHttp;
		/**
		 * The defaults describe a fetch with no answer: no body or headers, status -1, and the
		 * HTTP route.
		 */
		private ResponseData(){
			body = null;
			 statusCode = -1;
			 responseHeaders = null;
			 netStat = null;
			 isHttp = true;
		}
	}
}
