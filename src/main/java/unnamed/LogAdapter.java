/*
 * Routes update-library logging to Android's Log: errors are written at error level and debug
 * messages are dropped.
 */
package unnamed;

import com.taobao.update.adapter.Log;

public class LogAdapter implements Log {
    @Override
    public void error(String tag, String msg, Throwable... tr) {
        if(tr != null && tr.length > 0){
            // Only the first throwable is attached.
            android.util.Log.e(tag, msg, tr[0]);
        }else {
            android.util.Log.e(tag, msg);
        }
    }

    @Override
    public void debug(String tag, String msg) {
    }
}
