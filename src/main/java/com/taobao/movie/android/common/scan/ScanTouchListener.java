/*
 * Turns vertical drags on a view into camera zoom. A press records the start point and current
 * progress and shows the seek bar's container. Moves turn the offset, taken as a fraction of the
 * anchor view's height, into a new progress that goes both to the seek bar and to the scan
 * service. A release or cancel stamps the time and starts a one-second Timer, if none is running,
 * whose task hides the container after three idle seconds. The anchor height and maximum zoom are
 * read once and cached.
 */
package com.taobao.movie.android.common.scan;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.bqcscanservice.MPaasScanService;

import java.util.Timer;

import unnamed.DebugLogger5;
import unnamed.Logger4;

public class ScanTouchListener implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;

    private MPaasScanService scanService;
    private View anchorView;
    private CustomSeekBar seekBar;
    private int touchDownY;
    private Timer timer;

    private long lastTouchTime;

    private int progressAtDown;


    /**
     * The seek bar must already sit in a View parent here, because that parent is hidden at once
     * and later shown on each press.
     */
    public ScanTouchListener(MPaasScanService scanService, View anchorView, CustomSeekBar seekBar) {
        this.scanService = scanService;
        this.anchorView = anchorView;
        this.seekBar = seekBar;
        ((View) seekBar.getParent()).setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v, event});
        }
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DebugLogger5.log("ACTION_DOWN:",y,"ScanTouchListener");
                // Offsets during the drag are measured from this point and applied to the progress
                // saved here, so each gesture changes zoom relative to where it started.
                touchDownY = y;
                progressAtDown = seekBar.getProgress();
                ((View) seekBar.getParent()).setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_MOVE:
                DebugLogger5.log("ACTION_MOVE:",y,"ScanTouchListener");
                int offsetY = y - touchDownY;
                changeZoom(offsetY);
                // Stamping on moves as well as on release keeps a running hide timer from firing
                // during a new drag.
                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger4.debug("ScanTouchListener","ACTION_UP:"+y);
                lastTouchTime = System.currentTimeMillis();
                ISurgeon timerSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(timerSurgeon, "5")) {
                    timerSurgeon.surgeon$dispatch("5", new Object[]{this});
                } else if (timer == null) {
                    timer = new Timer();
                    // The task runs on the Timer's own thread, first at once and then every 1000
                    // ms.
                    timer.schedule(new SeekBarHideTimerTask(this), 0, 1000);
                }
                break;
        }

        // Consuming every event, including the down, keeps the following move and up events coming
        // to this listener.
        return true;
    }

    private Integer cachedHeight;

    private Integer getHeight(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // The anchor height is read on the first call only and reused for all later gestures.
        if(cachedHeight == null){
            cachedHeight = anchorView.getHeight();
        }
        return cachedHeight;
    }
    private Integer cachedMaxZoom;
    private Integer getMaxZoom(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // The service's maximum zoom is queried once and then served from the cache.
        if(cachedMaxZoom == null){
            int maxZoom = scanService.getMaxZoom();
            cachedMaxZoom = maxZoom;
        }
        return cachedMaxZoom;
    }
    /**
     * 手指上下滑动改变进度条记录并且设置给相机
     *
     * @param offsetY down到现在的偏移
     */
    private void changeZoom(int offsetY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, offsetY});
            return;
        }
        // Example: height 1000, progressAtDown 50 and a 200 px upward drag (offsetY -200) give
        // zoomCurrent -0.2 and progress 50 + 20 = 70; dragging down lowers progress, and results
        // are clamped to 0 through 100.
        float zoomCurrent = offsetY / (float) getHeight();
        Logger4.debug("ScanTouchListener","offsetY:"+offsetY);
        Logger4.debug("ScanTouchListener","zoomCurrent:"+zoomCurrent);
        int progress = (int) (progressAtDown - zoomCurrent * 100);
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        setSeekBarProgress(progress);
    }

    private void setSeekBarProgress(int progress) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, progress});
            return;
        }
        // While scanning is disabled the new progress is dropped, and neither the bar nor the
        // camera changes.
        if (seekBar != null && scanService!= null && scanService.isScanEnable()) {
            seekBar.setProgress(progress);
            float zoomRatio = (float) progress / 100;
            // Progress is a percentage of the maximum zoom; for example, progress 70 with a
            // maximum of 60 gives (int)(0.7 * 60) = 42.
            int realZoom = (int) (zoomRatio * getMaxZoom());
            scanService.setZoomAbsoluteRatio(realZoom);
        }
    }

    /**
     * 设置seekbar延迟隐藏
     *
     * @param view 用于post隐藏任务的View
     */
    static void hideSeekBarAfterDelay(ScanTouchListener listener, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{listener, view});
        } else {
            // Posting through the view moves the visibility change from the Timer thread onto the
            // view's UI thread; the delay is zero.
            view.postDelayed(new SeekBarHideRunnable(listener), 0);
        }
    }

    /**
     * These package-level static accessors give the hide tasks access to the listener's private
     * fields.
     */
    static CustomSeekBar getSeekBar(ScanTouchListener listener) {
        return listener.seekBar;
    }

    static View getAnchorView(ScanTouchListener listener) {
        return listener.anchorView;
    }

    static Timer getTimer(ScanTouchListener listener) {
        return listener.timer;
    }

    static long getLastTouchTime(ScanTouchListener listener) {
        return listener.lastTouchTime;
    }

    /**
     * The timer argument is not used; the field is always set to null, so the next release
     * schedules a fresh timer.
     */
    static void clearTimer(ScanTouchListener listener, Timer timer) {
        listener.timer = null;
    }
}
