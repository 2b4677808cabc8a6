/*
 * Callbacks a video fragment uses to report views, plays and new-style report data, to forward UI
 * events with the item position, and to ask its host for a comment id and whether to show the
 * comment view at once.
 */
package com.taobao.movie.android.video.interfaz;

import android.view.View;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.report.ReportVideoUtils;

public interface IFragmentPlayListener {
    public static final int TYPE_VERTICAL_VIDEO_EXPOSURE = 1;

    void onReportView(ReportPlayMo reportPlayMo, int type);

    void onReportPlay(ReportPlayMo reportPlayMo, int type);

    /**
     * videoMo is nullable, so implementers must check it before reading it.
     */
    void onEventListener(int type, View view, @Nullable SmartVideoMo videoMo, int position, String monitorOffset);

    void onReportVideoNew(ReportVideoUtils.VideoReportData videoReportData);

    String getMsgCommentId();

    boolean shouldShowCommentViewmmediate();
}
