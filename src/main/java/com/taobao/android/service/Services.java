package com.taobao.android.service;

import android.content.Context;

/**
 * Finds the service that implements an interface, declared in the app under the interface's name.
 * This app declares no such service, so none is found.
 */
public class Services {
    public static <T> T get(Context context, Class<T> cls) {
        return null;
    }
}
