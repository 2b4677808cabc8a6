package unnamed;

import android.util.Log;

import com.alibaba.pictures.cornerstone.protocol.ILogger;

/**
 * The logger LoggerDelegate uses until the app installs its own: android.util.Log, with the tag
 * "Cornerstone" for untagged messages.
 */
public class DefaultLogger implements ILogger {
    private static final String TAG = "Cornerstone";

    @Override
    public void d(String msg) {
        d(TAG, msg);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void e(String msg) {
        e(TAG, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    @Override
    public void w(String msg) {
        w(TAG, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
