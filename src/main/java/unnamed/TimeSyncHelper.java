package unnamed;

import com.taobao.movie.shawshank.time.TimeSyncer;

/**
 * The server's current time in milliseconds (the device time corrected by the last sync).
 */
public final class TimeSyncHelper {

    private TimeSyncHelper() {
    }

    public static long getServerTime() {
        return TimeSyncer.getServerTime();
    }
}
