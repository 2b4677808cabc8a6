/*
 * Extends the alpha-movie controller contract with a container to draw into, banner data, an
 * explicit show step, a classify code and a width-change hook.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo;

import android.widget.FrameLayout;

import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.video.alphavideo.IAlphaMovieController;

/**
 * 封装透明视频以及 常规视频，统一的展示接口
 *
 */
public interface ITVideo extends IAlphaMovieController {

    int classify();

    void onResponsiveLayout(int width);

    @Override
    void setData(BannerMo banner);

    void setViewGroup(FrameLayout container);

    void show();

}
