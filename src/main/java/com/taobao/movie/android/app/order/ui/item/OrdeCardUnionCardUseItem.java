/*
 * A sticky list row that draws one UnionCardItemVO and turns a tap into one of three actions:
 * selecting the card, a toast of its description, or a one-tap 88VIP receive. The title, the check
 * state and the object given to selectedListener come from cardCopy, a snapshot taken in the
 * constructor; the icon, the texts and the branch choice are read from getData() on each bind. The
 * static tap handlers are wired as lambdas in onBindView. onReceive88Vip uses receiveVipView,
 * which only onBindView sets, so it needs a prior bind.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.OneKeyReceive88VipView;
import com.taobao.movie.android.app.order.ui.widget.OrderCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;


public class OrdeCardUnionCardUseItem extends StickyItem<UnionCardItemVO> {
    /**
     * Filled from data by copy in the constructor; this object, not getData(), is what
     * selectedListener receives.
     */
    private UnionCardItemVO cardCopy;
    /**
     * Set once from cardCopy. A value of 1 draws the checked icon in redColor, and any other value
     * draws the unchecked icon in grayColor.
     */
    private int useFlag;
    private OrderCardPopupWindow.CardItemClick clickListener;
    private OrderingUnioncardPopupWindow.UnioncardSelected selectedListener;

    /**
     * redColor and grayColor are loaded together on the first bind; 0 in redColor means they are
     * not loaded yet.
     */
    private int redColor;
    private int grayColor;
    /**
     * Both views are looked up again on every bind, so they belong to the holder bound most
     * recently.
     */
    private TextView tagView;
    private OneKeyReceive88VipView receiveVipView;

    public OrdeCardUnionCardUseItem(UnionCardItemVO data, int totalSectionCount, boolean hasHeader, OrderCardPopupWindow.CardItemClick cardItemClick, OrderingUnioncardPopupWindow.UnioncardSelected unionCard) {
        super(data, totalSectionCount, hasHeader);
        this.clickListener = cardItemClick;
        cardCopy = new UnionCardItemVO();
        cardCopy.copy(data);
        this.useFlag = cardCopy != null ? cardCopy.useFlag : 0;
        this.selectedListener = unionCard;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.item_order_card;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, holder});
        } else if (getData() != null) {
            if (redColor == 0) {
                Context context = holder.getContext();
                ISurgeon iSurgeon2 = $surgeonFlag;
                // When the hook claims key "2", the color loading is left to it and this code does
                // not set the fields.
                if (InstrumentAPI.support(iSurgeon2, "2")) {
                    iSurgeon2.surgeon$dispatch("2", new Object[]{this, context});
                } else {
                    redColor = context.getResources().getColor(R.color.tpp_primary_red);
                    grayColor = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
                }
            }
            UnionCardItemVO data = getData();
            TextView title = (TextView) holder.findViewById(R.id.tv_union_title);
            TextView desc = (TextView) holder.findViewById(R.id.tv_union_desc);
            TextView sel = (TextView) holder.findViewById(R.id.ift_union_check);
            TextView useTip = (TextView) holder.findViewById(R.id.tv_union_use_tip);
            TextView receive = (TextView) holder.findViewById(R.id.tv_union_receive);
            // The 88VIP view is hidden first because a recycled holder may still show it from
            // another card; only the 88VIP receive case turns it on again.
            receiveVipView = (OneKeyReceive88VipView) holder.findViewById(R.id.receive_88vip);
            receiveVipView.setVisibility(View.GONE);
            tagView = (TextView) holder.findViewById(R.id.iv_card_tag);
            MoImageView leftImg = (MoImageView) holder.findViewById(R.id.iv_card_union_icon);
            leftImg.setUrl(data.icon);
            title.setText(cardCopy.name);
            if (tagView != null) {
                tagView.setVisibility(View.GONE);
            }
            // Any type other than 1 shows a selectable or greyed card. Type 1 shows a receive row
            // with an arrow that opens onReceive88Vip.
            if (data.cardExistType != 1) {
                receive.setVisibility(View.GONE);
                // An empty desc or useTip hides its view rather than leaving old text from a
                // reused holder.
                if (!TextUtils.isEmpty(data.desc)) {
                    desc.setText(data.desc);
                    desc.setVisibility(View.VISIBLE);
                } else {
                    desc.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.useTip)) {
                    useTip.setText(data.useTip);
                    useTip.setVisibility(View.VISIBLE);
                } else {
                    useTip.setVisibility(View.GONE);
                }
                // Normal styling is restored here because the dimmed and receive cases change the
                // same views.
                sel.setVisibility(View.VISIBLE);
                title.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_black));
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                useTip.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_text_gray_66));
                leftImg.setAlpha(1.0f);
                // only codes "0" and "1" are selectable; other cards show their description on click
                if (TextUtils.equals("0", data.code) || TextUtils.equals("1", data.code)) {
                    holder.itemView.setOnClickListener(v -> onCardClick(this, v));
                    // For example, code "1" with useFlag 1 shows the checked icon in red, while
                    // code "0" with useFlag 0 shows the unchecked icon in grey.
                    if (useFlag == 1) {
                        sel.setText(R.string.icon_font_checked);
                        sel.setTextColor(redColor);
                    } else {
                        sel.setText(R.string.icon_font_selected_no);
                        sel.setTextColor(grayColor);
                    }
                } else {
                    // Cards with any other code are dimmed, with a grey check, title and tip and
                    // the icon at 0.3 alpha, and a tap shows desc instead of selecting.
                    sel.setTextColor(grayColor);
                    sel.setText(R.string.icon_font_selected_no);
                    holder.itemView.setOnClickListener(v -> showDesc(this, v));
                    title.setTextColor(grayColor);
                    useTip.setTextColor(grayColor);
                    leftImg.setAlpha(0.3f);
                }
            } else {
                title.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_black));
                useTip.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_text_gray_66));
                leftImg.setAlpha(1.0f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftImg.getLayoutParams();
                // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so in this case the icon's bottom
                // is pinned to the parent's bottom.
                layoutParams.bottomToBottom = 0;
                leftImg.setLayoutParams(layoutParams);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                receive.setVisibility(View.VISIBLE);
                sel.setVisibility(View.VISIBLE);
                useTip.setVisibility(View.GONE);
                // With an empty desc neither the receive text nor the 88VIP view appears, but the
                // row still gets the tap handler below.
                if (!TextUtils.isEmpty(data.desc)) {
                    receive.setText(data.desc);
                    receive.setVisibility(View.VISIBLE);
                    // For 88VIP cards the dedicated view replaces the plain receive text, renders
                    // desc itself and records an exposure against the base item's
                    // viewHolder.itemView.
                    if (data.is88VipCardType()) {
                        receiveVipView.setVisibility(View.VISIBLE);
                        receive.setVisibility(View.GONE);
                        receiveVipView.render(data.desc);
                        receiveVipView.exposureDogCat(OneKeyReceive88VipEvent.ReceiveBizType.ORDER_PAGE_DIALOG, viewHolder.itemView);
                    }
                } else {
                    receive.setVisibility(View.GONE);
                }
                // The handler is attached to every receive row, but onReceive88Vip acts only for
                // 88VIP cards.
                holder.itemView.setOnClickListener(v -> onReceive88Vip(this, v));
                sel.setText(R.string.icon_font_right_small);
                sel.setTextColor(grayColor);
            }
        }
    }

    /**
     * Does nothing unless data and clickListener are both present. Then onUpdate runs first, and
     * selectedListener, if set, gets cardCopy.
     */
    public static void onCardClick(OrdeCardUnionCardUseItem item, View v) {
        if (item.getData() != null && item.clickListener != null) {
            item.clickListener.onUpdate();
            if (item.selectedListener != null) {
                item.selectedListener.onUnioncardSeleceted(item.cardCopy);
            }
        }
    }

    /**
     * Reads desc from item.data at tap time and shows it as a toast.
     */
    public static void showDesc(OrdeCardUnionCardUseItem item, View view) {
        ToastUtil.showToastMessage(0, ((UnionCardItemVO) item.data).desc, false);
    }

    /**
     * Acts only for non-null data that is an 88VIP card with cardExistType 1, and uses the
     * receiveVipView found by the latest onBindView.
     */
    public static void onReceive88Vip(OrdeCardUnionCardUseItem item, View view) {
        UnionCardItemVO unionCardItemVO = (UnionCardItemVO) item.data;
        if (unionCardItemVO != null && unionCardItemVO.is88VipCardType() && unionCardItemVO.cardExistType == 1) {
            item.receiveVipView.oneKeyReceive88Vip(OneKeyReceive88VipEvent.ReceiveBizType.ORDER_PAGE_DIALOG);
        }
    }

    private static transient ISurgeon $surgeonFlag;
}
