/*
 * Measures how long the user has watched, in milliseconds of wall-clock time across play segments,
 * and passes the running total to a listener. resume marks the start of a segment and snapshots
 * the total so far into baseDuration. Each updateDuration call made while the controller reports
 * playing recomputes the total as base plus time since the start. reset zeroes everything and
 * restart does reset then resume. updateDuration expects resume or restart to have set startTime
 * first.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.IVideoInterfaces;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class UserPlayDurationHelper {
    private transient static ISurgeon $surgeonFlag;
    private final BaseYoukuViewController viewController;
    /**
     * Wall-clock start of the current segment; 0 means no segment has started.
     */
    private long startTime = 0;
    /**
     * Total from earlier segments, frozen when resume is called.
     */
    private long baseDuration = 0;
    private long accumulatedDuration = 0;
    private IVideoInterfaces.OnUserPlayDurationUpdateListener listener;

    public UserPlayDurationHelper(BaseYoukuViewController viewController) {
        this.viewController = viewController;
    }

    public void resume() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            this.startTime = System.currentTimeMillis();
            // Later updates add to this snapshot. For example, 5000 ms already counted plus an
            // update 2000 ms after resume gives 7000.
            this.baseDuration = this.accumulatedDuration;
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this});
    }

    public void restart() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            reset();
            resume();
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this});
    }

    public void reset() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            this.accumulatedDuration = 0;
            this.baseDuration = 0;
            this.startTime = 0;
            return;
        }
        iSurgeon.surgeon$dispatch("4", new Object[]{this});
    }

    public void setListener(IVideoInterfaces.OnUserPlayDurationUpdateListener listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            this.listener = listener;
            return;
        }
        iSurgeon.surgeon$dispatch("5", new Object[]{this, listener});
    }

    public void updateDuration(int playState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            if (this.viewController != null && this.viewController.isPlaying()) {
                // The total is recomputed rather than incremented, so repeated calls within one
                // segment do not add time twice.
                this.accumulatedDuration = this.baseDuration + (System.currentTimeMillis() - this.startTime);
                SmartVideoMo data = this.viewController.getData();
                if (this.listener != null) {
                    // The total is narrowed to int and sent with the caller's playState; with no
                    // listener set the total is still kept.
                    this.listener.onUserPlayDurationUpdate(data, (int) this.accumulatedDuration, playState);
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(playState)});
        }
    }
}
