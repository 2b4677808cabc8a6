/*
 * Holds one process-wide map from string keys to parsed HTML item lists, each wrapped in a
 * SoftReference so the garbage collector may reclaim it under memory pressure. Reads and writes go
 * through the single instance and are synchronized on it, and both methods first check the
 * instrumentation hook.
 */
package unnamed;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps parsed HTML items per key, held through soft references.
 */
public final class ResultCache {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final ResultCache instance = new ResultCache();
    @NotNull
    private static final HashMap<String, SoftReference<ArrayList<HtmlParserManager.HtmlItem>>> cache = new HashMap<>();

    private ResultCache() {
    }

    @Nullable
    public final synchronized ArrayList<HtmlParserManager.HtmlItem> getCachedList(@Nullable String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ArrayList) surgeon.surgeon$dispatch("2", new Object[]{this, key});
        } else if (key == null || key.length() == 0) {
            return null;
        } else {
            ArrayList<HtmlParserManager.HtmlItem> arrayList = null;
            // Returns null for an unknown key or for a list the collector has already cleared, so
            // callers must treat null as a cache miss.
            SoftReference<ArrayList<HtmlParserManager.HtmlItem>> softReference = cache.get(key);
            if (softReference != null) {
                arrayList = softReference.get();
            }
            return arrayList;
        }
    }

    public final synchronized void putCachedList(@Nullable String key, @Nullable ArrayList<HtmlParserManager.HtmlItem> artifacts) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, key, artifacts});
            return;
        }
        // Null or empty keys and null or empty lists are not stored. A non-empty list replaces any
        // earlier entry for the same key, and the list object itself is stored rather than a copy.
        if (!(key == null || key.length() == 0)) {
            if (!(artifacts == null || artifacts.isEmpty())) {
                cache.put(key, new SoftReference<>(artifacts));
            }
        }
    }
}
