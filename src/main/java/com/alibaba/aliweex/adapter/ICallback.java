package com.alibaba.aliweex.adapter;

import com.alibaba.fastjson.JSONObject;

/**
 * 回调接口。
 */
public interface ICallback {
    /**
     * 通用回调。
     * @param result 执行结果。
     */
    void onResult(JSONObject result);
}
