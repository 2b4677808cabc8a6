/*
 * Host contract giving modules an Android Context that may be null and a messenger typed as
 * Object.
 */
package com.alibaba.unikraken.api.inter;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * FlutterEngine的Host的抽象
 */
public interface IKrakenHost extends IKrakenObject {
    /**
     * 获取宿主的Context
     *
     * @return 返回Context对象
     */
    @Nullable
    Context getHostContext();

    Object getHostBinaryMessenger();
}
