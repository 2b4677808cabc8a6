/*
 * Holds one shared MemberProvider, either set by inject or created lazily by reflection from a
 * fixed class name, and forwards user-info lookups to it.
 */
package com.velnotor.oneservice.userinfo;

import com.alibaba.fastjson.JSONObject;

import org.joor.Reflect;

public class MemberProviderProxy {

    private static MemberProvider sProxy;

    /**
     * Any failure, in reflection or in the provider call, returns null.
     */
    public static JSONObject getCurrentUserInfo() {
        try {
            if (sProxy == null) {
                sProxy = Reflect.on("com.velnotor.oneservice.provider.impl.userinfo.MemberProviderImpl").create().get();
            }
            return sProxy.getCurrentUserInfo();
        } catch (Throwable t) {
            t.toString();
            return null;
        }
    }

    /**
     * Ignored once an instance exists or when cls does not implement MemberProvider.
     */
    public static void inject(Class cls) {
        if (sProxy != null) {
            return;
        }
        if (!MemberProvider.class.isAssignableFrom(cls)) {
            return;
        }
        try {
            sProxy = (MemberProvider) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reflection failures here reach the caller.
     */
    public static MemberProvider getProxy() {
        if (sProxy == null) {
            sProxy = Reflect.on("com.velnotor.oneservice.provider.impl.userinfo.MemberProviderImpl").create().get();
        }
        return sProxy;
    }

}
