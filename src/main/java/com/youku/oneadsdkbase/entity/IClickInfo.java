package com.youku.oneadsdkbase.entity;

import java.util.Map;

import unnamed.UtTrackInfo;

/**
 * 该类centre 代理去实现
 */
public interface IClickInfo {

    /**
     * 跳转地址
     * 已经处理过服务端宏替换了
     */
    String getUrl();

    /**
     * @return RealType日志使用该地址
     */
    UtTrackInfo getUtTrackInfo();

    /**
     * 跳转类型
     * 1系统、2自构建 3直接跳转
     */
    int getType();

    /**
     * 额外字段
     */
    Map<String, String> getExtInfo();

}
