/*
 * Keeps show-related entries in one static map keyed by show id for the life of the process.
 * Entries are only added or replaced, never removed. get returns null for an unknown id, and put
 * overwrites any earlier entry for the same id.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionCache {
    private static transient ISurgeon $surgeonFlag;

    public static class LabelPair {

        public String label;
        public String value;

    }

    public static class CacheEntry {

        public String code;
        public String name;
        public String imageUrl;
        public List<LabelPair> labels;
        public String description;
        public String linkUrl;
        public boolean visible;
        public boolean selected;
        public boolean enabled;

    }

    /**
     * A plain HashMap shared by all callers, with no locking. A null entry can be stored, and a
     * read then looks the same as an absent one.
     */
    private static final Map<Long, SessionCache.CacheEntry> cache = new HashMap<>();

    @Nullable
    public static SessionCache.CacheEntry get(long showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SessionCache.CacheEntry) surgeon.surgeon$dispatch("1", new Object[]{showId});
        }
        return cache.get(showId);
    }

    public static void put(long showId, SessionCache.CacheEntry entry) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{showId, entry});
            return;
        }
        cache.put(showId, entry);
    }
}
