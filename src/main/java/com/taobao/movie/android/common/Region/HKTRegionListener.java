/*
 * Callback contract that receives the new cornerstone RegionMo whenever the region changes.
 */
package com.taobao.movie.android.common.Region;

import com.alibaba.pictures.cornerstone.common.RegionMo;

import org.jetbrains.annotations.NotNull;

/**
 * 描述:地区变化监听器<br>
 */
public interface HKTRegionListener {
    void onRegionChange(@NotNull RegionMo region);
}
