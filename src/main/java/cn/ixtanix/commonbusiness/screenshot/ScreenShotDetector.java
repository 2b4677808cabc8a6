package cn.ixtanix.commonbusiness.screenshot;

import android.app.Activity;

/**
 * The one screenshot detector of the process. isActive is true while the screenshot float
 * (ScreenFloatActivity) is started and not destroyed; the callback, when one is set, opens the
 * feedback for a screenshot. A page may pause it, turn off its default handling (the float) and
 * set a listener of its own for the screenshots taken while it shows.
 */
public class ScreenShotDetector {
    private static final ScreenShotDetector DETECTOR = new ScreenShotDetector();

    public boolean isActive;
    private FeedbackCallback callback;

    /** Opens the feedback page for the screenshot described by the bean. */
    public interface FeedbackCallback {
        void onFeedbackClick(ScreenShotBean shotBean, Activity activity);
    }

    /** Told of a screenshot (its path) taken over the activity. */
    public interface IScreenShotExtraListener {
        void onDetected(String path, Activity activity);
    }

    private boolean paused;
    private boolean defaultHandling = true;
    private IScreenShotExtraListener listener;

    public static ScreenShotDetector getDetector() {
        return DETECTOR;
    }

    public static ScreenShotDetector getInstance() {
        return DETECTOR;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setDefaultHandling(boolean defaultHandling) {
        this.defaultHandling = defaultHandling;
    }

    public void setListener(IScreenShotExtraListener listener) {
        this.listener = listener;
    }

    public FeedbackCallback getCallback() {
        return callback;
    }

    public void setCallback(FeedbackCallback callback) {
        this.callback = callback;
    }
}
