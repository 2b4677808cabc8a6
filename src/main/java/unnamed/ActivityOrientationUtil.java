package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.view.Window;
import android.view.WindowManager;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DateStringUtil;

/**
 * Screen helpers of the video players and the splash page: orientation, full-screen windows,
 * and the duration of a video file.
 */
public class ActivityOrientationUtil {

    /** The duration read from a video file, in milliseconds. */
    public static class VideoMeta {
        public long durationMs;
    }

    public static boolean isLandscape(Activity activity) {
        return activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setOrientation(Activity activity, int orientation) {
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /** Lets the screen follow the device again. */
    public static void resetOrientation(Activity activity) {
        setOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    private static Window window(Context context) {
        return context instanceof Activity ? ((Activity) context).getWindow() : null;
    }

    /** Hides the status bar of the activity's window (no effect for other contexts). */
    public static void setFullScreenWindow(Context context) {
        Window window = window(context);
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Shows the status bar of the activity's window again. */
    public static void setNormalWindow(Context context) {
        Window window = window(context);
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** The window of a landscape (full-screen) player. */
    public static void applyLandscape(Context context) {
        setFullScreenWindow(context);
    }

    /** The window of a portrait player. */
    public static void applyPortrait(Context context) {
        setNormalWindow(context);
    }

    public static void afterEnterFullScreen(Activity activity) {
        setFullScreenWindow(activity);
    }

    public static void afterExitFullScreen(Activity activity) {
        setNormalWindow(activity);
    }

    /** Seconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String formatDuration(long seconds) {
        return DateStringUtil.formatDuration(seconds);
    }

    /** What follows the try-see tip of a long video: its try-see length (mm:ss); "" without one. */
    public static String buildTipSuffix(Context context, SmartVideoMo video) {
        return video == null || video.tryTime <= 0 ? "" : formatDuration(video.tryTime);
    }

    private static long readDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? -1 : Long.parseLong(value);
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The duration of a local video file, or null when it cannot be read. */
    public static VideoMeta readVideoMeta(String path) {
        long duration = readDurationMs(path);
        if (duration < 0) {
            return null;
        }
        VideoMeta meta = new VideoMeta();
        meta.durationMs = duration;
        return meta;
    }

    public static ElapsedTime getVideoDuration(String filePath) {
        long duration = readDurationMs(filePath);
        if (duration < 0) {
            return null;
        }
        ElapsedTime time = new ElapsedTime();
        time.elapsedMillis = duration;
        return time;
    }
}
