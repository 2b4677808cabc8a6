/*
 * Keeps the latest push payload for each allowed key for a short time, so a dispatcher that asks
 * later can still get it. store stamps the payload with the current time and keeps one entry per
 * key in a shared static map. fetch removes that entry and passes its data to the dispatcher only
 * if the data is non-null and at most 10000 ms old. Both calls ignore null keys and keys outside
 * the allowed list.
 */
package unnamed;

import com.taobao.movie.android.common.sync.model.AccsDataMo;

import java.util.HashMap;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccsDataCache {
    @NotNull
    public static final AccsDataCache INSTANCE;

    /**
     * Keys outside this list are dropped by both store and fetch; the static block sets it to a
     * single key.
     */
    private static String[] allowedKeys;

    private static HashMap<String, CacheEntry> entries;

    private AccsDataCache() {
    }

    public final void store(@Nullable String accsDataKey, @Nullable AccsDataMo accsDataMo) {
        if (accsDataKey != null && ArraysKt.contains(allowedKeys, accsDataKey)) {
            CacheEntry ent = new CacheEntry();
            ent.setTime(System.currentTimeMillis());
            ent.setData(accsDataMo);
            // A second store for the same key replaces the first; a null payload is stored, but
            // fetch will not deliver it.
            entries.put(accsDataKey, ent);
        }
    }

    public final void fetch(@Nullable SyncDispatcher dispatcher, @Nullable String accsDataKey) {
        boolean isValid = false;
        if (dispatcher != null && accsDataKey != null) {
            if (ArraysKt.contains(allowedKeys, accsDataKey)) {
                // Removing rather than reading means each stored payload is delivered at most
                // once; a stale entry is thrown away too.
                CacheEntry ent = entries.remove(accsDataKey);
                if (ent != null) {
                    AccsDataMo data = ent.getData();
                    if (data != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A missing time counts as 0, which makes the age huge, so the entry is
                        // rejected. An entry stored at 1000 ms passes a fetch at 11000 ms (10000 ≤
                        // 10000) and fails one at 11001 ms.
                        Long time = ent.getTime();
                        // 缓存数据10秒内有效
                        if (currentTimeMillis - (time != null ? time.longValue() : 0) <= 10000) {
                            isValid = true;
                        }
                    }
                    CacheEntry validEntry = isValid ? ent : null;
                    if (validEntry != null) {
                        dispatcher.onAccsData(validEntry.getData());
                    }
                }
            }
        }
    }

    static {
        AccsDataCache accsDataCache = new AccsDataCache();
        INSTANCE = accsDataCache;

        allowedKeys = new String[]{"MEMBER_POINT"};

        entries = new HashMap<>();
    }

    public static final class CacheEntry {
        @Nullable
        private Long time;
        @Nullable
        private AccsDataMo data;

        @Nullable
        public final AccsDataMo getData() {
            return this.data;
        }

        @Nullable
        public final Long getTime() {
            return this.time;
        }

        public final void setData(@Nullable AccsDataMo accsDataMo) {
            this.data = accsDataMo;
        }

        public final void setTime(@Nullable Long l) {
            this.time = l;
        }
    }
}
