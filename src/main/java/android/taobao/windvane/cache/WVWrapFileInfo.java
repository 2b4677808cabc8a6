/*
 * Extends file metadata with an open stream and a byte size, and resolves a WebView request to
 * such a wrapper through the cache manager. HTML is served only from cache, while a background
 * update is always scheduled. Other resources come from cache or, on a miss, from a synchronous
 * network load. Cache hits are reported to the performance monitor when one is registered.
 */
package android.taobao.windvane.cache;

import android.taobao.windvane.connect.WVNetWorkProxy;
import android.taobao.windvane.monitor.WVMonitorService;
import android.taobao.windvane.util.StorageMgr;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.util.WVUrlUtil;
import android.taobao.windvane.webview.WVWebView;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.InputStream;

/**
 * 对加载后的数据的封装
 */
public class WVWrapFileInfo extends WVFileInfo {
    private static String TAG = "WVWrapFileInfo";
    public InputStream stream;
    public long size;

    /**
     * Copies the metadata fields only, so stream and size keep their defaults of null and 0. A
     * null input yields a blank wrapper.
     */
    public static WVWrapFileInfo fromFileInfo(WVFileInfo fileInfo) {
        WVWrapFileInfo wrapInfo = new WVWrapFileInfo();
        if (fileInfo != null) {
            wrapInfo.etag = fileInfo.etag;
            wrapInfo.expireTime = fileInfo.expireTime;
            wrapInfo.lastModified = fileInfo.lastModified;
            wrapInfo.fileName = fileInfo.fileName;
            wrapInfo.mimeType = fileInfo.mimeType;
            wrapInfo.encoding = fileInfo.encoding;
        }
        return wrapInfo;
    }
    /**
     * 获取文件信息
     * @param webView
     * @param url
     * @param headers
     */
    public static WVWrapFileInfo loadForWebView(WebView webView, String url, String headers) {
        WVWrapFileInfo file = null;
        WVWrapFileInfo fileInfo = null;
        fileInfo = WVCacheManager.getInstance().getCachedFile(url);
        if (WVUrlUtil.isHtml(url)) {//处理html文件
            if (TaoLog.isLogEnabled()) {
                TaoLog.d(TAG,"debuginfo Wrap response is html, check and update in background. url: " + url);
            }
            // Runs on every HTML request, hit or miss. On a miss this method returns null, and the
            // WebView's own load proceeds.
            WVCacheManager.getInstance().updateInBackground(url, fileInfo, headers);
            if (fileInfo != null) {
                if (TaoLog.isLogEnabled()) {
                    TaoLog.d(TAG,"debuginfo Wrap response is html, hit cache. url: " + url);
                }
                //性能监控相关
                if (WVMonitorService.getPerformanceMonitor() != null) {
                    // A headers string equal to the URL marks the main page, which is reported as
                    // a page response. Anything else counts as a resource.
                    if (url.equals(headers)) {
                        WVMonitorService.getPerformanceMonitor().onPageResponse(url, 200, 2, "", "", "", null, null);
                    } else {
                        WVMonitorService.getPerformanceMonitor().onResourceResponse(url, 200, 2, null, null);
                    }
                }
                file = fileInfo;
            }
        } else {//加载html以外的其它，可选择是否从网络加载
            if (fileInfo == null) {
                if (TaoLog.isLogEnabled()) {
                    TaoLog.d(TAG,"debuginfo Wrap response cache not exist or expired, sync from network. url: " + url);
                }
                //判断是否可以从网络加载
                if (!WVCacheManager.getInstance().useSdcard() || StorageMgr.isSDCardAvailable()) {
                    // The cast requires the WebView to be a WVWebView, whose handler is passed to
                    // the loader.
                    fileInfo = WVCacheManager.getInstance().loadFromNetwork(url, fileInfo, headers, ((WVWebView)webView).getWVHandler());
                    // A result without a MIME type is dropped, so the request is not intercepted.
                    if (fileInfo != null && !TextUtils.isEmpty(fileInfo.mimeType)) {
                        file = fileInfo;
                    }
                }
            } else {//缓存中存在文件
                if (TaoLog.isLogEnabled()) {
                    TaoLog.d(TAG,"debuginfo Wrap response hit cache. url: " + url);
                }
                if (WVMonitorService.getPerformanceMonitor() != null) {
                    WVMonitorService.getPerformanceMonitor().onResourceResponse(url, 200, 2, null, null);
                }
                if(WVNetWorkProxy.getInstance().getProxy() != null){
                	WVNetWorkProxy.getInstance();
                }
                file = fileInfo;
            }
        }
        return file;
    }
}
