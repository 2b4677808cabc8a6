/*
 * Decides per request whether to send through the plain HTTP delegate or the ANetworkDelegate, and
 * resends the same request over HTTP when the latter reports a failure through its listener.
 * asyncSend looks up DNS info and checks the degrade state, the proxy and the SPDY switch.
 * sendBySpdy wraps the caller's listener so that its onDegrade calls degrade, which records the
 * error and hands the HTTP future to a shared FutureResult. Callers hold that FutureResult, so its
 * target can move to the HTTP future while they wait. Persistent-link calls go to
 * ANetworkDelegate.
 */
package anetwork.channel.degrade;

import android.content.Context;
import android.os.RemoteException;
import android.webkit.URLUtil;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableMsgListener;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;
import anetwork.channel.anet.ANetworkDelegate;
import anetwork.channel.degrade.util.DegradeHelper;
import anetwork.channel.dns.DnsMgr;
import anetwork.channel.http.HttpNetworkDelegate;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.policy.SpdyErrorCache;
import anetwork.channel.session.SessionUtil;
import anetwork.channel.ssl.constant.SslMode;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.net.URL;

import mtopsdk.common.util.TBSdkLog;

/**
 * <p>使用NetworkDelegate的降级网络
 *
 */
public class DegradableNetworkDegate extends RemoteNetwork.Stub {


    protected static final String TAG = "ANet.DegradableNetworkDegate";
    int networkIndex = 0;
    /**
     * Index 0 holds the HTTP delegate and index 1 the ANetworkDelegate; getHttpNetwork and
     * getANetwork depend on this order.
     */
    RemoteNetwork.Stub[] networks = new RemoteNetwork.Stub[2];

    public DegradableNetworkDegate(Context context) {
        networks[0] = new HttpNetworkDelegate(context);
        networks[1] = new ANetworkDelegate(context);
    }


    @Override
    public NetworkResponse syncSend(final ParcelableRequest request) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        NetworkResponse response = null;
        // Blocks on the async path with no listener, waiting at most 20000 ms; any exception
        // during the wait is printed and null is returned.
        ParcelableFuture future = asyncSend(request, null);
        try {
            response = future.get(20000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public ParcelableFuture asyncSend(final ParcelableRequest request, final ParcelableNetworkListener listener) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        //get the sslTtMode
        boolean is2Great = false;
        TBSdkLog.i(TAG, "[asyncSend]");
        // is2Great becomes true only when the request carries an SSL callback whose mode equals
        // SSL_0_RTT; a failure while reading the mode leaves it false.
        if(request.getParcelableSslCallback() != null) {
            try {
                int sslMode = request.getParcelableSslCallback().getSslMode();
                if(SslMode.SSL_0_RTT.intValue() == sslMode) {
                    is2Great = true;
                }
            } catch(Throwable e) {
                TBSdkLog.w(TAG, "getParcelableSslCallback failed:", e);
            }
        }
        //获取指定连接方式
        DnsMgr.DnsInfo dnsInfo = DnsMgr.getDnsInfo(request.getURL().getHost());
        // The same DnsInfo is stored on the request and passed to the degrade check below.
        request.setDnsInfo(dnsInfo);
        ParcelableFuture future;
        
        // Checked in order: a degrade already required for this URL, then a proxy or a disabled
        // SPDY switch, both of which send over HTTP; only when neither holds is the
        // ANetworkDelegate path tried.
        if(DegradeHelper.isSpdyNeedDegrade(request.getURL(), is2Great, dnsInfo)) {
            TBSdkLog.i(TAG, "SPDY to HTTP");
            future = sendByHttp(request, listener);
        } else if(NetworkStatusHelper.isProxy() || !SessionUtil.getIsSpdyEnable()) {
            TBSdkLog.i(TAG, "当前网络存在Proxy或spdy开关被关闭, 直接走HTTP");
            future = sendByHttp(request, listener);
        } else {
            future = sendBySpdy(request, listener, is2Great);
        }
        return future;
    }


    private ParcelableFuture sendByHttp(final ParcelableRequest request, final ParcelableNetworkListener listener) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        TBSdkLog.i(TAG, "NetworkType=HTTP");
        // Stays null if the HTTP delegate throws; the error is only logged.
        ParcelableFuture future = null;
        try {
            future = getHttpNetwork().asyncSend(request, listener);
        } catch (Throwable e) {
            TBSdkLog.w(TAG, "http asyncSend failed:", e);
        }
        return future;
    }

