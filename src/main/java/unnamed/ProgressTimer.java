package unnamed;

import com.taobao.movie.android.app.oscar.ui.smartvideo.IVideoInterfaces;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class ProgressTimer {
    private final BaseYoukuViewController playerController;
    private long segmentStartMillis;   // 当前播放段的起始时间戳
    private long totalPlayMillis;      // 已累计播放时长(ms)
    private long baseMillis;           // 当前播放段开始前的累计时长(ms)
    private IVideoInterfaces.OnUserPlayDurationUpdateListener durationListener;

    public ProgressTimer(BaseYoukuViewController playerController) {
        this.playerController = playerController;
    }

    /**
     * Saving the total so far means the next report adds only the time since this call. Example:
     * total 5000, report 2000 ms later gives 7000.
     */
    public void startTiming() {

        segmentStartMillis = System.currentTimeMillis();
        baseMillis = totalPlayMillis;
    }

    /**
     * 重新开始统计
     */
    public void restartTiming() {
        // Clears the totals first, so counting starts again from zero.
        resetTiming();
        startTiming();
    }

    public void resetTiming() {
        totalPlayMillis = 0L;
        baseMillis = 0L;
        segmentStartMillis = 0L;
    }

    public void setDurationUpdateListener(IVideoInterfaces.OnUserPlayDurationUpdateListener listener) {
        this.durationListener = listener;
    }


    /**
     * 上报当前播放时长
     */
    public void reportPlayDuration(int type) {
        if (playerController == null) {
            return;
        }

        // Nothing is computed while paused, so the reported total stays at its last value.
        if (!playerController.isPlaying()) {
            return;
        }

        long nowMillis;

        nowMillis = System.currentTimeMillis();
        totalPlayMillis = baseMillis + (nowMillis - segmentStartMillis);

        SmartVideoMo data = playerController.getData();
        if (durationListener != null) {
            // The int cast wraps once the total exceeds about 24.8 days of milliseconds.
            durationListener.onUserPlayDurationUpdate(data, (int) totalPlayMillis, type);
        }
    }

    /** Starts counting a play segment (on player start). */
    public void start() {
        startTiming();
    }

    /** The player stopped: the count starts again from zero. */
    public void stop() {
        resetTiming();
    }

    /** The same as stop(). */
    public void cancel() {
        resetTiming();
    }

    /** A switch into or out of full screen counts from zero again. */
    public void onFullScreenChange() {
        restartTiming();
    }

    public void addDurationListener(IVideoInterfaces.OnUserPlayDurationUpdateListener listener) {
        setDurationUpdateListener(listener);
    }

    /** Progress tick: reports the played time with the current position. */
    public void updatePosition(int position) {
        reportPlayDuration(position);
    }

    /** The same as updatePosition. */
    public void updateProgress(int position) {
        reportPlayDuration(position);
    }
}
