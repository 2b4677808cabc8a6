package com.alipay.mobile.nebula.provider;

/**
 * The signed-in user, set by the app under this interface's name.
 */
public interface H5LoginProvider {
    String getUserId();

    String getLoginId();
}
