/*
 * Sends one click event to the share tracker for an item, labelled "item" and keyed by its id, but
 * only while the share manager reports mode 2.
 */
package com.alibaba.pictures.share.common.util;

import com.alibaba.pictures.share.ShareManager;
import com.alibaba.pictures.share.common.share.ShareUT;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class DogCatUtil {
    private static transient ISurgeon $surgeonFlag;

    public static final void reportItemShare(@Nullable Long itemId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{itemId});
            return;
        }
        // Any other mode returns before the map is built, so nothing is tracked.
        int e = ShareManager.Companion.getInstance().getMode();
        if (e != 2) {
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        // A null id is recorded as "0".
        map.put("item_id", itemId != null ? itemId.toString() : "0");
        map.put("titlelabel", "item");
        ShareUT.Companion.trackClick("page_share", "", "item_canlebtn", map);
    }

}
