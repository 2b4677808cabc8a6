/*
 * Lets a fragment accept extra views, with a separate entry point for video-playing views.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface FragmentViewMuti {
    /**
     * 普通view
     */
    void addView(@Nullable View view);

    /**
     * 播放视频专用接口
     */
    void addVideoView(@Nullable View view);
}
