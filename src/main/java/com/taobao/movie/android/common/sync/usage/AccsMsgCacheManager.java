/*
 * Keeps the latest sync message for selected app ids when no live listener takes it, so a listener
 * that registers shortly after still gets it. cacheData stores one timestamped entry per app id,
 * and a newer message replaces an older one. deliverCachedData removes that entry and passes its
 * data to AccsSyncUsageImpl.dispatchPayload only when it is at most ten seconds old. Both methods
 * ignore any id outside cacheableAppIds.
 */
package com.taobao.movie.android.common.sync.usage;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.sync.model.AccsDataMo;

import java.util.HashMap;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccsMsgCacheManager {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final AccsMsgCacheManager instance = new AccsMsgCacheManager();
    @NotNull
    private static String[] cacheableAppIds = {"MEMBER_POINT"};
    @NotNull
    private static HashMap<String, CachedAccsDataMo> cache = new HashMap<>();

    /**
     * A message paired with the wall-clock time in milliseconds when it was cached.
     */
    public static final class CachedAccsDataMo {

        private static transient ISurgeon $surgeonFlag;
        @Nullable
        private Long timestamp;
        @Nullable
        private AccsDataMo data;

        @Nullable
        public final AccsDataMo getData() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "3") ? (AccsDataMo) surgeon.surgeon$dispatch("3", new Object[]{this}) : this.data;
        }

        @Nullable
        public final Long getTimestamp() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "1") ? (Long) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.timestamp;
        }

        public final void setData(@Nullable AccsDataMo accsDataMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, accsDataMo});
                return;
            }
            this.data = accsDataMo;
        }

        public final void setTimestamp(@Nullable Long l) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, l});
                return;
            }
            this.timestamp = l;
        }
    }

    private AccsMsgCacheManager() {
    }

    /**
     * Null or non-cacheable ids are ignored. A null message is still stored, but deliverCachedData
     * will never deliver it.
     */
    public final void cacheData(@Nullable String str, @Nullable AccsDataMo accsDataMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, str, accsDataMo});
        } else if (str != null && ArraysKt.contains(cacheableAppIds, str)) {
            CachedAccsDataMo cachedAccsDataMo = new CachedAccsDataMo();
            cachedAccsDataMo.setTimestamp(Long.valueOf(System.currentTimeMillis()));
            cachedAccsDataMo.setData(accsDataMo);
            cache.put(str, cachedAccsDataMo);
        }
    }

    public final void deliverCachedData(@Nullable AccsSyncUsageImpl accsSyncUsageImpl, @Nullable String str) {
        CachedAccsDataMo cached;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, accsSyncUsageImpl, str});
        } else if (accsSyncUsageImpl != null && str != null && ArraysKt.contains(cacheableAppIds, str)) {
            ISurgeon surgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon2, "6")) {
                cached = (CachedAccsDataMo) surgeon2.surgeon$dispatch("6", new Object[]{this, str});
            } else {
                // Removing the entry means each cached message is handed over at most once, and an
                // entry that is too old is discarded too.
                cached = cache.remove(str);
            }
            // cached messages are only delivered within 10 seconds
            if (!(cached == null || cached.getData() == null)) {
                Long timestamp = cached.getTimestamp();
                // Example: cached at 1000 ms, checked at 11000 ms gives 10000, which is delivered;
                // at 11001 ms it is dropped. A null timestamp counts as 0, so the entry is
                // effectively always too old.
                if (System.currentTimeMillis() - (timestamp != null ? timestamp.longValue() : 0L) <= 10000L) {
                    // If the callback is gone again by now, dispatchPayload caches the message
                    // afresh with a new timestamp.
                    accsSyncUsageImpl.dispatchPayload(cached.getData());
                }
            }
        }
    }
}
