// Stand-in for the media player kit's config namespaces (com.alipay.player.util): one retry namespace for every video type.
package com.alipay.player.util;

public final class OrangeNamespaceConfig {
    public static String getNetworkRetryConfig(Object videoType) {
        return "network_retry_config";
    }
}
