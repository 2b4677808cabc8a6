package com.alibaba.pictures.bricks.safewatermark;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * 水印图加载
 */
public interface IWaterMarkLoader {

    /**
     * 判断当前业务是否已经有缓存
     */
    boolean isCache(@NotNull String bizCode);

    /**
     * 判断当前业务的数据是否从缓存中拿到且为有效数据
     */
    boolean isLocalDataValid(@NotNull String bizCode);

    /**
     * 加载水印图
     */
    void load(@NotNull String bizCode, @NotNull Function2<? super String,? super Bitmap,Unit> callBack);
}
