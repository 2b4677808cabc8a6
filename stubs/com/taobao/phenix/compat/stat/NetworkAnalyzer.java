// Stand-in for the image pipeline's network-error classifier (com.taobao.phenix.compat.stat).
package com.taobao.phenix.compat.stat;

public interface NetworkAnalyzer {
    String keyOfHitCdnCache();

    String keyOfConnectType();

    String keyOfCdnIpPort();

    String keyOfFirstData();

    String keyOfSendBefore();

    String keyOfServerRt();

    String keyOfResponseCode();

    boolean isNoNetworkException(Throwable exception);

    boolean isInvalidHostException(Throwable exception);

    boolean isCertificateException(Throwable exception);

    boolean isReadTimeoutException(Throwable exception);

    boolean isConnectTimeoutException(Throwable exception);

    boolean isInvalidUrlException(Throwable exception);

    boolean isIndifferentException(Throwable exception);
}
