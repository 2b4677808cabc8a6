package com.taobao.movie.android.app.common.activity;

import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

/** The answer to VideoPlayerActivity's play report (reportLocalData): nothing is shown either way. */
public class VideoReportListener extends MtopResultSimpleListener<Boolean> {
    public VideoReportListener(VideoPlayerActivity activity) {
    }
}
