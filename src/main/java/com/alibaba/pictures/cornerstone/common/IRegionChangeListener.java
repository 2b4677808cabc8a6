package com.alibaba.pictures.cornerstone.common;

/** Told when the user's city changes. */
public interface IRegionChangeListener {
    void onRegionChange(RegionMo region);
}
