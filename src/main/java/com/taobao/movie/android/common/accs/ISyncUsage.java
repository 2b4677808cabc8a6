package com.taobao.movie.android.common.accs;

/**
 * The callback receives lists of the class passed as type.
 */
public interface ISyncUsage {
    /**
     * 业务API
     *
     * @param biz    业务
     * @param type   数据对象类型
     * @param method 数据回调
     */
    <T> void registerBiz(String biz, Class<T> type, ISyncDataCallback<T> method);

    /**
     * 业务销毁
     *
     * @param biz    业务
     */
    void unregisterBiz(String biz);
}
