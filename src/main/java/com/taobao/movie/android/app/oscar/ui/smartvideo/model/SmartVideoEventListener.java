/*
 * Callbacks an implementer receives about video playback: progress as current position and total
 * duration, prepared, complete, play and pause notices, a ReportPlayMo play report,
 * SmartVideoUType changes and MVBaseUIStateHolder.UIState changes.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.MVBaseUIStateHolder;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.video.model.SmartVideoUType;

/**
 * smartVideo event listener
 *
 */
public interface SmartVideoEventListener {
    public void onProgressChanged(int current, int duration);

    public void onPrepared();

    public void onComplete();

    public void onPlay();

    public void onPause();

    public void onReportPlay(ReportPlayMo report);

    public void onTypeChanged(SmartVideoUType type);

    public void onUIStateChanged(MVBaseUIStateHolder.UIState state);
}
