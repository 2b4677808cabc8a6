/*
 * Shows a popup that lists a membership card's header and one renewal row per card type price, and
 * starts a renewal order through the ordering fragment when a row or its button is tapped. The
 * constructor takes the card from the item VO and logs a show event, then createAdapter builds the
 * rows once. refreshInfo swaps the outer card fields and rebinds the rows. The rows keep the
 * MCardMo and CardTypePrice objects they were built with, while balance-deduction data is read
 * from the outer mCardMo at bind time. chargeCradOpen is written while binding a row and read by
 * the row's toggle and order paths.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.BaseCouponItem;
import unnamed.CodeTextFormatter;
import unnamed.CollectionUtil;
import unnamed.ItemSupplier.ItemEventListener;
import unnamed.ItemViewHolder;
import unnamed.Logger4;
import unnamed.ResourceUtils;
import unnamed.UiUtils;

public class MCardRechargePopupWindow70 extends OrderingBasePopupWindow {

    /**
     * Card shown by the popup. Replaced by refreshInfo; the header row keeps the instance it got
     * in createAdapter.
     */
    private MCardMo mCardMo;

    /**
     * Whether balance deduction is on. Set from chargeCardItem.useFlag each time a row shows the
     * deduction block, then used for the toggle's next value, the hint text and the order flag.
     */
    private boolean chargeCradOpen = false;
    private OrderingNewFragment orderingNewFragment;
    private boolean isUnionRechargeCard;
    private MCardItemVO mCardItemVO;

    /**
     * mCardItemVO must be non-null because getMCard() is called on it at once; a null card is
     * allowed and only skips the show event.
     */
    public MCardRechargePopupWindow70(Activity context, PopupWindow.OnDismissListener dismissListener,
                                      MCardItemVO mCardItemVO, boolean isUnionRechargeCard, OrderingNewFragment fragment) {
        super(context, dismissListener);
        this.mCardMo = mCardItemVO.getMCard();
        this.mCardItemVO = mCardItemVO;
        this.orderingNewFragment = fragment;
        this.isUnionRechargeCard = isUnionRechargeCard;
        if (mCardMo != null) {
            try {
                ((BaseActivity) context).onUTButtonClick("CinemaCardLayerShow", "status", "1", "mcardId", mCardMo.mcardId);
            } catch (Exception e) {
                Logger4.d("MCardRechargePopupWindow70", e);
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Row order is fixed: blank spacer, section title, card header, then one RechargeCardItem
        // per card type in list order.
        RecyclerAdapter adapter = new StickyListAdapter(context);
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        adapter.addItem(new HeaderItem2(new String[]{context.getString(R.string.ordering_selector_header_title_mcard_recharge)}, 1, true, null, false, false, true));
        // Added even when mCardMo is null; MCardHeaderItem.bindView returns early on null data.
        adapter.addItem(new MCardHeaderItem(mCardMo, 1, false, null));
        // With a null card or an empty cardTypes list, the popup shows only the title and header
        // rows.
        if (mCardMo != null && !CollectionUtil.isEmpty(mCardMo.cardTypes)) {
            for (CardTypePrice cardTypePrice : mCardMo.cardTypes) {
                adapter.addItem(new RechargeCardItem(cardTypePrice, 1, false));
            }
        }
        return adapter;
    }

    /**
     * Takes new data without rebuilding the adapter. Before the view exists, recyclerView or its
     * adapter is null, so only the fields change and the rows read them when first bound.
     */
    public void refreshInfo(MCardItemVO mCardItemVO) {
        this.mCardMo = mCardItemVO.getMCard();
        this.mCardItemVO = mCardItemVO;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void setupView(View view) {
        // The finish button only dismisses; the dismiss listener passed to the constructor is
        // handled by the base class.
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Header row that sets the card icon and name, using an empty URL or text when a value is
     * missing so a reused view does not keep stale content; null data leaves the view as it is.
     */
    public class MCardHeaderItem extends BaseCouponItem<MCardMo> {

        MCardHeaderItem(MCardMo data, int dialogType, boolean isSelect, ItemEventListener listener) {
            super(data, dialogType, isSelect);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_mcard_header;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            if (getData() == null) {
                return;
            }
            SimpleDraweeView header = holder.itemView.findViewById(R.id.mcard_header_icon);
            TextView name = holder.itemView.findViewById(R.id.mcard_header_title);
            if (!TextUtils.isEmpty(getData().icon)) {
                header.setUrl(getData().icon);
            } else {
                header.setUrl("");
            }
            if (!TextUtils.isEmpty(getData().cardName)) {
                name.setText(getData().cardName);
            } else {
                name.setText("");
            }
        }
    }

    /***
     * 会员卡充值
     * */
    public class RechargeCardItem extends BaseCouponItem<CardTypePrice> implements View.OnClickListener {

        /**
         * dialogType and isSelect go straight to BaseCouponItem; createAdapter always passes 1 and
         * false.
         */
        public RechargeCardItem(CardTypePrice data, int dialogType, boolean isSelect) {
            super(data, dialogType, isSelect);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_mcard_recharge_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            if (getData() == null) {
                return;
            }
            // The whole row and the renew button share this item's onClick, so a tap on either
            // starts the same order path.
            holder.itemView.setOnClickListener(this);
            TextView title = (TextView) holder.findViewById(R.id.recharge_title);
            if (!TextUtils.isEmpty(getData().cardType)) {
                title.setText(getData().cardType);
            } else {
                title.setText("");
            }

            TextView price = (TextView) holder.findViewById(R.id.recharge_price);
            // The activity price wins over the regular price when both exist.
            if (getData().activityPrice != null) {
                price.setText(CollectionUtil.formatPrice(getData().activityPrice));
            } else if (getData().price != null) {
                price.setText(CollectionUtil.formatPrice(getData().price));
            } else {
                price.setText("");
            }

            TextView oriPrice = (TextView) holder.findViewById(R.id.recharge_ori_price);
            // ORing keeps the paint's other flags and makes repeated binds harmless.
            oriPrice.getPaint().setFlags(oriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through original price shows only when it is higher than the activity
            // price, e.g. price 30 and activityPrice 25 shows 30; equal prices, or a missing
            // value, hide it.
            if (getData().activityPrice != null && getData().price != null && getData().price > getData().activityPrice) {
                oriPrice.setText(CollectionUtil.formatPrice(getData().price));
                oriPrice.setVisibility(View.VISIBLE);
            } else {
                oriPrice.setText("");
                oriPrice.setVisibility(View.GONE);
            }
            TextView activityTag = (TextView) holder.findViewById(R.id.activity_tag);
            // Only the presence of supportActivityId matters; the tag's text is not set here.
            if (getData().supportActivityId != null) {
                activityTag.setVisibility(View.VISIBLE);
            } else {
                activityTag.setVisibility(View.GONE);
            }

            TextView timeExpire = (TextView) holder.findViewById(R.id.recharge_time);
            if (!TextUtils.isEmpty(getData().rechargeExpireTime)) {
                timeExpire.setText(getData().rechargeExpireTime);
                timeExpire.setVisibility(View.VISIBLE);
            } else {
                timeExpire.setText("");
                timeExpire.setVisibility(View.GONE);
            }

            Button rechargeButton = (Button) holder.findViewById(R.id.recharge_btn);
            WidgetHelper.setTextViewBackgroundAndTextColor(rechargeButton, context.getResources().getColor(R.color
                    .tpp_primary_red));
            rechargeButton.setOnClickListener(this);

            // With a coupon title and a trade price, the button shows the formatted trade price
            // before the renew word; otherwise it shows the fixed label.
            if (!TextUtils.isEmpty(getData().useCouponTitle)&&getData().tradePrice!=null){
                rechargeButton.setText(CollectionUtil.formatPrice(getData().tradePrice)+"续卡");
            }else {
                rechargeButton.setText("立即续卡");
            }

            //余额抵扣
            View chargeContainer = holder.findViewById(R.id.chargecard_item);
            TextView name = (TextView) holder.findViewById(R.id.name_and_balance);
            TextView deductionPrice = (TextView) holder.findViewById(R.id.charge_price);
            IconFontTextView switchTextView = (IconFontTextView) holder.findViewById(R.id.chargecard_open_switch);
            // The deduction block is only for non-union cards whose outer card has a
            // chargeCardItem. When hidden, chargeCradOpen keeps what an earlier bind left, false
            // at first.
            if (!isUnionRechargeCard && MCardRechargePopupWindow70.this.mCardMo.chargeCardItem != null) {
                chargeContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(MCardRechargePopupWindow70.this.mCardMo.chargeCardItem.name)) {
                    CodeTextFormatter.setFormattedText(new StringBuilder().append(MCardRechargePopupWindow70.this.mCardMo.chargeCardItem.name),
                            MCardRechargePopupWindow70.this.mCardMo.chargeCardItem.desc, name);
                }
                if (!TextUtils.isEmpty(MCardRechargePopupWindow70.this.mCardMo.chargeCardItem.useDesc)) {
                    deductionPrice.setText(MCardRechargePopupWindow70.this.mCardMo.chargeCardItem.useDesc);
                } else {
                    deductionPrice.setText("");
                }
                // useFlag is null-checked before unboxing; only the value 1 counts as open,
                // anything else as closed.
                if (MCardRechargePopupWindow70.this.mCardMo.chargeCardItem.useFlag != null && MCardRechargePopupWindow70.this.mCardMo.chargeCardItem.useFlag == 1) {
                    chargeCradOpen = true;
                    switchTextView.setText(ResourceUtils.getString(R.string.icon_font_check_icon_fill));
                    switchTextView.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                } else {
                    chargeCradOpen = false;
                    switchTextView.setText(ResourceUtils.getString(R.string.icon_font_no_selected));
                    switchTextView.setTextColor(ResourceUtils.getColor(R.color.color_BFC4CF));
                }
                switchTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the flipped state, 0 when open and 1 when closed. Neither
                        // chargeCradOpen nor the icon changes here; they change only when the row
                        // is bound again.
                        orderingNewFragment.refreshMCardChargecardState(chargeCradOpen ? 0 : 1, getData());
                    }
                });
            } else {
                chargeContainer.setVisibility(View.GONE);
            }

            TextView rechargeDesc = (TextView) holder.findViewById(R.id.recharge_btn_desc);
            // When deduction is open, the hint is the card-level openLimitDesc; when closed, it is
            // this type's useCouponTitle. Either is hidden when empty.
            if (chargeCradOpen) {
                if (!TextUtils.isEmpty(MCardRechargePopupWindow70.this.mCardMo.openLimitDesc)) {
                    rechargeDesc.setText(MCardRechargePopupWindow70.this.mCardMo.openLimitDesc);
                    rechargeDesc.setVisibility(View.VISIBLE);
                } else {
                    rechargeDesc.setText("");
                    rechargeDesc.setVisibility(View.GONE);
                }
            } else {
                //券折扣提示
                if (!TextUtils.isEmpty(getData().useCouponTitle)){
                    rechargeDesc.setText(getData().useCouponTitle);
                    rechargeDesc.setVisibility(View.VISIBLE);
                } else {
                    rechargeDesc.setText("");
                    rechargeDesc.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Nothing happens unless the fragment is attached and the row has data. Union cards
            // use their own order call; others go through rechargeCard.
            if (UiUtils.isFragmentAttached(orderingNewFragment) && getData() != null) {
                if (isUnionRechargeCard) {
                    orderingNewFragment.rechargeUnionCardOrder(getData());
                } else {
                    rechargeCard(getData());
                }
                // Logged after the order call, so an analytics failure is only logged and never
                // blocks the order.
                try {
                    if (context instanceof BaseActivity && getData() != null && mCardMo != null) {
                        ((BaseActivity) context).onUTButtonClick("CinemaCardLayerBottomButtonClick",
                                "mcardId", mCardMo.mcardId, "orderType", "1", "subCardType", getData().cardType,
                                "activityId", getData().activityId, "coupon", getData().coupon);
                    }
                } catch (Exception e) {
                    Logger4.d("MCardRechargePopupWindow70", e);
                }
            }
        }

        /**
         * 充值会员卡
         */
        private void rechargeCard(CardTypePrice t) {
            // Two deduction sources are used. If this card type has its own chargeCardItem with a
            // positive amount, a dialog asks the user and its callback passes their choice and
            // that amount. Otherwise the order uses chargeCradOpen as 1 or 0 and the outer card's
            // amount, or 0 when it has no chargeCardItem; e.g. an amount of 0 on the type takes
            // the direct path.
            if (t != null && t.chargeCardItem != null && t.chargeCardItem.useChargeCardAmount > 0) {
                // getData() is the same object as t here, so the dialog shows the type's own
                // chargeCardItem.
                new CardRechargeDialog(getContentView().getContext(), getData().chargeCardItem,
                        useChargeCard -> orderingNewFragment.rechargeCardOrder(t, useChargeCard,
                                t.chargeCardItem.useChargeCardAmount)).show();
            } else {
                orderingNewFragment.rechargeCardOrder(getData(), chargeCradOpen ? 1 : 0,
                        mCardMo.chargeCardItem != null ? mCardMo.chargeCardItem.useChargeCardAmount : 0);
            }
        }
    }

    /**
     * Action codes for event(int): 0 for cancel, 1 for confirm.
     */
    public interface EventListener {
        int CANCEL = 0;
        int CONFIRM = 1;

        void event(int action);
    }

}
