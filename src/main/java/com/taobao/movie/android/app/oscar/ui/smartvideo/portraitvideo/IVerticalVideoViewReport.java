/*
 * Reporting contract for a vertical video view. One call reports a play with its reason and a mark
 * flag, and the other reports visibility with a view code and its own mark flag.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;

public interface IVerticalVideoViewReport {
    /**
     * 上报视频播放
     */
    public void videoViewReportPlay(ReportPlayMo.ReportReason reason, boolean mark);
    /**
     * 上报视频可视
     */
    public void videoViewReportView(int viewCode,boolean viewCodeMark);

}
