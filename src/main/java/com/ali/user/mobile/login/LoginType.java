/*
 * Lists the two account kinds a login can use, each carrying the lowercase string that getType
 * returns: "alipay" or "taobao".
 */
package com.ali.user.mobile.login;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public enum LoginType {
    ALIPAY_ACCOUNT("alipay"),
    TAOBAO_ACCOUNT("taobao");

    private String type;

    LoginType(String type) {
        this.type = type;
    }

    public String getType() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return type;
    }

}
