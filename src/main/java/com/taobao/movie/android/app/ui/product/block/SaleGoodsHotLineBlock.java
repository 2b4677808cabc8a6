/*
 * Shows a hotline block with two tappable areas and turns taps on them into events. setupView
 * looks up both areas, onBind registers this block as their click listener, and onClick maps the
 * tapped view's id to an event code passed to onEvent. Like the other blocks, each method first
 * offers its call to the static $surgeonFlag dispatch hook.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import unnamed.ViewBlock;

public class SaleGoodsHotLineBlock extends ViewBlock implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Both area views are looked up in setupView and are null before it; onBind calls methods on
     * them, so setup must come first and the layout must contain both ids.
     */
    private View xiaomiBlock;
    private View callCinemaBlock;

    @Override
    protected void setupView(final View itemView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemView});
            return;
        }
        // Lookups go through view, not the itemView argument.
        xiaomiBlock = view.findViewById(
                R.id.order_detail_xiaomi_block);
        callCinemaBlock = view.findViewById(
                R.id.order_detail_call_cinema_block);
    }

    @Override
    protected void onBind(final Object object) {
        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) object;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        // Listeners are attached only in onBind, so neither block reacts to taps before data is
        // bound. The bound object is otherwise unused.
        xiaomiBlock.setOnClickListener(this);
        callCinemaBlock.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.ticket_detail_hotline_block;
    }

    @Override
    public void onClick(final View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        // The match is on view id; any other id produces no event. The first area sends 12289 and
        // the second sends 8194.
        if (v.getId() == R.id.order_detail_xiaomi_block) {
            onEvent(12289);
        } else if (v.getId() == R.id.order_detail_call_cinema_block) {
            onEvent(8194);
        }
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // Order value 12, the largest among these sale-goods blocks.
        return 12;
    }
}
