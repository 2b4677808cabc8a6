/*
 * Static, thread-safe map from a URL to a timestamp. getTimestamp returns -1 for URLs never
 * stored.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class TimestampStore {
    private static ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>();

    public static long getTimestamp(String url){
        Long timestamp = timestamps.get(url);
        if(timestamp != null){
            return timestamp;
        }
        return -1;
    }

    public static void putTimestamp(String url, long timestamp){
        // Null URLs are skipped because ConcurrentHashMap rejects null keys.
        if(url != null){
            timestamps.put(url, timestamp);
        }
    }
}
