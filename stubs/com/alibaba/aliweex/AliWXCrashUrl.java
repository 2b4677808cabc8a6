// Stand-in for the Weex container kit (com.alibaba.aliweex): the page address that a crash report
// names; it is only kept (no crash reporter is wired to it here).
package com.alibaba.aliweex;

public class AliWXCrashUrl {

    private static volatile String currentUrl;

    public static void setCurrentUrl(String url) {
        currentUrl = url;
    }

}
