package com.velnotor.oneservice.userinfo;

import org.joor.Reflect;

/**
 * Holds one LoginProvider. The default implementation is created by class name through reflection
 * unless inject runs first.
 */
public class LoginProviderProxy {

    private static LoginProvider sProxy;

    public static LoginProvider getProxy() {
        if (sProxy == null) {
            sProxy = Reflect.on("com.velnotor.oneservice.provider.impl.userinfo.LoginProviderImpl").create().get();
        }
        return sProxy;
    }

    public static void inject(Class cls) {
        if (sProxy != null) {
            return;
        }
        if (!LoginProvider.class.isAssignableFrom(cls)) {
            return;
        }
        try {
            sProxy = (LoginProvider) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
