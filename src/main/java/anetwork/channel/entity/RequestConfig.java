/*
 * Wraps one ParcelableRequest and derives from it what a single connection attempt needs. This
 * includes the final URL with encoded query and trace parameters, a DNS-resolved IP URL and port,
 * clamped timeouts, retry and redirect counters, and the Cookie, Host and User-Agent headers. The
 * constructor runs initUrl (which sets origUrl, host and port), then initDnsInfo, then copies
 * counters from the request. getIpUrl can overwrite port and clear isIpRequest, and getHeaders
 * reads isIpRequest to decide the Host headers. writeBackStaticsState copies counters back into
 * the request and removes the parameters that addColorParams added. When the URL contains the
 * sync-config marker, body writes are recorded in lastCallMap and reported if nothing was written.
 */
package anetwork.channel.entity;

import android.os.RemoteException;
import android.webkit.CookieManager;

import anetwork.channel.Param;
import anetwork.channel.aidl.ParcelableBodyHandler;
import anetwork.channel.aidl.ParcelablePersistentRetryHandler;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.anet.ICertificationValidate;
import anetwork.channel.dns.DnsMgr;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.policy.SpdyDefaultPortCache;
import anetwork.channel.ssl.SslCertcbImpl;
import anetwork.channel.ssl.constant.SslMode;
import anetwork.channel.statist.StatisticData;
import anetwork.channel.statist.StatisticsUtil;
import anetwork.channel.trace.TraceConfig;
import anetwork.channel.trace.TraceUtils;
import anetwork.channel.util.Escape;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import mtopsdk.common.util.StringUtil;
import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SslCertcb;
import org.apache.http.Header;
import org.apache.http.ProtocolVersion;
import org.apache.http.message.BasicHeader;

import unnamed.UtCommitHelper;
import unnamed.XStateLoader;

/**
 * 用于配置本次请求的内容信息，基本为浏览器HTTP Request常用信息均已经支持。
 *
 */
public class RequestConfig {
    private static final String TAG = "ANet.RequestConfig";

    /**
     * Used as the User-Agent only when the string built in getUserAgent is still empty after the
     * header values and the stored "ua" state are appended.
     */
    private static final String USER_AGENT = "UA";

    private static final String TB_UA = "UA_ANet.1.4.8.7";

    private static final String acceptEncoding = "gzip";

    /**
     * Connect timeout in milliseconds, used when the request gives zero or a negative value.
     */
    private static final int CONNECT_TIMEOUT = 7500;

    private static final int READ_TIMEOUT = 10000;

    /**
     * Upper cap for both timeouts: any value at or above it is returned as the cap itself.
     */
    private static final int MAX_CONNECT_TIMEOUT = 20000;

    private static final int MAX_READ_TIMEOUT = 20000;

    /**
     * Cap on retries. A request retry count outside 0..3 is replaced by 3.
     */
    private static final int MAX_RETRY_TIMES = 3;

    /**
     * getProtocolVersion falls back to this HTTP/1.1 value, and PROTOCOL_HTTP_1_1 is the same
     * instance.
     */
    public static final ProtocolVersion PROTOCOL_AUTO = new ProtocolVersion("HTTP", 1, 1);

    public static final ProtocolVersion PROTOCOL_HTTP_1_1 = RequestConfig.PROTOCOL_AUTO;

    /**
     * getConnType maps every protocol name other than "HTTP" to ConnTypeEnum.SPDY, so both this
     * value and PROTOCOL_QUIC_12 are treated as SPDY connections.
     */
    public static final ProtocolVersion PROTOCOL_SPDY_3 = new ProtocolVersion("SPDY", 3, 2);

    public static final ProtocolVersion PROTOCOL_QUIC_12 = new ProtocolVersion("QUIC", 12, 12);


    /**
     * 最大默认重定向次数
     */
    private int MaxRedirectTimes = 10;

    /**
     * Reassigned from request.getHeaders() on every getHeaders call; getHeaders then removes and
     * appends entries in this list directly.
     */
    private List<Header> heads;

    /**
     * 请求原始URL
     */
    private URL origUrl = null;

    /**
     * 用户请求配置信息
     */
    private ParcelableRequest request;

