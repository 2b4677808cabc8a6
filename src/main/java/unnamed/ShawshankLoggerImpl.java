package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.sdk.ShawshankSDKLogger;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Verbose, debug, info and warn discard their messages; only the error overloads write to Logcat.
 */
public class ShawshankLoggerImpl implements ShawshankSDKLogger {

    /**
     * The static helpers go to whatever logger ShawshankSdk currently returns, which need not be
     * this instance.
     */
    public static void logDebug(@NonNull String tag, @NonNull String msg) {
        ShawshankSdk.getLogger().debug(tag, msg);
    }

    public static void logError(@NonNull String tag, @NonNull Exception exception) {
        ShawshankSdk.getLogger().error(tag, exception);
    }

    @Override
    public void verbose(@NonNull String tag, @NonNull String message) {

    }

    @Override
    public void debug(@NonNull String tag, @NonNull String message) {

    }

    @Override
    public void info(@NonNull String tag, @NonNull String message) {

    }

    @Override
    public void warn(@NonNull String tag, @NonNull String message) {

    }

    @Override
    public void error(@NonNull String tag, @NonNull String message) {
        Log.e(tag, message);
    }

    @Override
    public void logger(@NonNull String tag, @NonNull String apiName, @NonNull String message) {
        // Forwarded at error level as "apiName:<apiName>,<message>", e.g. "apiName:query,timeout".
        ShawshankSdk.getLogger().error(tag, "apiName:" + apiName + "," + message);
    }

    @Override
    public void error(@NonNull String tag, @NonNull Exception message) {
        Log.e(tag, message.getMessage(), message);
    }

    @Override
    public void logger(@NonNull String tag, @NonNull String apiName, @NonNull MtopResponse mtopResponse) {
        // Only the api name is logged; the response contents are dropped.
        ShawshankSdk.getLogger().error(tag, "apiName:" + apiName);
    }
}
