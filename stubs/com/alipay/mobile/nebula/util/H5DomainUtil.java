// Stand-in for the web/mini-app container: domain lists. No domain is treated as internal here.
package com.alipay.mobile.nebula.util;

public final class H5DomainUtil {
    private H5DomainUtil() {
    }

    public static boolean isSomeDomainInternal(String url, String domainConfig) {
        return false;
    }
}
