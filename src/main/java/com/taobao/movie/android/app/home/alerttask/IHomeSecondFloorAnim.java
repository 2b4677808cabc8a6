/*
 * Single callback that shows animated tips for a banner, which may be null.
 */
package com.taobao.movie.android.app.home.alerttask;

import com.taobao.movie.android.integration.oscar.model.BannerMo;

import org.jetbrains.annotations.Nullable;

public interface IHomeSecondFloorAnim {
    void showAnimTips(@Nullable BannerMo bannerMo);
}
