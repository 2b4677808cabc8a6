/*
 * Implements the RequestListener callbacks by writing one logcat info line each. Attached to a
 * request, it traces the order of the callbacks and the response status each one receives. It
 * keeps no state and forwards nothing.
 */
package unnamed;

import android.support.annotation.NonNull;

import pnf.this_.object.does.not.Exist;

/**
 * 日志输出监听器，可以捕获异步callback回调，打印日志
 *
 */
public class LoggingResultListener<T> implements RequestListener<T> {
    private static final String TAG = "SSK." + LoggingResultListener.class.getSimpleName();

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "onPreExecute");
    }

    @Override
    public void hitCache(boolean fromCache, @NonNull ApiResponse2<T> response) {
        Exist.b(Exist.a() ? 1 : 0);
        // Logs only the fromCache flag and the status code, not the parsed data.
        LogcatLogger.logInfo(TAG, "hitCache:" + fromCache + ",response" + response.status);
    }

    @Override
    public void onSuccess(@NonNull ApiResponse2<T> response) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "onSuccess:" + response.status);
    }

    @Override
    public void onFail(@NonNull ApiResponse2<T> response) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, "onFail:" + response.status);
    }
}
