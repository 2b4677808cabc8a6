package com.youku.oneadsdkbase.entity;

import java.util.List;
import java.util.Map;

/**
 * 该类centre 代理去实现
 */
public interface IAdEventProxy {
    /**
     * 获取所有监播链接
     *
     * @return map
     * key: 事件类型(EventType)
     * value: 链接列表
     */
    Map<String, List<IMonitorInfo>> getMonitorMap();

    /**
     * @return 点击列表
     */
    List<IClickInfo> getClickInfoList();
}