    /**
     * 使用该协议发起网络请求
     */
    private ProtocolVersion protocolVersion;

    /**
     * 记录原始请求Host
     */
    private String host;

    /**
     * 记录原始请求Port
     */
    private int port;


    /**
     * Dns解析的IP地址
     */
    private String hostIp;

    /**
     * Dns解析结果
     */
    private DnsMgr.DnsInfo dnsInfo = null;

    /**
     * 已经重试的次数
     */
    private int mCurrentRetryTimes = 0;

    /**
     * 允许最大重试次数
     */
    private int mRetryTime = 0;

    /**
     * 允许最大重定向次数
     */
    private int mRedirectTime = 0;

    /**
     * 当前重定向次数
     */
    private int mCurrentRedirectTimes = 0;

    private SSLSocketFactory sslSocketFactory;

    private HostnameVerifier verifier;

    /**
     * POST命令，上传数据大小
     */
    private int postLen;

    /**
     * Last URL built by getIpUrl; set to null before each rebuild.
     */
    private URL ipUrl;

    /**
     * 标识本次请求是否是通过Ip直接访问后台服务器
     */
    private boolean isIpRequest = false;

    /**
     * True when the final URL text contains the sync-config marker. It enables the diagnostic
     * recording in writeToStream and the empty-body reports in getRequestBody and postData.
     */
    private boolean bSyncApi = false;

    /**
     * Cached by the first getUserAgent call, so later header changes are not picked up.
     */
    private String userAgent;

    private String command;

    /**
     * Copied from the request in the constructor. writeBackStaticsState writes a new type into the
     * request, not into this field.
     */
    private String mExceptionType = null;

    /**
     * Retry count the request carried when this config was built.
     */
    private int mBasicRetryTime = 0;

    /**
     * 开启trace时克隆的请求体
     */
    private byte[] clonedRequestBody = null;

    /**
     * 增加The parameters that are added by EagleEye
     */
    private List<String> addedParamKeys = null;

    /**
     * Diagnostics for sync-config requests. writeToStream clears it at the start of each write and
     * fills it per chunk, and reportError adds the retry count and sends it.
     */
    Map<String, String> lastCallMap = new HashMap<String, String>();

    public RequestConfig(ParcelableRequest request, ProtocolVersion protocolVersion) {
        this.request = request;
        this.protocolVersion = protocolVersion;
        // Must run first: it sets origUrl, host and port, which initDnsInfo and the sync-config
        // check below depend on.
        initUrl();
        if (request != null) {
            // Taking the request's DnsInfo before initDnsInfo means DnsMgr is queried only when
            // the request carried none.
            dnsInfo = request.getDnsInfo();
        }
        initDnsInfo();
        if (request != null) {
            // Without follow-redirects, mRedirectTime stays 0, so isNeedRedirect is always false.
            if (request.getFollowRedirects()) {
                mRedirectTime = MaxRedirectTimes;
            }
            mCurrentRedirectTimes = request.getCurrentRedirectTimes();
            int retryTime = request.getRetryTime();
            // Clamp example: 2 stays 2, while 5 or -1 become 3.
            if (retryTime >= 0 && retryTime <= MAX_RETRY_TIMES) {
                mRetryTime = retryTime;
            } else {
                mRetryTime = MAX_RETRY_TIMES;
            }
            // Counters come from the request, so a config rebuilt from the same request continues
            // counting instead of starting at zero.
            mCurrentRetryTimes = request.getCurrentRetryTimes();
            mBasicRetryTime = mCurrentRetryTimes;
            mExceptionType = request.getExceptionType();
        }
        // The check is on origUrl after query parameters were appended, so the marker may also
        // match in the query string.
        if (origUrl != null && origUrl.toString() != null && origUrl.toString().contains("mtop.auks.mc.synconfig")) {
            bSyncApi = true;
        } else {
            bSyncApi = false;
        }
    }

