/*
 * Shows the contact-phone row of an ordering page from a UserPhoneVO: a label, the phone number or
 * a placeholder, and an arrow that appears only when the phone can be changed. Tapping the row
 * sends code 18 to the OrderEvent, but only if judgeCanModifyPhone() allows it at the moment of
 * the tap.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.UserPhoneVO;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class OrderingPhoneHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private View arrow;
    private TextView phoneDescView;
    private TextView phoneValueView;

    public OrderingPhoneHolder(View view) {
        super(view);
        this.phoneDescView = view.findViewById(R.id.ordering_phone_desc);
        this.phoneValueView = view.findViewById(R.id.ordering_phone);
        this.arrow = view.findViewById(R.id.block_presalecode_select_area_arrow);
        // Gives the whole row a white background with a radius of 9 on every corner, each value
        // converted by DensityUtil4.toPx.
        ShapeBuilder.create().cornerRadius(DensityUtil4.toPx(9.0f), DensityUtil4.toPx(9.0f), DensityUtil4.toPx(9.0f), DensityUtil4.toPx(9.0f)).solidColor(ResourceUtils.getColor(R.color.white)).background(view);
    }

    public void renderData(final UserPhoneVO userPhoneVO, final OrderEvent orderEvent) {
        ISurgeon surgeon = $surgeonFlag;
        // A supporting surgeon takes over the call with this holder and both arguments.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, userPhoneVO, orderEvent});
        } else if (userPhoneVO != null) {
            View view = this.arrow;
            // findViewById returns null when the layout has no such view, and in that case the
            // arrow handling is skipped.
            if (view != null) {
                if (userPhoneVO.judgeCanModifyPhone()) {
                    this.arrow.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the arrow's space, so the phone text stays in place whether
                    // or not the phone can be changed.
                    view.setVisibility(View.INVISIBLE);
                }
            }
            if (!TextUtils.isEmpty(userPhoneVO.title)) {
                this.phoneDescView.setText(userPhoneVO.title);
                this.phoneDescView.setVisibility(View.VISIBLE);
            } else {
                // An empty title clears the old label and takes the view out of the layout
                // entirely.
                this.phoneDescView.setText("");
                this.phoneDescView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userPhoneVO.phone)) {
                this.phoneValueView.setText(userPhoneVO.phone);
            } else {
                this.phoneValueView.setText("请填写手机号");
            }
            this.itemView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    // The permission is checked again at tap time on the captured UserPhoneVO, so
                    // a hidden arrow and an inactive click stay in step.
                    if (orderEvent != null && userPhoneVO.judgeCanModifyPhone()) {
                        orderEvent.onEvent(18, null);
                    }
                }
            });
        }
    }
}
