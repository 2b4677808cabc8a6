/*
 * Shows the member benefit card of a ticket detail page. initView caches the child views, and
 * bindData fills them from a TicketDetailMo.MemberBenefitMo and makes the whole block clickable. A
 * click sends the benefit's targetUrl to the block's listener with event code 36869 and, while
 * getOrder returns 5, also sends a tracking event. Each method hands its call to $surgeonFlag
 * instead when InstrumentAPI.support accepts the key.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import unnamed.UtTracker;

/**
 * 受益说明
 */
public class TicketMemberBenefitBlock extends TbmovieBaseBlock {
    private static transient ISurgeon $surgeonFlag;

    private View actionView;
    private MoImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView buttonView;

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        // The click handler compares against this same 5, so changing the order here also stops
        // the tracking event unless that check changes too.
        return !InstrumentAPI.support(surgeon, "4") ? 5 : ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "3") ? R.layout.item_ticket_detail_member_benefit_layout : ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
    }

    @Override
    protected void initView(View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, rootView});
            return;
        }
        // initView must run before bindData, which writes into these fields without null checks.
        this.iconView = rootView.findViewById(R.id.member_benefit_img);
        this.titleView = rootView.findViewById(R.id.member_benefit_title);
        this.descView = rootView.findViewById(R.id.member_benefit_subtitle);
        this.buttonView = rootView.findViewById(R.id.member_benefit_btn);
        this.actionView = rootView.findViewById(R.id.member_benefit_anction);
    }

    @Override
    protected void bindData(Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data});
            return;
        }
        // Data of another type throws ClassCastException; null data skips binding entirely and
        // leaves the previous text and click listener in place.
        final TicketDetailMo.MemberBenefitMo memberBenefitMo = (TicketDetailMo.MemberBenefitMo) data;
        if (memberBenefitMo != null) {
            this.titleView.setText(memberBenefitMo.title);
            this.descView.setText(memberBenefitMo.desc);
            this.iconView.setUrl(memberBenefitMo.icon);
            this.buttonView.setText(memberBenefitMo.buttonText);
            // The action row is hidden when buttonText is null or empty, but the click listener on
            // the root still applies.
            this.actionView.setVisibility(TextUtils.isEmpty(memberBenefitMo.buttonText) ? View.GONE : View.VISIBLE);
            // Each bind replaces the root's listener, and the handler captures the final
            // memberBenefitMo, so a click always uses the most recently bound data.
            getRootView().setOnClickListener(new View.OnClickListener() { // from class: com.taobao.movie.android.app.ui.product.block.TicketMemberBenefitBlock.1
                private static transient ISurgeon $surgeonFlag;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // With no listener set, a click only sends the tracking event.
                    if (TicketMemberBenefitBlock.this.listener != null) {
                        TicketMemberBenefitBlock.this.listener.onEvent(36869, memberBenefitMo.targetUrl, null);
                    }
                    if (TicketMemberBenefitBlock.this.getOrder() == 5) {
                        UtTracker.send(DogCat.INSTANCE, "VipCustomTicketClick", "vipcustomticket.dcustomticket", true);
                    }
                }
            });
        }
    }
}
