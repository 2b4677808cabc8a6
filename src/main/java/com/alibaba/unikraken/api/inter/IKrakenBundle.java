package com.alibaba.unikraken.api.inter;

import androidx.annotation.WorkerThread;

import java.util.Map;

/**
 * Bundle下载动作的抽象
 */
public interface IKrakenBundle {
    /**
     * 初始化下载器逻辑
     */
    void init();

    /**
     * 请求bundle
     *
     * @param bundleURL    js文件的url
     * @param md5          等比对的md5
     * @param extras       其他传入的参数
     * @param iBundleCallback 下载结果的回调
     */
    @WorkerThread
    void requestBundle(String bundleURL, String md5, Map<String, String> extras, IKrakenBundle.IBundleCallback iBundleCallback);

    /**
     * 本方法是过程中，判断本地缓存是否可用
     *
     * @param bundleURL   js文件的url
     * @param md5         等比对的md5
     * @param extras      其他传入的参数
     * @param iBundleCallback 下载结果的回调
     */
    @WorkerThread
    void getCache(String bundleURL, String md5, Map<String, String> extras, IKrakenBundle.IBundleCallback iBundleCallback);

    /**
     * 请求完成之后的回调
     */
    interface IBundleCallback {
        /**
         * Shared by requestBundle and getCache. error tells the caller whether bytes can be used;
         * extras are passed through as given by the implementation.
         */
        void onGetBundleFinish(boolean error, byte[] bytes, Object... extras);
    }
}
