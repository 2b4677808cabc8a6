/*
 * Binds a SaleOrderCinemaItem to a cinema card with its name and address, plus either a navigation
 * arrow or a phone entry. setupView builds the ViewHolder once, and onBind fills it in, so
 * setupView must run first. Taps on the info area or the phone are turned into onEvent calls with
 * distinct codes.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleOrderCinemaItem;
import unnamed.ViewBlock;

public class SaleGoodsCinemaBlock extends ViewBlock implements View.OnClickListener {

    /**
     * When InstrumentAPI.support accepts a method's key, the call is handed to surgeon$dispatch
     * and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Holds the views found once in setupView. onBind relies on it being set before it runs.
     */
    public static class ViewHolder {
        private View cinemaInfo;
        private TextView cinemaName;
        private TextView cinemaAddress;
        private View arrow;
        private View phoneContainer;
        private MIconfontTextView phone;

        public ViewHolder(View v) {
            cinemaInfo = v.findViewById(R.id.cinema_info);
            cinemaName = v.findViewById(R.id.cinema_name);
            cinemaAddress = v.findViewById(R.id.cinema_address);
            arrow = v.findViewById(R.id.arrow);
            phoneContainer = v.findViewById(R.id.cinema_phone_container);
            phone = v.findViewById(R.id.cinema_phone);
        }
    }

    private ViewHolder holder;

    @Override
    protected void onBind(Object model) {
        // The cast runs before the hook check, so a wrong model type fails even when the hook
        // would handle the bind.
        SaleOrderCinemaItem mo = (SaleOrderCinemaItem) model;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, mo});
            return;
        }
        holder.cinemaName.setText(mo.cinemaName);
        holder.cinemaAddress.setText(mo.address);
        // The info area is made clickable on every bind, whatever the phone list holds.
        holder.cinemaInfo.setOnClickListener(this);
        // The arrow and the phone entry are mutually exclusive. An empty phone list shows the
        // arrow.
        if (mo.cinemaPhones == null || mo.cinemaPhones.isEmpty()) {
            holder.arrow.setVisibility(View.VISIBLE);
            holder.phoneContainer.setVisibility(View.GONE);
        } else {
            holder.arrow.setVisibility(View.GONE);
            holder.phoneContainer.setVisibility(View.VISIBLE);
            // The phone listener is set only when phones exist, so a hidden phone entry never
            // sends a phone event.
            holder.phone.setOnClickListener(this);
        }
    }

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        holder = new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.product_detail_cinema_item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        // Only two view ids produce events. A tap on any other view is ignored.
        if (v.getId() == R.id.cinema_info) {
            onEvent(8193);
        } else if (v.getId() == R.id.cinema_phone) {
            onEvent(8194);
        }
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return 9;
    }

}
