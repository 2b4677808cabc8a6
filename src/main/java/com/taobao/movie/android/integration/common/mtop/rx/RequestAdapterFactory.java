/*
 * Maps a style constant to a new request adapter built with the given type; Apollo calls it only
 * when its cache has no adapter for that style.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.Nullable;

import java.lang.reflect.Type;

public class RequestAdapterFactory {

    /**
     * ShawShank request adapter
     */
    public static final int ADAPTER_BASE = 1;

    /**
     * global request adapter
     */
    public static final int ADAPTER_GLOBAL = 2;

    @Nullable
    public static <T> RequestAdapter<T> createAdapter(int style, Type type) {
        RequestAdapter<T> adapter = null;
        switch (style) {
            case ADAPTER_BASE:
                adapter = new ShawShankRequestAdapter(type);
                break;
            case ADAPTER_GLOBAL:
                adapter = new GlobalRequestAdapter(type);
                break;
            // Any other style, including the default 0, returns null.
            default:
                break;
        }

        return adapter;
    }
}
