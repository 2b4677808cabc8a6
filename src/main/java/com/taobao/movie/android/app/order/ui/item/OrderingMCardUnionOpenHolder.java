/*
 * Binds an MCardItemVO to an ordering-list row that offers buying a card together with the order.
 * The constructor looks up the row's views once and styles its background. renderData fills the
 * title, price, original-price, benefit and tip texts and sets the switch icon. Clicks are turned
 * into numeric codes passed to the OrderEvent given to renderData, so the owner of that callback
 * decides what happens. Each renderData call replaces both click listeners, so they use the item
 * and callback of the latest binding.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ShapeBuilder;

/**
 * Row holder whose view fields are set in the constructor and then only written through
 * renderData.
 */
public class OrderingMCardUnionOpenHolder extends CustomRecyclerViewHolder {
    /**
     * When InstrumentAPI.support reports that this flag handles method "1", renderData forwards
     * its arguments to surgeon$dispatch and skips its own body. Each anonymous listener keeps its
     * own flag of the same kind.
     */
    private static transient ISurgeon $surgeonFlag;
    private TextView titleView;
    private TextView priceDescView;
    private TextView originPriceDescView;
    private TextView descView;
    /**
     * Public so code outside the holder can reach the switch; renderData sets its icon, color and
     * click listener.
     */
    public IconFontTextView switchView;
    private TextView vipTipView;
    /**
     * Shown in the original-price line's place so the tip keeps its position when that line is
     * GONE.
     */
    private View vipTipViewPlaceHolder;

    public OrderingMCardUnionOpenHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.order_mcard_open_title);
        this.priceDescView = (TextView) view.findViewById(R.id.order_mcard_open_price_desc);
        this.originPriceDescView = (TextView) view.findViewById(R.id.order_mcard_open_origin_price_desc);
        this.descView = (TextView) view.findViewById(R.id.order_mcard_open_desc);
        this.switchView = (IconFontTextView) view.findViewById(R.id.order_mcard_open_switch);
        this.vipTipView = (TextView) view.findViewById(R.id.order_mcard_vip_tip);
        this.vipTipViewPlaceHolder = view.findViewById(R.id.order_mcard_vip_tip_placeholder);
        // White background with rounded bottom corners
        ShapeBuilder.create().cornerRadii(0.0f, 0.0f, DisplayUtil.dp2px(9.0f), DisplayUtil.dp2px(9.0f))
                .solidColor(ResHelper.getColor(R.color.white)).into(view);
    }

    /**
     * A null item leaves every view and listener as the previous binding left them. A null
     * orderEvent makes both clicks do nothing.
     */
    public void renderData(MCardItemVO mCardItemVO, final OrderEvent orderEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mCardItemVO, orderEvent});
            return;
        }
        if (mCardItemVO != null) {
            View itemView = this.itemView;
            if (itemView != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon clickSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(clickSurgeon, "1")) {
                            clickSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        // itemStatus picks the code: 1 sends 10 and 3 sends 11. Null or any other
                        // value, such as 2, sends nothing.
                        if (orderEvent != null) {
                            Integer num = mCardItemVO.itemStatus;
                            if (num != null && num.intValue() == 1) {
                                orderEvent.onEvent(10, null);
                            }
                            Integer num2 = mCardItemVO.itemStatus;
                            if (num2 != null && num2.intValue() == 3) {
                                orderEvent.onEvent(11, null);
                            }
                        }
                    }
                });
                // Flag 0 shows the unselected icon and flag 1 shows the success icon in the
                // primary red. Null or any other value leaves the switch text and color as they
                // were before.
                Integer num = mCardItemVO.showUnionBuyCardFlag;
                if (num != null && num.intValue() == 0) {
                    this.switchView.setText(R.string.icon_font_no_selected);
                    this.switchView.setTextColor(ResHelper.getColor(R.color.common_color_1031));
                }
                Integer num2 = mCardItemVO.showUnionBuyCardFlag;
                if (num2 != null && 1 == num2.intValue()) {
                    this.switchView.setText(R.string.icon_font_success);
                    this.switchView.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                }
                // The switch has its own listener, so a tap on it sends 17 and is consumed there
                // instead of reaching the row listener above.
                this.switchView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon clickSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(clickSurgeon, "1")) {
                            clickSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        OrderEvent event = orderEvent;
                        if (event != null) {
                            event.onEvent(17, null);
                        }
                    }
                });
                // Empty text is written explicitly, because a holder bound again would otherwise
                // keep the previous item's title.
                if (!TextUtils.isEmpty(mCardItemVO.cardName)) {
                    this.titleView.setText(mCardItemVO.cardName);
                } else {
                    this.titleView.setText("");
                }
                // The original price is hidden with GONE (8), which frees its space. The tip block
                // below reads this visibility again for the placeholder.
                if (!TextUtils.isEmpty(mCardItemVO.originPriceTitle)) {
                    this.originPriceDescView.setVisibility(0);
                    this.originPriceDescView.setText(mCardItemVO.originPriceTitle);
                } else {
                    this.originPriceDescView.setVisibility(8);
                }
                if (!TextUtils.isEmpty(mCardItemVO.unionBuyCardTitle)) {
                    this.priceDescView.setText(mCardItemVO.unionBuyCardTitle);
                } else {
                    this.priceDescView.setText("");
                }
                String str = mCardItemVO.profitDesc;
                if (!TextUtils.isEmpty(str)) {
                    // Only the literal <b> and </b> markers are stripped, so "save <b>5</b> now"
                    // shows "save 5 now". Other tags stay as plain text.
                    this.descView.setText(str.replace("<b>", "").replace("</b>", ""));
                } else {
                    this.descView.setText("");
                }
                // Strike-through for the original price
                this.originPriceDescView.getPaint().setFlags(16);
                // This block must run after the original-price visibility is set, since the
                // placeholder depends on it. A null mCard or an empty recommendTitle hides both
                // the tip and the placeholder.
                MCardMo mCardMo = mCardItemVO.mCard;
                if (mCardMo != null && !TextUtils.isEmpty(mCardMo.recommendTitle)) {
                    this.vipTipView.setVisibility(0);
                    // The placeholder only shows when the original price line is hidden
                    this.vipTipViewPlaceHolder.setVisibility(this.originPriceDescView.getVisibility() != 8 ? 8 : 0);
                    this.vipTipView.setText(mCardItemVO.mCard.recommendTitle);
                } else {
                    this.vipTipView.setVisibility(8);
                    this.vipTipViewPlaceHolder.setVisibility(8);
                }
            }
        }
    }
}
