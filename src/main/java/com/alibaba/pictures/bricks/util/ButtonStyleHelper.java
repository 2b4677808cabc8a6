/*
 * Styles a sale button TextView from a BtnBgStyle. The text size is 11dp in pioneer style and 12dp
 * otherwise, and the background drawable is chosen by both the style and the pioneer flag. A null
 * view or style leaves the view untouched.
 */
package com.alibaba.pictures.bricks.util;

import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ButtonStyleHelper {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final ButtonStyleHelper instance = new ButtonStyleHelper();

    private ButtonStyleHelper() {
    }

    public final void applyStyle(@Nullable TextView view, @Nullable BtnBgStyle style) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view, style});
            return;
        }
        if (style != null && view != null) {
            // Read once per call, so the text size and the background always agree on the same
            // style flag.
            boolean isPioneer = ExtensionsKt.isPioneerStyle();
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isPioneer ? 11 : 12);
            // PRE_BOOK, BUY_NOW and OUT_OF_STOCK share the buy-now background; any value not
            // listed falls back to the generic buy button drawable.
            switch (style) {
                case PRE_BOOK:
                case BUY_NOW:
                case OUT_OF_STOCK:
                    view.setBackgroundResource(isPioneer ? R.drawable.bricks_bg_project_item_buy_now_pioneer : R.drawable.bricks_bg_project_item_buy_now);
                    break;
                case PRE_SALE:
                    view.setBackgroundResource(isPioneer ? R.drawable.bricks_bg_project_item_pre_sale_pioneer : R.drawable.bricks_bg_project_item_pre_sale);
                    break;
                case SALE_OUT:
                    view.setBackgroundResource(isPioneer ? R.drawable.bricks_bg_pioneer_project_item_sale_out_pioneer : R.drawable.bricks_bg_pioneer_project_item_sale_out);
                    break;
                default:
                    view.setBackgroundResource(isPioneer ? R.drawable.bricks_bg_pioneer_project_item_buy_btn_pioneer : R.drawable.bricks_bg_pioneer_project_item_buy_btn);
            }
        }
    }
}
