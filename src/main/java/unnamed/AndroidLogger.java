/*
 * Adapts the Logable interface to android.util.Log, passing tag, message and any throwable
 * straight to the platform logger; the class keeps no state, so one instance can be shared.
 */
package unnamed;

import android.util.Log;

import com.alibaba.gaiax.studio.third.socket.websocket.util.Logable;

public class AndroidLogger implements Logable {
    @Override
    public void d(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Log.wtf reports a condition that should never happen; depending on device settings the
     * platform may treat it as fatal and end the process.
     */
    @Override
    public void wtf(String tag, String message) {
        Log.wtf(tag, message);
    }

    @Override
    public void i(String tag, String message) {

    }

    @Override
    public void v(String tag, String message) {

    }

    @Override
    public void d(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    @Override
    public void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    @Override
    public void w(String tag, Throwable e) {

    }

    @Override
    public void wtf(String tag, Throwable throwable) {
        Log.wtf(tag, throwable);
    }

    @Override
    public void wtf(String tag, String message, Throwable throwable) {
        Log.wtf(tag, message, throwable);
    }

    @Override
    public void v(String tag, String message, Throwable e) {

    }

    @Override
    public void i(String tag, String message, Throwable e) {

    }
}