    private FutureResult sendBySpdy(final ParcelableRequest request, final ParcelableNetworkListener listener, boolean is2Great) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        ParcelableFuture future = null;
        if (TBSdkLog.isPrintLog()) {
            TBSdkLog.i(TAG, "NetworkType=SPDY; isSsl=" + is2Great);
        }
        // Starts empty and is returned at once; its delegate is filled either below with the first
        // transport's future or by degrade with the HTTP future.
        final FutureResult result = new FutureResult(null);
        // A single-element array lets the anonymous listener set the flag, and it is also the lock
        // shared by onDegrade and the check after asyncSend.
        final boolean[] degraded = new boolean[1];
        ParcelableNetworkListener degradeListener = new DegradableListener(listener) {

            @Override
            public boolean onDegrade(int errorCode, String url, String ip, int port) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                TBSdkLog.i(TAG, "onDegrade errorCode=" + errorCode);
                // Setting the flag and starting the HTTP resend happen under the same lock as the
                // check below. A degrade that runs before that check therefore cannot be
                // overwritten by the first transport's future, and one that runs after it replaces
                // that future.
                synchronized (degraded) {
                    degraded[0] = true;
                    return degrade(errorCode, url, ip, port, request, listener, result);
                }
            }

        };
        try {
            future = getANetwork().asyncSend(request, degradeListener);
        } catch (Throwable e) {
            TBSdkLog.w(TAG, "spdy asyncSend failed:", e);
        }
        // Holds the SPDY future, or null if the SPDY send threw, unless the HTTP future is already set.
        synchronized (degraded) {
            if (!degraded[0]) {
                result.setDelegate(future);
            }
        }
        return result;

    }

    /**
     * Always returns true, which onDegrade passes back. The errorCode is stored for host in
     * SpdyErrorCache and the HTTP resend starts; only if DegradeHelper reports too many degrades
     * for the URL is the host's ip marked as failing in DnsMgr.
     */
    final boolean degrade(int errorCode, String host, String ip, int port, final ParcelableRequest request, final ParcelableNetworkListener listener, final FutureResult result) {
        new TBSdkLog(TAG).append("执行降级逻辑，errorCode=").append(errorCode).append(", ip=").append(ip).append(", port=").append(port)
        .append(", url=").append(request.getURL()).i();
        URL url = request.getURL();
        boolean is2Great = URLUtil.isHttpsUrl(url.toString());
        SpdyErrorCache.setError(host, errorCode);
        degradeSpdyToHttp(request, listener, result, host, ip, port, is2Great, errorCode);
        //降级次数过多时标记该host的ip出错
        if(DegradeHelper.isDegradeCountExceed(url)) {
            DnsMgr.setErrorHostIp(host, ip);
        }
        return true;
    }

    private void degradeSpdyToHttp(final ParcelableRequest request, final ParcelableNetworkListener listener, final FutureResult result, final String host, final String ip, final int port, boolean is2Great, int errorCode) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        TBSdkLog.i(TAG, "SPDY降级到HTTP请求");
        // Error codes -2030 and -2031 degrade at once: the host goes into the degrade cache and
        // the global degrade switch turns on before any HTTP result is known.
        boolean directDegrade = errorCode == -2030 || errorCode == -2031;
        if(directDegrade) {
            TBSdkLog.i(TAG, "SPDY直接降级，不允许恢复");
            DegradeHelper.saveSpdyDegradeCache(host);
            DegradeHelper.setSpdyDegradeSwitch(true);
        }
        //请求降级标志
        request.setIsRequestDegrade(true);

        // For other errors, the host is cached as degraded only once the HTTP resend reports a
        // non-negative response code, such as 200 but not -1. Direct degrades pass the caller's
        // listener unwrapped.
        ParcelableFuture httpFuture = sendByHttp(request, !directDegrade ? new RetryOnceListener(listener) {
            @Override
            public boolean onResponseCode(int responseCode, ParcelableHeader parcelableHeaderHeader, ParcelableObject context) throws RemoteException {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                if(responseCode >= 0) {
                    TBSdkLog.i(TAG, "HTTP重试成功，降级");
                    DegradeHelper.saveSpdyDegradeCache(host);
                }
                return super.onResponseCode(responseCode, parcelableHeaderHeader, context);
            }
        } : listener);
        // Marks the FutureResult as refreshed, so a caller already blocked in get waits again on
        // this HTTP future.
        result.refreshDelegate(httpFuture);
    }

    private RemoteNetwork.Stub getHttpNetwork() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return networks[0];
    }

    private RemoteNetwork.Stub getANetwork() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return networks[1];
    }
    

    /**
     * Persistent-link calls always use the ANetworkDelegate and have no HTTP fallback here.
     */
    @Override
    public void initPersistentRequest(ParcelableRequest request) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        getANetwork().initPersistentRequest(request);
    }


    @Override
    public void registerPersistentLinkListener(ParcelableMsgListener listener, String url) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        getANetwork().registerPersistentLinkListener(listener, url);
    }


    @Override
    public void unRegisterPersistentLinkListener(ParcelableMsgListener listener) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        getANetwork().unRegisterPersistentLinkListener(listener);
    }

}
