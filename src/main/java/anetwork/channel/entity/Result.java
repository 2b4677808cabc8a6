/*
 * Holds what one network exchange produced: a status code, response headers, body bytes, and flags
 * for redirect, retry and forced retry. It is a plain mutable holder with no checks. Setters store
 * what they are given and getters hand back the same references, while the package-private fields
 * also let code in this package read or write them directly.
 */
package anetwork.channel.entity;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.List;
import java.util.Map;

public class Result {
    int                       httpCode;
    boolean                   needRedirect;
    /**
     * Each header name maps to a list because a response may send the same header several times.
     */
    Map<String, List<String>> header;
    /**
     * Body bytes; setOut and getOut share this array rather than copying it, so edits a caller
     * makes to it show up here.
     */
    byte[]                    out;

    /**
     * Both retry flags are independent plain values; nothing here sets one from the other.
     */
    boolean                   needRetry;
    boolean                   forceRetry;

    public void setNeedRedirect(boolean redirect) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.needRedirect = redirect;
    }

    public boolean isNeedRedirect() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return needRedirect;
    }

    public int getHttpCode() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return this.httpCode;
    }

    public void setHttpCode(int httpCode) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.httpCode = httpCode;
    }

    public byte[] getOut() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return out;
    }

    public void setOut(byte[] out) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.out = out;

    }

    public Map<String, List<String>> getHeader() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return header;
    }

    public void setHeader(Map<String, List<String>> header) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.header = header;

    }

    public void setNeedRetry(boolean isRetry) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        needRetry = isRetry;

    }

    public boolean getNeedRetry() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return needRetry;
    }

    public void setForceRetry(boolean r) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        forceRetry = r;
    }

    public boolean isForceRetry() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return forceRetry;
    }

}
