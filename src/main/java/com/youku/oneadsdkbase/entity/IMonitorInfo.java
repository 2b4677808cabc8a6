package com.youku.oneadsdkbase.entity;

import unnamed.UtTrackInfo;

/**
 * 该类centre 代理去实现
 */
public interface IMonitorInfo {

    /**
     * 上报url
     */
    String getUrl();

    /**
     * 是否包含SDK宏
     **/
    String getSdk();

    /**
     * 监播对应时间
     */
    int getTime();

    /**
     * @return RealType日志使用该地址
     */
    UtTrackInfo getUtTrackInfo();
}
