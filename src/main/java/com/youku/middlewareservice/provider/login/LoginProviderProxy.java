/*
 * Static facade for the current user's id and for login and VIP status, delegating to an
 * implementation that jOOR creates by class name on the first call and that all three methods
 * share. Failures are caught, so getUserId yields null and isLogin and isVip yield false, which
 * reads the same as a logged-out, non-VIP user.
 */
package com.youku.middlewareservice.provider.login;

import org.joor.Reflect;

public class LoginProviderProxy {
    // Implementation is instantiated reflectively on first use.
    private static LoginProvider provider;

    public static String getUserId() {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.login.LoginProviderImpl").create().get();
            }
            return provider.getUserId();
        } catch (Throwable t) {
            t.toString();
        }
        return null;
    }

    public static boolean isLogin() {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.login.LoginProviderImpl").create().get();
            }
            return provider.isLogin();
        } catch (Throwable t) {
            t.toString();
        }
        return false;
    }

    public static boolean isVip() {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.login.LoginProviderImpl").create().get();
            }
            return provider.isVip();
        } catch (Throwable t) {
            t.toString();
        }
        return false;
    }
}
