package com.youku.middlewareservice.provider.login;

/**
 * What the app gives LoginProviderProxy (found by name and made by reflection).
 */
public interface LoginProvider {

    String getUserId();

    boolean isLogin();

    boolean isVip();
}
