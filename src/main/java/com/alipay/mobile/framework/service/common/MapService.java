package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.CommonService;

/**
 * 地图服务提供类
 *
 */
public abstract class MapService extends CommonService {

    /**
     * POI查询
     *
     * @param keywords POI关键字
     * @param city     城市
     * @param lat      lng : 用户的经纬度
     */
    public abstract void poiSearch(String keywords, String city, String lat,String lng);
}
