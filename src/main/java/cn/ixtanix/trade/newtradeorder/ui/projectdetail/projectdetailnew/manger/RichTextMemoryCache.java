/*
 * Process-wide memory cache that maps a string key to a list of converted rich-text items, each
 * list held through a soft reference so the collector may drop it under memory pressure. putItems
 * stores a list and getItems returns it while the reference is still alive. Both methods lock the
 * single INSTANCE, so concurrent callers share one consistent map.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RichTextMemoryCache {
    @NotNull
    public static final RichTextMemoryCache INSTANCE = new RichTextMemoryCache();
    private static transient ISurgeon $surgeonFlag = null;
    @NotNull
    private static final HashMap<String, SoftReference<ArrayList<HtmlParserManager.ConvertedItem>>> cache = new HashMap<>();

    private RichTextMemoryCache() {
    }

    /**
     * Returns null for a null or empty key, for a key never stored, and for a key whose list was
     * reclaimed, so callers must treat null as a miss and rebuild the list.
     */
    @Nullable
    public final synchronized ArrayList<HtmlParserManager.ConvertedItem> getItems(@Nullable String str) {
        ArrayList<HtmlParserManager.ConvertedItem> items;
        boolean z = false;
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            return (ArrayList) incrementalChange.surgeon$dispatch("2", new Object[]{this, str});
        } else if (str == null || str.length() == 0) {
            z = true;
        }
        if (z) {
            return null;
        }
        SoftReference<ArrayList<HtmlParserManager.ConvertedItem>> softReference2 = cache.get(str);
        if (softReference2 != null) {
            items = softReference2.get();
        } else {
            items = null;
        }
        return items;
    }

    /**
     * Silently ignores a null or empty key and a null or empty list, so an empty result is never
     * cached. Storing under an existing key replaces the old reference.
     */
    public final synchronized void putItems(@Nullable String str, @Nullable ArrayList<HtmlParserManager.ConvertedItem> arrayList) {
        boolean z;
        boolean z2 = false;
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "1")) {
            if (str == null || str.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                if (arrayList == null || arrayList.isEmpty()) {
                    z2 = true;
                }
                if (!z2) {
                    cache.put(str, new SoftReference<>(arrayList));
                }
            }
        } else {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, str, arrayList});
        }
    }
}
