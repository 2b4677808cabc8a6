/*
 * Key-value pair stamped with its creation time in milliseconds and ordered oldest first by that
 * time.
 */
package unnamed;

import android.support.annotation.NonNull;

public class TimestampedEntry implements Comparable {
    public String key;
    public String value;
    public long timestamp;

    protected TimestampedEntry(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
        timestamp = System.currentTimeMillis();
    }

    @Override
    public int compareTo(Object another) {
        // Raw Comparable: any argument that is not a TimestampedEntry throws ClassCastException.
        return compareByTimestamp((TimestampedEntry) another);
    }

    public int compareByTimestamp(@NonNull TimestampedEntry another) {
        // Compares with conditions instead of subtracting, so large gaps cannot overflow an int.
        // Two entries made in the same millisecond compare as 0.
        return timestamp > another.timestamp ? 1 : (timestamp < another.timestamp
                ? -1
                : 0);
    }
}
