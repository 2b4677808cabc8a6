/*
 * Adapts the shared alert dialog for confirming a ticket refund: once the content view is built,
 * it relabels the two action buttons as cancel and confirm-refund, and it sets the spacing around
 * each body item according to its position.
 */
package com.taobao.movie.android.app.popdialog;

import android.graphics.Rect;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.dialog.MoNormalAlertDialog;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

public class RefundAlertDialog extends MoNormalAlertDialog {
    private static transient ISurgeon $surgeonFlag;

    @Override // com.taobao.movie.android.dialog.MoNormalAlertDialog
    public void onContentViewCreated() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onContentViewCreated();
        // Both buttons use a text size of 17; the first takes the subtitle colour and the second
        // the blue colour, and the trailing flag is false for the first and true for the second.
        setFirstActionBtnInfo(ResourceUtils.getString4(com.taobao.movie.android.home.R.string.tpp_cancel), ResourceUtils.getColor(R.color.color_tpp_primary_subtitle), 17.0f, false);
        setSecondActionBtnInfo(ResourceUtils.getString4(com.taobao.movie.android.home.R.string.confirm_refund_ticket), ResourceUtils.getColor(R.color.tpp_secondary_blue), 17.0f, true);
    }

    @Override // com.taobao.movie.android.dialog.MoNormalAlertDialog
    protected void onSetBodyItemOffset(Rect outRect, View child, int index, int totalCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, outRect, child, Integer.valueOf(index), Integer.valueOf(totalCount)});
        } else if (outRect != null) {
            // A single item has index 0 equal to totalCount - 1, so it gets the first-item spacing
            // rather than the last. Every item uses normalHorPadding from the base dialog on both
            // sides.
            if (index == 0) {
                outRect.set(this.normalHorPadding, DensityUtil4.dpToPx(7.0f), this.normalHorPadding, DensityUtil4.dpToPx(6.0f));
            } else if (index == totalCount - 1) {
                // The top inset here is 6 pixels, not converted from dp, while the bottom inset is
                // 15dp converted.
                outRect.set(this.normalHorPadding, 6, this.normalHorPadding, DensityUtil4.dpToPx(15.0f));
            } else {
                outRect.set(this.normalHorPadding, 0, this.normalHorPadding, DensityUtil4.dpToPx(6.0f));
            }
        }
    }
}
