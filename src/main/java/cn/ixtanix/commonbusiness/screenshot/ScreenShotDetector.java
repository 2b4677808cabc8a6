package cn.ixtanix.commonbusiness.screenshot;

import android.app.Activity;

/**
 * The one screenshot detector of the process. isActive is true while the screenshot float
 * (ScreenFloatActivity) is started and not destroyed; the callback, when one is set, opens the
 * feedback for a screenshot.
 */
public class ScreenShotDetector {
    private static final ScreenShotDetector DETECTOR = new ScreenShotDetector();

    public boolean isActive;
    private FeedbackCallback callback;

    /** Opens the feedback page for the screenshot described by the bean. */
    public interface FeedbackCallback {
        void onFeedbackClick(ScreenShotBean shotBean, Activity activity);
    }

    public static ScreenShotDetector getDetector() {
        return DETECTOR;
    }

    public FeedbackCallback getCallback() {
        return callback;
    }

    public void setCallback(FeedbackCallback callback) {
        this.callback = callback;
    }
}
