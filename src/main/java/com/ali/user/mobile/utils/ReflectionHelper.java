/*
 * Invokes a reflected method with clazz passed as the receiver, logging any exception and
 * returning null instead.
 */
package com.ali.user.mobile.utils;

import com.ali.user.mobile.log.AliUserLog;

import java.lang.reflect.Method;

public class ReflectionHelper {

    public static final  String Tag = "login.ReflectionHelper";

    public static <T> T invokeMethod(Class clazz, Method method, Object... obj){
        T v = null;
        if(method != null){
            try {
                // The cast to T is unchecked, so a wrong result type fails at the caller's
                // assignment.
                v= (T)method.invoke(clazz,obj);
            } catch (Exception e) {
                AliUserLog.e(Tag,"invokeMethod error",e);
            }
        }
        return v;
    }
}
