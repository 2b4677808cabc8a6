/*
 * Implements ShawshankSDKLogger by writing only errors to Android's Log.e and discarding verbose,
 * debug, info and warn output. The logger callbacks and the static helpers call back into
 * whichever logger ShawshankSDK holds, so when this class is the one installed, their output also
 * ends in Log.e.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLogger;

import mtopsdk.mtop.domain.MtopResponse;

public class ShawshankLoggerImpl implements ShawshankSDKLogger {

    /**
     * The static helpers go to whatever logger ShawshankSDK currently returns, which need not be
     * this instance.
     */
    public static void logDebug(@NonNull String tag, @NonNull String msg) {
        // When this class is the one installed, debug does nothing, so logDebug writes nothing.
        ShawshankSDK.getLogger().debug(tag, msg);
    }

    public static void logError(@NonNull String tag, @NonNull Exception exception) {
        ShawshankSDK.getLogger().error(tag, exception);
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
        // Formats the text as "apiName:<apiName>,<message>" and passes it to the installed
        // logger's error(String, String).
        ShawshankSDK.getLogger().error(tag, "apiName:" + apiName + "," + message);
    }

    @Override
    public void error(@NonNull String tag, @NonNull Exception message) {
        Log.e(tag, message.getMessage(), message);
    }

    @Override
    public void logger(@NonNull String tag, @NonNull String apiName, @NonNull MtopResponse mtopResponse) {
        // Only the api name is logged; mtopResponse itself is not read.
        ShawshankSDK.getLogger().error(tag, "apiName:" + apiName);
    }
}