    /**
     * Only the request reference changes; origUrl, host, dnsInfo and the counters keep the values
     * derived from the earlier request.
     */
    public void setRequest(ParcelableRequest request) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.request = request;
    }

    private int getRetryTime() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mRetryTime;
    }

    public int getCurrentRedirectTimes() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mCurrentRedirectTimes;
    }

    public int getMaxRetryTimes() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return MAX_RETRY_TIMES;
    }

    /**
     * Example: 0 or a negative value gives 7500, 5000 stays 5000, and 30000 or 20000 gives 20000.
     */
    public int getConnectTimeout() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        int time = 0;
        if (request != null) {
            time = request.getConnectTimeout();
        }
        if (time <= 0) {
            time = CONNECT_TIMEOUT;
        }
        return time >= MAX_CONNECT_TIMEOUT ? MAX_CONNECT_TIMEOUT : time;
    }

    /**
     * Same rules as getConnectTimeout: non-positive gives 10000, and anything from 20000 up is
     * capped at 20000.
     */
    public int getReadTimeout() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        int time = 0;
        if (request != null) {
            time = request.getReadTimeout();
        }
        if (time <= 0) {
            time = READ_TIMEOUT;
        }
        return time >= MAX_READ_TIMEOUT ? MAX_READ_TIMEOUT : time;
    }

    /**
     * With mRetryTime 3, retries are allowed at counts 0, 1 and 2, and refused at 3.
     */
    public boolean isAllowRetry() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return getCurrentRetryTimes() < getRetryTime();
    }

    /**
     * Joins the values of every request header named exactly "User-Agent", with no separator
     * between them. It then adds a space and the "ua" state. Example: header "Foo/1" and state
     * "Bar" give "Foo/1 Bar". getHeaders calls this before it strips User-Agent headers, so the
     * first call still sees them.
     */
    public String getUserAgent() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (userAgent == null) {
            StringBuilder mua = new StringBuilder();
            if (request != null && request.getHeaders() != null) {
                for (Header head : request.getHeaders()) {
                    if (head.getName().equals("User-Agent")) {
                        mua.append(head.getValue());
                    }
                }
            }
            if (mua.length() > 0) {
                mua.append(" ");
            }
            String ua = XStateLoader.getState("ua");
            mua.append(ua);
            if (mua.length() == 0) {
                mua.append(USER_AGENT);
            }
            userAgent = mua.toString();
        }
        return userAgent;
    }

    public String getTbUa() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return TB_UA;
    }

    public String getAcceptencoding() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return acceptEncoding;
    }

    /**
     * Also used by getQueryStr as the URLEncoder charset.
     */
    public String getCharset() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        String charset = null;
        if (request != null) {
            charset = request.getCharset();
        }
        return charset == null ? "utf-8" : charset;
    }

    /**
     * Example: "post" becomes "POST", and a null method becomes "GET".
     */
    public String getMethod() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        String method = null;
        if (request != null) {
            method = request.getMethod();
        }
        return method == null ? "GET" : method.toUpperCase();
    }

    /**
     * 在初始化的时候直接执行DNS解析
     */
    private void initDnsInfo() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Without a host nothing is resolved. A degraded request keeps dnsInfo but stays in host
        // mode and leaves hostIp unset.
        if (host != null) {
            if (dnsInfo == null) {
                dnsInfo = DnsMgr.getDnsInfo(host);
            }
            if (dnsInfo != null) {
                if (request != null && request.getIsRequestDegrade()) {
                    isIpRequest = false;
                } else {
                    isIpRequest = true;
                    hostIp = dnsInfo.ip;
                }
            }
        }
    }

    public DnsMgr.DnsInfo getDnsInfo() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return dnsInfo;
    }

    /**
     * Returns a URL that keeps origUrl's protocol and file (path plus query) but uses the resolved
     * IP and a chosen port. It returns null, and for HTTP or an unusable port also clears
     * isIpRequest, when no direct-IP URL applies. The chosen port overwrites the port field, so
     * getPort and getIntPort report it afterwards.
     */
    public URL getIpUrl() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (dnsInfo == null) {
            return null;
        }
        // SPDY direct-IP needs both a SPDY connection type and DNS support for SPDY; everything
        // else takes the HTTP branch.
        if (ConnTypeEnum.SPDY.equals(getConnType()) && dnsInfo.supportSpdy) {
            if (!isSsl()) {
                /**
                 * 如果是spdy协议,则此处使用dns查询到的port或者对应ip上次可用的port
                 */
                int defaultPort = SpdyDefaultPortCache.getDefaultPort(hostIp);
                // First attempt: a positive cached port for this IP wins over spdyPort.
                if (mCurrentRetryTimes == 0) {
                    port = defaultPort > 0 ? defaultPort : dnsInfo.spdyPort;
                } else if (mCurrentRetryTimes > 0) {
                    // On a retry, a cached port that differs from spdyPort sends the request back
                    // to spdyPort. Otherwise the extended port is tried if set. Example: spdyPort
                    // 80, spdyExtPort 8080: cached 8080 gives 80, while cached 80 gives 8080.
                    if (defaultPort > 0) {
                        if (defaultPort != dnsInfo.spdyPort) {
                            port = dnsInfo.spdyPort;
                        } else {
                            port = dnsInfo.spdyExtPort > 0 ? dnsInfo.spdyExtPort : dnsInfo.spdyPort;
                        }
                    } else {
                        port = dnsInfo.spdyExtPort > 0 ? dnsInfo.spdyExtPort : dnsInfo.spdyPort;
                    }
                }
            } else {
                port = dnsInfo.spdySslPort;
            }
        } else {
            // HTTP gets direct-IP only on the first attempt of a non-degraded request; retries go
            // back to the hostname.
            if (mCurrentRetryTimes > 0 || request.getIsRequestDegrade()) {
                isIpRequest = false;
                return null;
            }
            port = isSsl() ? dnsInfo.httpSslPort : dnsInfo.httpPort;
        }
        // A missing or zero port from DNS disables IP mode for this attempt.
        if (port <= 0) {
            isIpRequest = false;
            return null;
        }
        ipUrl = null;
        try {
            // A build failure falls back to hostname mode rather than throwing.
            ipUrl = new URL(origUrl.getProtocol(), dnsInfo.ip, port, origUrl.getFile());
        } catch (MalformedURLException e) {
            TBSdkLog.w(TAG, "gen newUrl error.", e);
            ipUrl = null;
            isIpRequest = false;
        }
        return ipUrl;

    }

    public URL getOrigUrl() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return origUrl;
    }

    /**
     * 重定向修改OrigUrl
     *
     * @param origUrl
     */
    public void setOrigUrl(URL origUrl) {
        // Used on redirect. It clears IP mode and the old DNS result and resolves again, so a new
        // host never reuses the previous host's IP. A URL without an explicit port sets port to
        // -1.
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.origUrl = origUrl;
        if (this.origUrl != null) {
            this.setHost(this.origUrl.getHost());
            this.setPort(this.origUrl.getPort());
            isIpRequest = false;
            dnsInfo = null;
            initDnsInfo();
        }
    }

    /**
     * 进行URL编码
     */
    private void initUrl() {
        // If decoding fails, the URL from the request is used undecoded.
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        URL url = null;
        if (request != null) {
            url = request.getURL();
            if (url != null) {
                try {
                    String urlStr = Escape.tryDecodeUrl(url.toString());
                    url = new URL(urlStr);
                } catch (Exception e) {
                    TBSdkLog.w(TAG, "url decode failed:" + url, e);
                }
            }
        }
        if (url != null) {
            // add color params
            addColorParams(url.getHost());

            String urlPrex = url.toString();
            String queryStr = getQueryStr(request);
            try {
                int pos = urlPrex.indexOf("?");
                char lastChar = urlPrex.charAt(urlPrex.length() - 1);
                if (queryStr != null) {
                    // 带参数URL
                    if (pos == -1) {
                        queryStr = "?" + queryStr;
                    } else if ('?' != lastChar && '&' != lastChar) {
                        queryStr = "&" + queryStr;
                    }
                    origUrl = new URL(urlPrex + queryStr);
                } else {
                    origUrl = new URL(urlPrex);
                }
            } catch (Exception e) {
                // On failure origUrl stays null, so host and port are not set below.
                TBSdkLog.w(TAG, "initUrl - new URL error.", e);
            }
        }
        if (origUrl != null) {
            this.setHost(origUrl.getHost());
            this.setPort(origUrl.getPort());
        }
        TBSdkLog.i(TAG, "origUrl=" + origUrl);
    }

    /**
     * Returns null when the request has no parameter list, and an empty string for an empty list.
     * Keys and values are encoded with getCharset; a null value becomes the text "null". Example:
     * (a,1),(b,"x y") gives "a=1&b=x+y".
     */
    private String getQueryStr(ParcelableRequest request) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        String queryStr = null;
        if (request == null) {
            queryStr = "";
        } else {

            List<Param> params = request.getParams();
            if (params != null) {
                StringBuilder builder = new StringBuilder();
                // encode params
                if (params != null && params.size() > 0) {
                    for (int i = 0; i < params.size(); i++) {
                        if (i != 0) {
                            builder.append("&");
                        }
                        try {
                            String key = URLEncoder.encode(params.get(i).getKey(), this.getCharset());
                            String value = URLEncoder.encode((params.get(i).getValue()) + "", this.getCharset());
                            builder.append(key).append("=").append(value);
                        } catch (Exception e) {
                            TBSdkLog.w(TAG, "getQueryStr URLEncoder error ", e);
                        }
                    }
                }
                queryStr = builder.toString();
            }

        }
        return queryStr;
    }

    public boolean getFollowRedirects() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return request != null ? request.getFollowRedirects() : false;
    }

    /**
     * Rebuilds the header list in place. It always removes Host and :host, removes User-Agent, and
     * removes Cookie only when CookieManager returned cookies for the URL. In IP mode it re-adds
     * the original hostname as ":host" for SPDY or "Host" for HTTP, since the connection URL
     * carries the IP. It then adds the cookie and, for SPDY only, the User-Agent. Any failure is
     * reported and the list is returned as it stands.
     */
    public List<Header> getHeaders() {

        if (request != null && request.getHeaders() != null) {
            heads = request.getHeaders();
        }
        // Guards the lazy creation when neither the request nor an earlier call supplied a list.
        synchronized (this) {
            if (heads == null) {
                heads = new ArrayList<Header>();
            }
        }

        String cookieStr = null;
        try {
            // On failure cookieStr stays null, so any Cookie headers from the request are kept.
            cookieStr = CookieManager.getInstance().getCookie(origUrl.toString());
        } catch (Throwable e) {
            TBSdkLog.w(TAG, "get cookie error.", e);
        }

        String mUA = this.getUserAgent();

        try {
            // Locks the list itself because it may be the request's own list, iterated and changed
            // here.
            synchronized (heads) {
                Iterator<Header> iter = heads.iterator();
                while (iter.hasNext()) {
                    Header h = iter.next();
                    if (h != null) {
                        if ("host".equalsIgnoreCase(h.getName()) || ":host".equalsIgnoreCase(h.getName())) {
                            TBSdkLog.i(TAG, "header:" + h);
                            iter.remove();
                        } else if (cookieStr != null && "cookie".equalsIgnoreCase(h.getName())) {
                            iter.remove();
                        } else if ("User-Agent".equalsIgnoreCase(h.getName())) {
                            iter.remove();
                        }
                    }
                }
                if (isIpRequest) {
                    if (ConnTypeEnum.SPDY == this.getConnType()) {
                        BasicHeader hostHeader = new BasicHeader(":host", getOrigUrl().getHost());
                        heads.add(hostHeader);
                    } else {
                        BasicHeader hostHeader = new BasicHeader("Host", getOrigUrl().getHost());
                        heads.add(hostHeader);

                        // On a mobile cmwap connection the original host is also sent in
                        // X-Online-Host.
                        if (NetworkStatusHelper.getStatus().isMobile()
                                && NetworkStatusHelper.getNetType().equals("cmwap")) {
                            BasicHeader onlineHeader = new BasicHeader("X-Online-Host", getOrigUrl().getHost());
                            heads.add(onlineHeader);
                        }
                    }
                }

                if (cookieStr != null) {
                    BasicHeader cookieheader = new BasicHeader("Cookie", cookieStr);
                    heads.add(cookieheader);
                }

                if (ConnTypeEnum.SPDY == this.getConnType()) {
                    BasicHeader uaHeader = new BasicHeader("User-Agent", mUA);
                    heads.add(uaHeader);
                }
            }
        } catch (Throwable e) {
            UtCommitHelper.commit2("Page_Net_Exception", 65114,
                    241, "", this.getHost(),
                    StatisticsUtil.getArgsMap("remove head method exception.", e, this));
        }
        return heads;
    }

    public int getMaxRedirectTime() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return MaxRedirectTimes;
    }

    public void setSslSocketFactory(SSLSocketFactory _sslSocketFactory) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.sslSocketFactory = _sslSocketFactory;
    }

    public void setHostnameVerifier(HostnameVerifier _verifier) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.verifier = _verifier;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.sslSocketFactory;
    }

    public HostnameVerifier getHostnameVerifier() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.verifier;
    }

    /**
     * Advancing this count changes the next getIpUrl port choice and can end isAllowRetry.
     */
    public void increaseRetryTime() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.mCurrentRetryTimes++;
    }

    /**
     * 获取当前已经重试的次数
     */
    public int getCurrentRetryTimes() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mCurrentRetryTimes;
    }

    public ParcelableRequest getRequest() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.request;
    }

    public ParcelableBodyHandler getBodyHandler() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return request != null ? request.getBodyHandler() : null;
    }

    /**
     * The comparison ignores case; any other protocol name yields SPDY.
     */
    public ConnTypeEnum getConnType() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return "HTTP".equalsIgnoreCase(this.getProtocolVersion().getProtocol()) ? ConnTypeEnum.HTTP : ConnTypeEnum.SPDY;
    }

    /**
     * A null protocol is replaced with PROTOCOL_AUTO on first access and kept.
     */
    public ProtocolVersion getProtocolVersion() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (protocolVersion == null) {
            protocolVersion = PROTOCOL_AUTO;
        }
        return protocolVersion;
    }

    public String getHost() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.host;
    }

    private void setHost(String host) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.host = host;
    }

    public String getHostIp() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.hostIp;
    }

    /**
     * -1, from a URL without an explicit port, is returned as an empty string. After getIpUrl this
     * is the chosen IP port.
     */
    public String getPort() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return port == -1 ? "" : Integer.toString(port);
    }

    public int getIntPort() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return this.port;
    }

    private void setPort(int port) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.port = port;
    }

    public void setCommand(String command) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.command = command;
    }

    public String getCommand() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return command;
    }

    /**
     * send POST的时候获取要写入的数据
     *
     * @return
     */
    public byte[] getRequestBody() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        byte[] requestBody = null;
        ParcelableBodyHandler bodyHandler = getBodyHandler();
        if (bodyHandler != null) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                writeToStream(bodyHandler, body);
                try {
                    body.flush();
                } catch (Throwable e) {
                    // ignore
                }
                requestBody = body.toByteArray();
            } catch (Exception e) {
                TBSdkLog.w(TAG, "[getRequestBody_writeToStream] error", e);
                if (isSyncConfigApi()) {
                    lastCallMap.putAll(StatisticsUtil.getArgsMap("getRequestBody_writeToStream", e, this));
                }
            } finally {
                try {
                    body.close();
                } catch (IOException e) {
                    // ignore close error
                }
            }
        }

        if (this.isSyncConfigApi() && (null == requestBody || requestBody.length <= 0)) {
            this.reportError("spdy");
        }
        return requestBody;

    }

    public byte[] getClonedRequestBody() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return clonedRequestBody;
    }

    /**
     * 传入输出流，写入要发送的数据
     *
     * @param bodyStream
     */
    public void postData(OutputStream bodyStream) {
        // A null stream does nothing. On error postLen is reset to 0, so the sync-config check
        // below reports it with scheme "http".
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (bodyStream != null) {
            ParcelableBodyHandler p = this.getBodyHandler();
            try {
                writeToStream(p, bodyStream);
            } catch (Exception e) {
                TBSdkLog.w(TAG, "[postData_writeToStream() error", e);
                postLen = 0;
                if (isSyncConfigApi()) {
                    lastCallMap.putAll(StatisticsUtil.getArgsMap("writeToStream", e, this));
                }
            }
            if (this.isSyncConfigApi() && postLen <= 0) {
                this.reportError("http");
            }
        }
    }

    /**
     * Reads 1024-byte chunks until the handler reports completion and writes each one to out; with
     * tracing on, it also copies them into clonedRequestBody. isCompleted is checked before the
     * first read, so an already completed handler writes nothing and postLen stays 0. Two chunks
     * record the keys isCompleted_0, buffer_0, len_0, isCompleted_1, buffer_1, len_1 and
     * isCompleted_2. Read and write exceptions reach the caller.
     */
    private void writeToStream(ParcelableBodyHandler bodyHandler, OutputStream out) throws RemoteException, IOException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (isSyncConfigApi()) {
            this.lastCallMap.clear();
            this.lastCallMap.put("ParcelableBodyHandler", bodyHandler + "");
            this.lastCallMap.put("OutputStream", out + "");
        }

        // Reset first, so getPostSize reflects only this write.
        postLen = 0;
        if (bodyHandler != null && out != null) {
            boolean isCompleted = bodyHandler.isCompleted();
            if (isSyncConfigApi()) {
                this.lastCallMap.put("isCompleted_" + 0, isCompleted + "");
            }

            ByteArrayOutputStream cloneOutput = null;
            if (TraceConfig.getInstance().isTraceOpen()) {
                cloneOutput = new ByteArrayOutputStream();
            }
            try {
                int i = 0;
                while (!isCompleted) {
                    byte[] buffer = new byte[1024];
                    int len = bodyHandler.read(buffer);
                    out.write(buffer, 0, len);
                    if (cloneOutput != null) {
                        cloneOutput.write(buffer, 0, len);
                    }
                    postLen += len;

                    isCompleted = bodyHandler.isCompleted();
                    if (isSyncConfigApi()) {
                        String buffStr = (buffer == null) ? "" : new String(buffer, 0, len);
                        this.lastCallMap.put("buffer_" + i, buffStr);
                        TBSdkLog.i(TAG, "post_data_" + i + " len:" + len + " " + buffStr);
                        this.lastCallMap.put("len_" + i, len + "");
                        this.lastCallMap.put("isCompleted_" + (++i), isCompleted + "");
                    }
                }
                if (cloneOutput != null) {
                    try {
                        cloneOutput.flush();
                        clonedRequestBody = cloneOutput.toByteArray();
                    } catch (Throwable e) {
                        TBSdkLog.e(TAG, "[writeToStream] trace clone OutputStream error.---" + e.toString());
                    }
                }
            } finally {
                // The clone buffer is closed even when a read or write throws.
                if (cloneOutput != null) {
                    try {
                        cloneOutput.close();
                    } catch (Exception e) {
                        // ignore close error
                    }
                }
            }
        }
    }

    /**
     * Builds a new wrapper on every call; without an SSL callback it returns null.
     */
    public SslCertcb getSslContext(ICertificationValidate certificationValidate) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return request != null && request.getParcelableSslCallback() != null ? new SslCertcbImpl(request.getParcelableSslCallback(), certificationValidate)
                : null;
    }

    /**
     * Either the callback's mode value 1 or an https URL makes the request SSL, and this decides
     * the SSL ports chosen in getIpUrl.
     */
    public boolean isSsl() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return getSslMode() == 1 || StringUtil.isHttpsUrl(origUrl.toString());
    }

    /**
     * If the callback throws, the error is logged and the not-encrypt default is kept.
     */
    public int getSslMode() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        int sslMode = SslMode.SSL_NOT_ENCRYPT.intValue();
        if (request != null && request.getParcelableSslCallback() != null) {
            try {
                sslMode = request.getParcelableSslCallback().getSslMode();
            } catch (Throwable e) {
                TBSdkLog.w(TAG, "[call ParcelableSslCallback.sslMode() error.]", e);
            }
        }

        return sslMode;
    }

    /**
     * Assumes a request is set; unlike most getters there is no null check.
     */
    public ParcelablePersistentRetryHandler getRetryCallBack() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return request.getRetryCallback();
    }

    public long getHeartInterval() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return request.getHeartBeatInterval();
    }

    /**
     * Byte count written by the most recent writeToStream.
     */
    public long getPostSize() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return postLen;
    }

    /**
     * A count of 0 makes getIpUrl and isAllowRetry treat the next attempt as the first.
     */
    public void resetRetryTime() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        mCurrentRetryTimes = 0;
    }

    /**
     * 判断当前请求类型
     *
     * @return
     */
    public boolean isIpRequest() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return isIpRequest;
    }

    /**
     * 强制修改请求类型
     *
     * @param isIpRequest
     */
    public void setIpRequest(boolean isIpRequest) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.isIpRequest = isIpRequest;
    }

    /**
     * 写回当前正在重试次数，重定向次数
     *
     * @param statisticData
     */
    public void writeBackStaticsState(StatisticData statisticData) {
        // Copies the counters into the request so a config rebuilt from it continues them. It then
        // removes one parameter per key that addColorParams added, scanning from the end so the
        // appended trace entry goes rather than an earlier user parameter with the same key.
        // Example: params [t, x, t] with key t removes index 2.
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (request != null) {
            request.setCurrentRedirectTimes(mCurrentRedirectTimes);
            request.setCurrentRetryTimes(mCurrentRetryTimes);
            if (statisticData != null) {
                request.setExceptionType(statisticData.timeoutType);
            }
            try {
                List<Param> params = request.getParams();
                if (params != null && addedParamKeys != null) {
                    for (String key : addedParamKeys) {
                        for (int i = params.size() - 1; i >= 0; i--) {
                            Param param = params.get(i);
                            if (param != null && key.equals(param.getKey())) {
                                params.remove(i);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                TBSdkLog.w(TAG, "[writeBackStaticsState] remove eagleeye params error ---" + e);
            }
        }
    }


    public boolean isSyncConfigApi() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return bSyncApi;
    }

    public void reportError(final String scheme) {
        // Adds the current retry count to the collected diagnostics, logs them and commits them
        // with the host.
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        lastCallMap.put("retryTime", getCurrentRetryTimes() + "");
        TBSdkLog.w(TAG, "post数据为空:" + lastCallMap);
        UtCommitHelper.commit2("Page_Net_Exception", 65114,
                262, "nw", host,
                lastCallMap);
    }

    /**
     * When following redirects, counts 0 through 9 allow another redirect and 10 does not.
     */
    public boolean isNeedRedirect() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mCurrentRedirectTimes < mRedirectTime;
    }

    public void increaseRedirectTime() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        mCurrentRedirectTimes++;
    }

    public String getExceptionType() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mExceptionType;
    }

    /**
     * Changes the request's URL, then recomputes origUrl, host, port and DNS state; needs a
     * non-null request.
     */
    public void updateRequest(URL url) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        request.updateRequest(url);
        setOrigUrl(url);
    }

    /**
     * add color params
     *
     */
    private void addColorParams(String domain) {
        // Runs only when TraceUtils marks the domain and returns a non-empty map. Entries with a
        // blank key or value are skipped. The list is set back on the request so getQueryStr
        // encodes it, and the keys are kept for writeBackStaticsState. A failure is logged and
        // leaves addedParamKeys as it was.
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        try {
            if (TraceUtils.isNeedColor(domain)) {
                Map<String, String> ttidMap = TraceUtils.getParamsMap();
                if (ttidMap != null && !ttidMap.isEmpty()) {
                    List<Param> paramList = request.getParams();
                    if (paramList == null) {
                        paramList = new ArrayList<>();
                    }
                    List<String> addedParamKeys = new ArrayList<>();
                    for (Map.Entry<String, String> entry : ttidMap.entrySet()) {
                        if (StringUtils.isNotBlank(entry.getKey()) && StringUtils.isNotBlank(entry.getValue())) {
                            paramList.add(new StringParam(entry.getKey(), entry.getValue()));
                            addedParamKeys.add(entry.getKey());
                        }
                    }
                    request.setParams(paramList);
                    this.addedParamKeys = addedParamKeys;
                }
            }
        } catch (Throwable t) {
            TBSdkLog.e(TAG, "[addColorParams] add color params error. ---" + t.toString());
        }
    }
}
