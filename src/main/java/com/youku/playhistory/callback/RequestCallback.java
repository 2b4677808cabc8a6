package com.youku.playhistory.callback;

/**
 * 请求回调
 */
public interface RequestCallback<T> {
    /**
     * 请求成功
     */
    void onSuccess(T result);

    /**
     * 请求失败
     *
     * @param error       错误码
     * @param description 错误描述
     */
    void onFailure(String error, String description);
}
