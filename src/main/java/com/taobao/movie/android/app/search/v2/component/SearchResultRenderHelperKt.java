/*
 * Chooses the selector drawable used as a search-result item's background from its ResultItemType.
 */
package com.taobao.movie.android.app.search.v2.component;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType;
import com.taobao.movie.android.trade.R;

import org.jetbrains.annotations.Nullable;

public final class SearchResultRenderHelperKt {
    private static transient ISurgeon $surgeonFlag;

    public static final void applyItemBackground(@Nullable View view, @Nullable ResultItemType itemType) {
        // With key "1" supported, surgeon$dispatch handles the call and no background is set here.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{view, itemType});
        } else if (view != null) {
            // A null view does nothing, and a null type falls back to the same item_round_selector
            // as the default branch, so only TOP_ROUND_CARD, BOTTOM_ROUND_CARD and NORMAL_CARD get
            // other drawables.
            if (itemType == null) {
                view.setBackgroundResource(R.drawable.item_round_selector);
                return;
            }
            switch (itemType) {
                case TOP_ROUND_CARD:
                    view.setBackgroundResource(R.drawable.list_top_round_selector);
                    return;
                case BOTTOM_ROUND_CARD:
                    view.setBackgroundResource(R.drawable.list_bottom_round_selector);
                    return;
                case NORMAL_CARD:
                    view.setBackgroundResource(R.drawable.list_selector);
                    return;
                default:
                    view.setBackgroundResource(R.drawable.item_round_selector);
                    return;
            }
        }
    }
}
