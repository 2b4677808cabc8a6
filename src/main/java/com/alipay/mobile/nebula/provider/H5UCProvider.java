package com.alipay.mobile.nebula.provider;

/**
 * Where the UC web core is installed, set by the app under this interface's name.
 */
public interface H5UCProvider {
    String getWebViewCoreSoPath();

    String getUCSdkVersion();

    boolean isUcUnzipped();
}
