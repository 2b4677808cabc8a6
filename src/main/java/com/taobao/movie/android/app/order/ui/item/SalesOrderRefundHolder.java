/*
 * Renders the refund-policy block of a sales order as two rows, each made of an icon-font label
 * and a notice text. renderData maps bizRefundable to the first row and autoRefundable to the
 * second. True shows the success glyph in positive green; false or null shows the failed glyph in
 * the assist colour. Each notice falls back to an empty string, so a reused view does not keep old
 * text.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class SalesOrderRefundHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private TextView descTV1;
    private TextView descTV2;
    private IconFontTextView labelTV1;
    private IconFontTextView labelTV2;

    public SalesOrderRefundHolder(View view) {
        super(view);
        this.descTV1 = view.findViewById(R.id.refund_desc_1);
        this.descTV2 = view.findViewById(R.id.refund_desc_2);
        this.labelTV1 = view.findViewById(R.id.refund_label_1);
        this.labelTV2 = view.findViewById(R.id.refund_label_2);
        // Gives the whole item a white background rounded by 9dp on two corners; this is set once
        // because renderData never changes it.
        ShapeBuilder.create().corners(0.0f, 0.0f, DensityUtil.dpToPxInt(9.0f), DensityUtil.dpToPxInt(9.0f)).solidColor(ResourceUtils.getColor(R.color.white)).into(view);
    }

    /**
     * A null order does nothing, so the previous content stays.
     */
    public void renderData(CinemaSalesOrderVO cinemaSalesOrderVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cinemaSalesOrderVO});
        } else if (cinemaSalesOrderVO != null) {
            // Null is treated like false: only an explicit TRUE selects the success glyph and
            // green colour.
            Boolean bool = cinemaSalesOrderVO.bizRefundable;
            if (bool != null && bool.booleanValue()) {
                this.labelTV1.setText(R.string.icon_font_success_90d);
                this.labelTV1.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_positive_green));
            } else {
                this.labelTV1.setText(R.string.icon_font_failed_90e);
                this.labelTV1.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            }
            if (!TextUtils.isEmpty(cinemaSalesOrderVO.bizRefundableNotice)) {
                this.descTV1.setText(cinemaSalesOrderVO.bizRefundableNotice);
            } else {
                this.descTV1.setText("");
            }
            Boolean bool2 = cinemaSalesOrderVO.autoRefundable;
            // Same rule as the first row, with the branches in the opposite order: null or false
            // gives the failed glyph.
            if (bool2 == null || !bool2.booleanValue()) {
                this.labelTV2.setText(R.string.icon_font_failed_90e);
                this.labelTV2.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            } else {
                this.labelTV2.setText(R.string.icon_font_success_90d);
                this.labelTV2.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_positive_green));
            }
            if (!TextUtils.isEmpty(cinemaSalesOrderVO.autoRefundableNotice)) {
                this.descTV2.setText(cinemaSalesOrderVO.autoRefundableNotice);
            } else {
                this.descTV2.setText("");
            }
        }
    }
}
