/*
 * Callback that reports either a resolved Class through onCall or a failure through onError.
 */
package com.taobao.android.remote.remote.proxy;

public interface FlexaUtils$OnCall {
        void onCall(Class<?> clazz);

        void onError();
    }
