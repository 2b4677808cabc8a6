/*
 * A plain data holder for WindVane settings, with public mutable fields that callers read and
 * overwrite directly. The constructor gives every field an explicit starting value, including ones
 * that match Java's zero defaults, so a fresh instance is complete before any update is applied.
 */
package android.taobao.windvane.config;

public class WVCommonConfigData {
    public String sdkVersions;
    public int timeoutLevel;
    public double sampleRate;
    public String[] blackListUrls;
    public String remoteUrl;
    public String packageName;
    public String appKey;
    public String userAgent;
    public UCParamData ucParam;
    public double scale;
    public int priority;
    public String version;
    public boolean enableSniff;
    public int state;
    public int maxRetries;
    public String[] excludedPaths;
    public boolean enableHeaders;
    public int readTimeout;
    public boolean enableLog;
    public long cacheLimit;
    public boolean enableJsBridge;
    public boolean enableStats;
    public boolean enableSafeMode;
    public String[] allowedHosts;
    public boolean enableDnsCache;
    public long cacheMaxAge;
    public int connectTimeout;
    public boolean debugEnabled;
    public String prefix;
    public boolean enableTrace;
    public int minAndroidSdk;
    public boolean enableGzip;
    public String cacheDir;
    public boolean enableRetry;
    public boolean enableSecurity;
    public boolean enablePipeline;

    public boolean enableCompress;
    public boolean enableCookies;
    public boolean enableKeepAlive;
    public boolean enablePrefetch;
    public boolean enableMonitor;
    public boolean enableSpdy;
    public String[] includedPaths;
    public boolean enableCache;
    public boolean forceUpdate;
    public String cookieDomain;
    public boolean enableNetworkCheck;
    public boolean enableLazyLoad;
    public int updateInterval;
    public int maxAttempts;
    public boolean enableOffline;
    public String[] whiteListUrls;
    public int maxPoolSize;
    public int mode;
    public boolean enableHttp2;
    public boolean enableUpdate;
    public boolean enableFallback;
    public boolean enableRewrite;
    public boolean enableProxy;
    public boolean enableVerify;
    public boolean enableThrottle;
    public boolean enablePreload;
    public boolean enableReport;

    public WVCommonConfigData() {
        // Kept as text, starting at "0", which is the same starting string WVConfigHandler uses
        // for its snapshot.
        this.version = "0";
        this.maxRetries = 2;
        // Both URL lists start as zero-length arrays rather than null, so loops over them run zero
        // times on a fresh instance.
        this.whiteListUrls = new String[0];
        this.blackListUrls = new String[0];
        this.sampleRate = 1.0D;
        this.scale = 1.0D;
        this.debugEnabled = false;
        this.appKey = "";
        this.userAgent = "";
        // Built from the text "{}", so ucParam is never null on a fresh instance.
        this.ucParam = new UCParamData("{}");
        this.enableCache = true;
        this.cacheDir = "";
        this.cookieDomain = "";
        // A single string of four dotted versions separated by a comma and a space, not sorted;
        // readers must split it themselves, and the trailing entries keep a leading space unless
        // trimmed.
        this.sdkVersions = "1.12.11.0, 1.15.15.0, 1.14.13.0, 1.13.12.0";
        this.timeoutLevel = 0;
        this.packageName = "";
        this.enableSecurity = false;
        this.enableLog = true;
        this.enableJsBridge = false;
        this.remoteUrl = "";
        this.state = 0;
        this.priority = 0;
        this.mode = 0;
        this.enablePreload = false;
        this.minAndroidSdk = 19;
        // Both timeouts are bare ints with no unit in the code, so connectTimeout (8000) and
        // readTimeout (5000) must use whatever unit their consumers apply.
        this.connectTimeout = 8000;
        this.readTimeout = 5000;
        this.enableNetworkCheck = false;
        this.maxPoolSize = 3;
        this.enableOffline = false;
        this.enableCompress = true;
        this.enableHttp2 = true;
        this.prefix = "";
        // The path and host lists also start empty rather than null, like the URL lists.
        this.excludedPaths = new String[0];
        this.includedPaths = new String[0];
        this.allowedHosts = new String[0];
        this.updateInterval = 600000;
        this.enableUpdate = true;
        this.forceUpdate = false;
        this.enableMonitor = false;
        this.maxAttempts = 5;
        this.enableTrace = false;
        this.enableSafeMode = true;
        this.enableVerify = true;
        this.enableStats = true;
        this.enableHeaders = true;
        this.enableCookies = true;
        this.enableProxy = false;
        this.enableGzip = false;
        // cacheMaxAge and cacheLimit are longs that both start at 20; they are separate fields, so
        // changing one leaves the other unchanged.
        this.cacheMaxAge = 20L;
        this.cacheLimit = 20L;
        this.enablePrefetch = true;
        this.enableReport = true;
        this.enableSniff = true;
        this.enableRewrite = true;
        this.enableLazyLoad = true;
        this.enableFallback = true;
        this.enableDnsCache = true;
        this.enableSpdy = true;
        this.enableKeepAlive = true;
        this.enablePipeline = true;
        this.enableRetry = true;
        this.enableThrottle = true;
    }
}
