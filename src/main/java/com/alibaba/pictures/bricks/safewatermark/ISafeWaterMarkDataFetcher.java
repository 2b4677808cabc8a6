/*
 * Contract for a source that supplies the watermark data to draw over a page, or null when there
 * is none.
 */
package com.alibaba.pictures.bricks.safewatermark;

import org.jetbrains.annotations.Nullable;

import unnamed.WaterMarkData;

public interface ISafeWaterMarkDataFetcher {

    /**
     * 获取给页面添加的水印数据源
     */
    @Nullable
    WaterMarkData fetchWaterMarkData();
}
