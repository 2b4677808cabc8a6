package unnamed;

import android.util.Log;

import com.taobao.android.AliLogInterface;

/**
 * Gives the app's log interface (PageLog takes it once): lines go to the Android log at their
 * level.
 */
public final class AliLogFactory {

    private static final AliLogInterface LOG = new AliLogInterface() {
        @Override
        public void logi(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void logw(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void loge(String tag, String msg) {
            Log.e(tag, msg);
        }
    };

    private AliLogFactory() {
    }

    public static AliLogInterface getLogInterface() {
        return LOG;
    }
}
