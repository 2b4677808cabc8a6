/*
 * Holds one cached value with its timestamp, type, tag and key, plus flags and times, and defines
 * when two entries count as the same. Two entries are equal when they share a non-empty key or the
 * same non-zero itemId. Both overridden methods first ask InstrumentAPI whether their hook id is
 * supported and, if so, return the dispatcher's result instead of running the body.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CacheEntry<T> {

    public CacheEntry() {
    }

    /**
     * The five-argument constructor sets enabled, priority and dirty explicitly, while selected,
     * createTime, updateTime, itemId and sortKey keep their field initial values.
     */
    public CacheEntry(T data, long timestamp, int type, String tag, String key) {
        this.timestamp = timestamp;
        this.type = type;
        this.tag = tag;
        this.key = key;
        this.data = data;
        this.enabled = false;
        this.priority = 0;
        this.dirty = false;
    }

    private static transient ISurgeon $surgeonFlag;

    public boolean enabled;
    public int priority;
    public T data;
    public long timestamp;
    public String tag;
    public int type;
    public boolean dirty;
    public String key = "";
    public boolean selected;
    public long createTime = 0;
    public long updateTime = 0;
    public long itemId = 0;
    /**
     * sortKey starts as a boxed zero, parsed from the string "0".
     */
    public Long sortKey = Long.valueOf("0");

    @Override
    public int hashCode() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        // Equality can rest on key or on itemId alone, so only a constant hash stays consistent.
        return 0;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, otherObj});
        }
        if (this == otherObj) {
            return true;
        } else if (otherObj instanceof CacheEntry) {
            CacheEntry<?> otherEntry = (CacheEntry<?>) otherObj;
            // Example: keys "a" and "a" make two entries equal whatever their itemIds are. An
            // empty or null key on this side falls through to the itemId test, where 0 counts as
            // unset and never matches.
            if (!TextUtils.isEmpty(key) && key.equals(otherEntry.key)) {
                return true;
            } else {
                return itemId != 0 && itemId == otherEntry.itemId;
            }
        } else {
            return false;
        }
    }

}
