package android.taobao.windvane.util.log;

import android.util.Log;

/** The container's log lines to the Android log. */
public class AndroidLog {
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
