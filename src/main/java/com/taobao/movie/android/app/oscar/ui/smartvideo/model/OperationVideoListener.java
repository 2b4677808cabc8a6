/*
 * Single callback that takes one ReportVideoUtils.VideoReportData per report.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

import com.taobao.movie.android.video.report.ReportVideoUtils;

public interface OperationVideoListener {
    void onReportVideoNew(ReportVideoUtils.VideoReportData videoReportData);
}
