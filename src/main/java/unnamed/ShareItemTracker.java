/*
 * Sends a share-page click event for an item, but only when the share manager's scene is 2. The
 * event carries the item id, or "0" when the id is null, together with the fixed title label
 * "item".
 */
package unnamed;

import com.alibaba.pictures.share.ShareManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class ShareItemTracker {
    private static transient ISurgeon $surgeonFlag;

    public static final void trackItemShare(@Nullable final Long l) {
        final ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{l});
        } else if (ShareManager.INSTANCE.getConfig().getShareScene() != 2) {
            // only tracked for share scene 2
        } else {
            // A LinkedHashMap keeps item_id ahead of titlelabel in iteration order.
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            String l2;
            if (l == null || (l2 = l.toString()) == null) {
                l2 = "0";
            }
            linkedHashMap.put("item_id", l2);
            linkedHashMap.put("titlelabel", "item");
            TrackingHelper.INSTANCE.clickWithSpm("page_share", "", "item_canlebtn", linkedHashMap);
        }
    }
}
