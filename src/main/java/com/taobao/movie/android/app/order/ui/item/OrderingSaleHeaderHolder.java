/*
 * Binds the header of the sale-goods section from a SaleItemVO, a mode and whether the full list
 * is already showing. Mode 1 gives a fixed title and a hint from endorseTitle, with no "all"
 * button. Other modes show an expiry hint, the module title or a fixed default, and an "all"
 * button. Tapping that button reports event 0 to the OrderEvent supplied at bind time.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.integration.order.model.SalePromotionModel;
import com.taobao.movie.android.trade.R;

public class OrderingSaleHeaderHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public TextView allBtnTv;
    public TextView allBtnTvArrow;
    public TextView tvHint;
    public TextView titleView;

    public OrderingSaleHeaderHolder(View view) {
        super(view);
        this.tvHint = (TextView) findViewById(R.id.tv_hint);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.allBtnTv = (TextView) findViewById(R.id.ordering_sale_title_all);
        this.allBtnTvArrow = (TextView) findViewById(R.id.ordering_sale_title_all_arrow);
    }

    public void renderData(SaleItemVO saleItemVO, int mode, final boolean showingAll, final OrderEvent orderEvent) {
        ISurgeon surgeon = $surgeonFlag;
        // When a dispatcher is set in $surgeonFlag and supports key "1", the call goes to it, and
        // the header is not bound here.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, saleItemVO, Integer.valueOf(mode), Boolean.valueOf(showingAll), orderEvent});
        } else if (saleItemVO == null) {
        } else {
            // Mode 1 makes tvHint visible with the endorse title, whatever an earlier bind left,
            // and returns early.
            if (mode == 1) {
                this.titleView.setText("已选小食和商品");
                this.tvHint.setVisibility(View.VISIBLE);
                this.tvHint.setText(saleItemVO.endorseTitle);
                this.allBtnTv.setVisibility(View.GONE);
                this.allBtnTvArrow.setVisibility(View.GONE);
                return;
            }
            // With no expireTimeDesc, the hint becomes INVISIBLE rather than GONE, so it still
            // takes its layout space; otherwise expireTimeDesc is filled into the
            // sale_goods_exchange_time_formater_v1 string resource.
            if (TextUtils.isEmpty(saleItemVO.expireTimeDesc)) {
                this.tvHint.setVisibility(View.INVISIBLE);
                this.tvHint.setText("");
            } else {
                this.tvHint.setVisibility(View.VISIBLE);
                this.tvHint.setText(this.itemView.getContext().getResources().getString(R.string.sale_goods_exchange_time_formater_v1, saleItemVO.expireTimeDesc));
            }
            SalePromotionModel salePromotionModel = saleItemVO.saleModule;
            // The module's own title is used when present; a missing saleModule or an empty title
            // falls back to the fixed default.
            if (salePromotionModel == null || TextUtils.isEmpty(salePromotionModel.title)) {
                this.titleView.setText("小食和商品");
            } else {
                this.titleView.setText(saleItemVO.saleModule.title);
            }
            // The button is hidden when the full list is already showing or when there are no more
            // items to open; for example, showingAll false with moreSaleItem null still hides it.
            if (showingAll || saleItemVO.moreSaleItem == null) {
                this.allBtnTv.setVisibility(View.GONE);
                this.allBtnTvArrow.setVisibility(View.GONE);
                return;
            }
            this.allBtnTv.setVisibility(View.VISIBLE);
            this.allBtnTvArrow.setVisibility(View.VISIBLE);
            this.allBtnTv.setText("全部小食");
            this.allBtnTv.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    } else {
                        // The tap hands event code 0 with no payload to the OrderEvent captured at
                        // bind time, and each bind that shows the button replaces this listener.
                        orderEvent.onEvent(0, null);
                    }
                }
            });
        }
    }
}
