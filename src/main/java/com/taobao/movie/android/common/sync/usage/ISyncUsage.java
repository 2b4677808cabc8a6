package com.taobao.movie.android.common.sync.usage;

/**
 * Callbacks are held weakly, so callers must keep a strong reference to them.
 */
public interface ISyncUsage {

    /**
     * 注册同步业务
     * @param bizName 业务名
     * @param dataClass 数据对象class，解析用
     * @param callback 数据回调
     * @param <T> 数据对象
     */
    <T> void registerBiz(String bizName, Class<T> dataClass, ISyncDataCallback<T> callback);

    /**
     * 在组件销毁/不需要的时候调用
     * @param bizName 业务名
     */
    void unregisterBiz(String bizName);
}
