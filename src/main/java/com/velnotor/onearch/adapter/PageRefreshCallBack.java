/*
 * Callback run when a page refresh ends; its JSON payload may be null.
 */
package com.velnotor.onearch.adapter;

import com.alibaba.fastjson.JSONObject;

import org.jetbrains.annotations.Nullable;

public interface PageRefreshCallBack {
    /**
     * 页面刷新结束回调
     */
    void onCallBack(@Nullable JSONObject callBackData);
}
