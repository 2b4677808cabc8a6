/*
 * Timer task that ScanTouchListener schedules every second after a release. Once 3000 ms have
 * passed since the last move or release, it posts the hide runnable, cancels its timer and clears
 * the listener's timer field.
 */
package com.taobao.movie.android.common.scan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.TimerTask;

public class SeekBarHideTimerTask extends TimerTask {
    private static transient ISurgeon $surgeonFlag;
    final ScanTouchListener listener;

    SeekBarHideTimerTask(ScanTouchListener scanTouchListener) {
        this.listener = scanTouchListener;
    }

    @Override
    public void run() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // 手指抬起超过3秒后隐藏进度条并结束定时器
        if (System.currentTimeMillis() - ScanTouchListener.getLastTouchTime(this.listener) >= 3000L) {
            ScanTouchListener.hideSeekBarAfterDelay(this.listener, ScanTouchListener.getAnchorView(this.listener));
            ScanTouchListener.getTimer(this.listener).cancel();
            ScanTouchListener.clearTimer(this.listener, null);
        }
    }
}
