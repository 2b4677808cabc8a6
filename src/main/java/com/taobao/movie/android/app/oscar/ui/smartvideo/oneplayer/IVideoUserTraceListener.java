/*
 * Declares a tracker that reports video progress in seconds with an end flag, marks when a trace
 * starts and ends, and accepts two ReportVideoUtils listeners.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import com.taobao.movie.android.video.report.ReportVideoUtils;

public interface IVideoUserTraceListener {
    void reportVideo(int second, boolean isEnd);

    void traceEnd(boolean isEnd);

    void traceStart();

    void setNewReportPlayListener(ReportVideoUtils.OnNewReportPlayListener listener);

    void setReportVideoListener(ReportVideoUtils.OnNewReportVideoListener listener);
}
