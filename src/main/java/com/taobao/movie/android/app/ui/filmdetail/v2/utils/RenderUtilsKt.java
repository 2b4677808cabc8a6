/*
 * Picks a background selector drawable for a list item view from its ItemType. Top round cards,
 * bottom round cards and normal cards each get their own selector, while a null or any other type
 * falls back to item_round_selector.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.utils;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import org.jetbrains.annotations.Nullable;

final public class RenderUtilsKt {

    private static transient ISurgeon $surgeonFlag;

    //设置item样式背景
    public static final void setItemRoundBackground(@Nullable View view, @Nullable ItemType itemType) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{view, itemType});
            return;
        }
        if (view == null) {
            return;
        }
        // Handled before the switch, because switching on a null enum throws NullPointerException.
        if (itemType == null) {
            view.setBackgroundResource(R.drawable.item_round_selector);
            return;
        }
        switch (itemType) {
            case TOP_ROUND_CARD:
                view.setBackgroundResource(R.drawable.list_top_round_selector);
                break;
            case BOTTOM_ROUND_CARD:
                view.setBackgroundResource(R.drawable.list_bottom_round_selector);
                break;
            case NORMAL_CARD:
                view.setBackgroundResource(R.drawable.list_selector);
                break;
            // Any other ItemType constant gets the same default as null.
            default:
                view.setBackgroundResource(R.drawable.item_round_selector);
                break;
        }
    }
}
