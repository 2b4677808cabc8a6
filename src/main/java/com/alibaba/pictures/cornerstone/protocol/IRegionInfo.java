package com.alibaba.pictures.cornerstone.protocol;

import com.alibaba.pictures.cornerstone.common.IRegionChangeListener;
import com.alibaba.pictures.cornerstone.common.RegionMo;

/** The user's city, per business line, and who is told when it changes. */
public interface IRegionInfo {
    String getCityCodeByBizType(String biz);

    RegionMo getUserRegionByBizType(String biz);

    void onRegionChange(RegionMo region);

    void registerRegionChangeListener(IRegionChangeListener listener);

    void unregisterRegionChangeListener(IRegionChangeListener listener);
}
