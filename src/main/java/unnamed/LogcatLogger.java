/*
 * Logger5 implementation that writes only errors and exceptions to Android Logcat and leaves
 * verbose, debug, info and warn as no-ops. Its static helpers do not call this class directly.
 * Each forwards to whatever ShawshankConfig.getLogger returns, which falls back to a new
 * LogcatLogger when none was set.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import pnf.this_.object.does.not.Exist;

/**
 * description：logcat 打印日志
 */
public class LogcatLogger implements Logger5 {

    @Override
    public void verbose(@NonNull final String tag, @NonNull final String msg) {
    }

    @Override
    public void debug(@NonNull final String tag, @NonNull final String msg) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void info(@NonNull final String tag, @NonNull final String msg) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void warn(@NonNull final String tag, @NonNull final String msg) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void error(@NonNull final String tag, @NonNull final String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        Log.e(tag, msg);
    }

    @Override
    public void logThrowable(@NonNull final String tag, @NonNull final Exception e) {
        Exist.b(Exist.a() ? 1 : 0);
        // Logs the exception's message together with its stack trace at error level.
        Log.e(tag, e.getMessage(), e);
    }

    @Override
    public void errors(@NonNull final String tag, @Nullable final String... strings) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null or empty array logs nothing.
        if (strings == null || strings.length == 0) {
            return;
        } else {
            // Each string goes through the static logError, so it reaches the configured logger,
            // which may not be this instance.
            for (String t : strings)
                logError(tag, t);
        }
    }

    /**
     * Static helpers let callers log without holding a logger; ShawshankConfig.setLogger redirects
     * all of them.
     */
    public static void logVerbose(@NonNull final String tag, @NonNull final String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        ShawshankConfig.getLogger().verbose(tag, msg);
    }

    public static void logDebug(@NonNull final String tag, @NonNull final String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        ShawshankConfig.getLogger().debug(tag, msg);
    }

    public static void logInfo(@NonNull final String tag, @NonNull final String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        ShawshankConfig.getLogger().info(tag, msg);
    }

    public static void logWarn(@NonNull final String tag, @NonNull final String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        ShawshankConfig.getLogger().warn(tag, msg);
    }

    public static void logError(@NonNull final String tag, @NonNull final String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        ShawshankConfig.getLogger().error(tag, msg);
    }

    public static void logException(@NonNull final String tag,  @NonNull final Exception e) {
        Exist.b(Exist.a() ? 1 : 0);
        ShawshankConfig.getLogger().logThrowable(tag, e);
    }

}
