package com.taobao.movie.android.common.weex;

/**
 * EventBus event telling whether a Weex page finished loading.
 */
public class WeexLoadEvent {
    public boolean success;
}
