/*
 * Installs itself as the process-wide default uncaught-exception handler and remembers whichever
 * handler was there before. Each uncaught exception is logged first. It is then passed on to that
 * previous handler only in debug builds or when the current thread is named "main"; in release
 * builds, exceptions on other threads stop here.
 */
package com.taobao.movie.android.sdk.infrastructure.exception;

import com.pnf.dex2jar0;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;

public class MovieFrameworkExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static MovieFrameworkExceptionHandler instance;
    private Thread.UncaughtExceptionHandler previousHandler;

    private MovieFrameworkExceptionHandler() {
        super();
    }

    public static MovieFrameworkExceptionHandler getInstance() {
        if (instance == null) {
            instance = new MovieFrameworkExceptionHandler();
        }
        return instance;
    }

    public void register() {
        // Skipping registration when this handler is already installed keeps previousHandler from
        // pointing at itself, which would make dispatch call itself endlessly.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof MovieFrameworkExceptionHandler)) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    private void dispatchException(Thread ex, Throwable throwable) {
        // When there was no earlier handler, the exception ends after logging.
        if (previousHandler != null) {
            previousHandler.uncaughtException(ex, throwable);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        LogUtil.logStackTrace(e);
        if (MovieAppInfo.getInstance().isDebug()) {
            dispatchException(t, e);
        } else {
            // The name checked is that of the current thread, compared case-insensitively with
            // "main".
            if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
                dispatchException(t, e);
            }
        }

    }
}
