// Stand-in for the CDN package SDK (ccdn): not in this build; it serves no package, so callers
// take their own download path.
package com.alipay.mobile.network.ccdn.api;

public class TinyAppInfo {
    private final String appId;
    private final String version;
    private String entryUrl;

    public TinyAppInfo(String appId, String version) {
        this.appId = appId;
        this.version = version;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }
}
