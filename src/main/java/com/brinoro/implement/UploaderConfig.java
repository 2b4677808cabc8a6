/*
 * Keeps the uploader's application context and delegates environment queries to an injected
 * environment object, returning fixed defaults when there is none. init must run first: it stores
 * the context and hands the dependency's logger and statistics sink to LogTool and StatisticsTool.
 * getHost prefers the override from f(), else the built-in DnsInfo entry picked by c(), whose IP
 * list updateDnsIps can refresh. A shared offset set from a server timestamp turns local time into
 * server time in seconds.
 */
package com.brinoro.implement;

import android.content.Context;
import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.brinoro.export.IUploaderDependency;
import com.brinoro.export.IUploaderEnvironment;

import java.util.List;

public class UploaderConfig implements IUploaderEnvironment {

    /**
     * Static, so host entries and IP lists refreshed through updateDnsIps are shared by every
     * UploaderConfig instance.
     */
    private static final DnsInfo[] dnsInfos = new DnsInfo[3];

    static {
        // index by environment: 0 online, 1 pre, 2 daily
        dnsInfos[0] = new DnsInfo("upload.example", "203.0.113.10");
        dnsInfos[1] = new DnsInfo("pre-upload.example", "203.0.113.11");
        dnsInfos[2] = new DnsInfo("daily-upload.example", "203.0.113.12");

    }

    private Context context;
    private IUploaderEnvironment environment;
    /**
     * Server seconds minus local seconds; static, so one update affects getServerTime on every
     * instance, and it stays 0 until a valid timestamp arrives.
     */
    private static long timeOffset = 0;

    UploaderConfig() {

    }

    void init(Context context, IUploaderDependency dep) {
        // Stores the application context rather than the caller's, so an activity passed in is not
        // retained.
        this.context = context.getApplicationContext();
        // With a null dependency no environment is set, every delegating method returns its
        // default and logging stays on android.util.Log.
        if (dep != null) {
            this.environment = dep.c();
            StatisticsTool.setStatistics(dep.b());
            LogTool.setLogger(dep.a());
        }
    }

    @Override
    public int c() {
        // Defaults to 0, which getDnsInfo maps to the first built-in entry.
        return environment != null ? environment.c() : 0;
    }

    @Override
    public String d() {
        return environment != null ? environment.d() : null;
    }

    @Override
    public String b() {
        return environment != null ? environment.b() : null;
    }

    @Override
    public String a() {
        return environment != null ? environment.a() : null;
    }

    @Override
    public String e() {
        return environment != null ? environment.e() : null;
    }

    @Override
    public String f() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String f = null;
        if (null != environment) {
            f = environment.f();
            // An empty override becomes null so getHost falls through to the built-in entries.
            if (!TextUtils.isEmpty(f)) {
                return f;
            } else {
                return null;
            }
        }

        return f;
    }

    public String getHost(boolean gniVersion) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String host = f();

        if (TextUtils.isEmpty(host)) {
            DnsInfo dnsInfo = getDnsInfo(c());
            // gniVersion asks for the host name; otherwise the order is first refreshed IP, then
            // the entry's fixed IP, then the host name.
            if (gniVersion) {
                host = dnsInfo.host;
            } else {
                host = dnsInfo.getFirstIp();
                if (TextUtils.isEmpty(host)) {
                    host = dnsInfo.ip;
                    if (TextUtils.isEmpty(host)) {
                        host = dnsInfo.host;
                    }
                }
            }
        }

        return host;
    }

    public void updateDnsIps(List<String> ips) {
        if (null != ips && !ips.isEmpty()) {
            // Updates only the entry for the current environment; a null or empty list keeps the
            // earlier IPs.
            getDnsInfo(c()).setIps(ips);
        }
    }

    private DnsInfo getDnsInfo(int env) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        DnsInfo dnsInfo = null;
        // Any value other than 1 or 2, for example 5, falls back to index 0.
        switch (env) {
            case 1:
                dnsInfo = dnsInfos[1];
                break;
            case 2:
                dnsInfo = dnsInfos[2];
                break;
            case 0:
            default:
                dnsInfo = dnsInfos[0];
                break;
        }
        return dnsInfo;
    }




    @Override
    public String a(String s) {
        return environment != null ? environment.a(s) : s;
    }

    @Override
    public int a(Context context, String s, byte[] bytes) {
        return environment != null ? environment.a(context, s, bytes) : -1;
    }

    @Override
    public byte[] a(Context context, String s) {
        return environment != null ? environment.a(context, s) : null;
    }

    @Override
    public byte[] b(Context context, String s, byte[] bytes) {
        return environment != null ? environment.b(context, s, bytes) : null;
    }

    @Override
    public boolean g() {
        return environment != null ? environment.g() : false;
    }

    public Context getContext() {
        return context;
    }

    public void updateTimeOffset(String serverTimeStamp) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (!TextUtils.isEmpty(serverTimeStamp)) {
            try {
                // Example: the server sends 1000 and the local clock reads 990 seconds, so the
                // offset is 10. A non-numeric value throws NumberFormatException, is logged at
                // warn level, and leaves the old offset in place.
                timeOffset = Long.parseLong(serverTimeStamp) - (System.currentTimeMillis() / 1000);
            } catch (Exception e) {
                if (LogTool.isEnabled(8)) {
                    LogTool.log(8, "UploaderConfig", " computeTimestampOffset error, serverTimeStamp:" + serverTimeStamp, e);
                }
            }
        }
    }

    /**
     * 默认返回秒级服务端时间
     *
     * @return 服务端时间戳
     */
    public long getServerTime() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Seconds, matching the unit of the offset computed in updateTimeOffset.
        long systemTimeStamp = System.currentTimeMillis() / 1000;
        return systemTimeStamp + timeOffset;
    }

    static class DnsInfo {
        public final String host;
        public final String ip;
        private List<String> ips = null;

        public DnsInfo(String host, String ip) {
            this.host = host;
            this.ip = ip;
        }

        public String getFirstIp() {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            return ips != null && !ips.isEmpty() ? ips.get(0) : null;
        }

        public void setIps(List<String> ips) {
            // Replaces the list only when it differs by equals; a null argument keeps the current
            // list.
            if (null != ips && !ips.equals(this.ips)) {
                this.ips = ips;
            }
        }
    }

}
