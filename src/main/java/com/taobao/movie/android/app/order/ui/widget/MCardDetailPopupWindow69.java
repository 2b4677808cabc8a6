/*
 * Shows a slide-up sheet for buying a membership card while ordering. A list adapter stacks four
 * rows: a tap-to-dismiss area, a header, one card detail row and a spacer. setupView fills the
 * fixed footer with the protocol link, the open-card price button, an optional charge-card switch
 * and a hint line. The chosen card type lives in currentMCard, with its code in selectedCardCode,
 * and both the card row and the footer read it. The open-card button hands the order to the
 * fragment only after the agreement icon is ticked, and setupView must run first because it finds
 * that icon and reads the charge-card state.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.mcard.model.CardBenefitMo;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.oscar.model.CardActivity;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;
import com.tonicartos.superslim.LayoutManager;

import java.util.List;

import unnamed.BaseCouponItem;
import unnamed.CardTypePriceFunction;
import unnamed.CollectionUtils;
import unnamed.CollectorUtils;
import unnamed.DensityUtil;
import unnamed.ItemViewHolder;
import unnamed.LazyStream;
import unnamed.Logger;
import unnamed.OptionalWrapper;
import unnamed.OrderViewHelper;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil;
import unnamed.ToastHelper;
import unnamed.ViewAnimations;
import unnamed.ViewUtils;

public class MCardDetailPopupWindow69 extends OrderingBasePopupWindow implements View.OnClickListener {
    /**
     * Card data taken from the item passed in and replaced by refreshInfo; the card row at adapter
     * position 2 is given the same object.
     */
    private MCardMo mCardMo;
    /**
     * Card type whose prices are shown and ordered; chosen in the constructor, matched again in
     * refreshInfo, and replaced when a type view is tapped.
     */
    private CardTypePrice currentMCard;
    private OrderingNewFragment fragment;
    private boolean isUnionOpenCard;
    /**
     * Copy of the charge card's useFlag from the last setupView run. It sets the charge flag sent
     * with the order and decides whether a type tap redraws here or goes to the fragment.
     */
    private boolean chargeCradOpen = false;
    /**
     * Code of the picked type, kept so refreshInfo can find the same type again in fresh data;
     * empty when the card has no types.
     */
    private String selectedCardCode = "";
    private MCardItemVO mCardItemVO;
    // 是否同意开卡协议
    private boolean isAgreeCardMProtocol = false;
    /**
     * Tick icon for the agreement. It is found in setupView, so setIsAgreeCardMProtocol can only
     * run after setupView.
     */
    private IconFontTextView tvAgreeProtocol;
    /**
     * Format string filled with the card name and then the card's protocol content url; setupView
     * puts the result into the usage-guide text as a link.
     */
    public static final String protocol = "https://m.ticketing.example/tickets/moviecards/pages/cards/protocol.html?cardName=%s&contentUrl=%s";

    /**
     * getMCard is called on the item without a check, so the item itself must not be null. By
     * default the first card type is chosen. For a union purchase that passes a code, the type
     * with a matching code replaces it. Example: types [A,B,C] with code "B" give B; code "D"
     * finds no match and leaves A.
     */
    public MCardDetailPopupWindow69(Activity context, PopupWindow.OnDismissListener listener, MCardItemVO mCardMo, boolean isUnionOpenCard, String cardTypeCode, OrderingNewFragment fragment) {
        super(context, listener);
        this.fragment = fragment;
        this.mCardMo = mCardMo.getMCard();
        this.isUnionOpenCard = isUnionOpenCard;
        this.mCardItemVO = mCardMo;
        needDivider = false;

        if (this.mCardMo != null && !CollectionUtils.isEmpty(this.mCardMo.cardTypes)) {
            currentMCard = this.mCardMo.cardTypes.get(0);
            selectedCardCode = this.mCardMo.cardTypes.get(0).cardTypeCode;
        }

        // Only a union purchase with a non-empty code searches the types; an ordinary purchase
        // always starts on the first type.
        if (this.isUnionOpenCard && !TextUtils.isEmpty(cardTypeCode)) {
            if (this.mCardMo != null && !CollectionUtils.isEmpty(this.mCardMo.cardTypes)) {
                for (CardTypePrice cardType : this.mCardMo.cardTypes) {
                    if (TextUtils.equals(cardType.cardTypeCode, cardTypeCode)) {
                        currentMCard = cardType;
                        break;
                    }
                }
            }
        }

        ((BaseActivity) context).onUTButtonClick("CinemaCard_Layer_View");
        // The detailed show event is sent only when card data exists. Any exception is logged
        // instead of thrown, so building the popup goes on.
        try {
            if (this.mCardMo != null) {
                ((BaseActivity) context).onUTButtonClick("CinemaCardLayerShow", "status", "0", "mcardId", this.mCardMo.mcardId);
            }
        } catch (Exception e) {
            Logger.logError("MCardDetailPopupWindow69", e);
        }
    }

    /**
     * Each tap flips the agreement state and redraws the icon.
     */
    private void onAgreeProtocolClick(View anchor){
        setIsAgreeCardMProtocol(!this.isAgreeCardMProtocol);
    }

    // 设置是否同意开卡协议 UI状态
    @SuppressLint("ResourceAsColor")
    private void setIsAgreeCardMProtocol(boolean agree) {
        // Sets the state first, then the glyph: the checked glyph in primary red when agreed, the
        // unchecked glyph in gray otherwise.
        this.isAgreeCardMProtocol = agree;
        if (this.isAgreeCardMProtocol) {
            this.tvAgreeProtocol.setText(R.string.icon_font_checked);
            this.tvAgreeProtocol.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
        } else {
            this.tvAgreeProtocol.setText(R.string.icon_font_selected_no);
            this.tvAgreeProtocol.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_4));
        }

    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Rows are added in a fixed order: dismiss area at 0, header at 1, card row at 2 and
        // spacer at 3. refreshInfo fetches position 2 and casts it to MCardItem, so this order
        // must stay.
        RecyclerAdapter recyclerAdapter = new StickyListAdapter(context);
        // The first row is empty space; tapping it closes the popup.
        recyclerAdapter.addItem(new DismissAreaItem("", 0, false));

        String[] headerTitle = new String[]{"立即开卡"};

        recyclerAdapter.addItem(new OpenCardHeaderItem(headerTitle, 1, true));
        recyclerAdapter.addItem(new MCardItem(mCardMo, 1, false));

        // This is the same test setupView uses to show the charge-card row in the footer. The
        // spacer is 107dp when that row shows and 67dp when it does not, so the last list row is
        // not hidden behind the footer.
        if (!isUnionOpenCard && mCardMo.chargeCardItem != null) {
            recyclerAdapter.addItem(new ChargeCardSpacerItem("", 1, false));
        } else {
            recyclerAdapter.addItem(new SpacerItem("", 1, false));
        }
        return recyclerAdapter;
    }

    @Override
    protected int getMaxHeight() {
        // No height limit is given here; setupView sizes the white background area itself.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mcard_detail_popupwindow;
    }

    @Override
    protected void hideAnimation() {
        // Reverses showAnimation: the core view slides down with this popup as listener, the white
        // container slides down if present, and the blank area fades out.
        ViewAnimations.hideSlideDownWithListener(parentView.findViewById(R.id.core_view), this);
        if (blankWhiteContainer != null)
            ViewAnimations.hideSlideDown(blankWhiteContainer);
        ViewAnimations.fadeOut(blank);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An order is placed only for the open-card button, only when a fragment was given, and
        // only after agreement. Without agreement a toast asks the user to accept the terms.
        if (id == R.id.open_card_container) {
            if (fragment == null) return;
            if (!isAgreeCardMProtocol) {
                ToastHelper.showToast(0, context.getString(R.string.common_tips_read_agree_service_terms), false);
                return;
            }

            // A union purchase sends only the chosen type. An ordinary purchase also sends the
            // charge-card flag and amount and logs the button events.
            if (isUnionOpenCard) {
                fragment.createUnionCardOrder(currentMCard);
            } else {

                // The flag is 1 when the charge card is switched on, else 0. The amount is the
                // charge card's useChargeCardAmount, or 0 when there is no charge card.
                fragment.createCardOrder(currentMCard, chargeCradOpen ? 1 : 0, mCardMo.chargeCardItem != null ? mCardMo.chargeCardItem.useChargeCardAmount : 0);

                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).onUTButtonClick("CinemaCard_Layer_BottomButton_Click");
                }
                // The detailed click event needs a BaseActivity, a chosen type and card data. Any
                // exception is logged so the order call above is not affected.
                try {
                    if (context instanceof BaseActivity && currentMCard != null && mCardMo != null) {
                        ((BaseActivity) context).onUTButtonClick("CinemaCardLayerBottomButtonClick", "mcardId", mCardMo.mcardId, "orderType", "0", "subCardType", currentMCard.cardType, "activityId", currentMCard.activityId, "coupon", currentMCard.coupon);
                    }
                } catch (Exception e) {
                    Logger.logError("MCardDetailPopupWindow69", e);
                }
            }
        }
    }

    /**
     * Takes fresh data, chooses again the type whose code equals selectedCardCode, redraws the
     * footer, then rebinds the card row. If no code matches, currentMCard keeps the previous
     * object.
     */
    public void refreshInfo(MCardItemVO mCardItemVO) {
        //更新选中的卡
        this.mCardMo = mCardItemVO.getMCard();
        if (this.mCardMo != null && !CollectionUtils.isEmpty(this.mCardMo.cardTypes)) {
            for (CardTypePrice cardType : this.mCardMo.cardTypes) {
                if (TextUtils.equals(cardType.cardTypeCode, selectedCardCode)) {
                    currentMCard = cardType;
                    break;
                }
            }
        }

        //刷新弹窗视图
        setupView(parentView);

        //更新卡片条目
        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof StickyListAdapter) {
            StickyListAdapter adapter = (StickyListAdapter) recyclerView.getAdapter();
            // Position 2 is the card row added in createAdapter. It gets the new data and only
            // that row is notified.
            MCardItem mCardItem = (MCardItem) adapter.getItem(2);
            mCardItem.setData(this.mCardMo);
            adapter.notifyItemChanged(2);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void setupView(View parentView) {
        try {
            // The white area is set to 75% of the screen height minus getDialogHeaderSpace, at the
            // bottom. Example: a 2000px screen with 100px of header space gives 1500 - 100 =
            // 1400px.
            int h = DensityUtil.getScreenHeight();
            if (blank_white != null) {
                FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) blank_white.getLayoutParams();
                float maxHeight = h * 0.75f - getDialogHeaderSpace();
                fl.height = (int) maxHeight;
                fl.gravity = Gravity.BOTTOM;
                blank_white.setLayoutParams(fl);
            }

            TextView useGuide = parentView.findViewById(R.id.card_use_guide);
            // Builds the protocol link from the format constant and puts it into the guide string
            // as linked text in secondary blue.
            String html = String.format(protocol, mCardMo.cardName, mCardMo.mCardProtocolUrl);
            OrderViewHelper.setLinkedHtmlText(useGuide, context.getString(R.string.open_card_guide, html), context.getResources().getColor(R.color.tpp_secondary_blue));
            View openCardBtn = parentView.findViewById(R.id.open_card_container);
            openCardBtn.setOnClickListener(this);

            // The phone row is always hidden in this popup.
            parentView.findViewById(R.id.phone_container).setVisibility(View.GONE);

            View chargeCardContainer = parentView.findViewById(R.id.chargecard_item);
            TextView balanceDetail = parentView.findViewById(R.id.name_and_balance);
            TextView balanceDesc = parentView.findViewById(R.id.charge_price);
            IconFontTextView chargeCardOpenSwitch = parentView.findViewById(R.id.chargecard_open_switch);
            // The charge-card row shows only for an ordinary purchase whose card has a charge
            // card; a union purchase always hides it.
            if (!isUnionOpenCard && mCardMo.chargeCardItem != null) {
                chargeCardContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mCardMo.chargeCardItem.name)) {
                    // Name and description are joined with no separator, and only when the name is
                    // non-empty; otherwise the earlier text stays.
                    balanceDetail.setText(mCardMo.chargeCardItem.name + mCardMo.chargeCardItem.desc);
                }

                if (!TextUtils.isEmpty(mCardMo.chargeCardItem.useDesc)) {
                    balanceDesc.setText(mCardMo.chargeCardItem.useDesc);
                } else {
                    balanceDesc.setText("");
                }

                // When itemStatus is 3 the switch is hidden and chargeCradOpen is not touched, so
                // it keeps its previous value.
                if (mCardMo.chargeCardItem.itemStatus == 3) {
                    chargeCardOpenSwitch.setVisibility(View.GONE);
                } else {
                    chargeCardOpenSwitch.setVisibility(View.VISIBLE);
                    Integer useFlag = mCardMo.chargeCardItem.useFlag; //已开启
                    // Only a useFlag of exactly 1 counts as on; null or any other value counts as
                    // off and shows the unchecked glyph.
                    if (useFlag != null && useFlag == 1) {
                        chargeCradOpen = true;
                        chargeCardOpenSwitch.setText(ResourceUtils.getString(R.string.icon_font_check_icon_fill));
                        chargeCardOpenSwitch.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                    } else {
                        chargeCradOpen = false;
                        chargeCardOpenSwitch.setText(ResourceUtils.getString(R.string.icon_font_no_selected));
                        chargeCardOpenSwitch.setTextColor(ResourceUtils.getColor(R.color.color_BFC4CF));
                    }

                    // A tap does not change local state or the icon. It asks the fragment for the
                    // opposite flag (0 if on, 1 if off) for the current type.
                    chargeCardOpenSwitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.refreshMCardChargecardState(chargeCradOpen ? 0 : 1, currentMCard);
                        }
                    });
                    // Logs the switch as shown, with its flag, each time setupView runs and the
                    // switch is visible.
                    fragment.onUTButtonClick("ChargeCardSwitchShowForMCard", "useFlag", String.valueOf(mCardMo.chargeCardItem.useFlag));
                }
            } else {
                chargeCardContainer.setVisibility(View.GONE);
            }

            // The price button and hint line are updated only when a type is chosen; with no type
            // they keep their layout text.
            if (currentMCard != null) {
                if (currentMCard.tradePrice != null) {
                    TextView openCard = parentView.findViewById(R.id.open_card);
                    openCard.setText(context.getString(R.string.open_card, CollectionUtils.formatPrice(currentMCard.tradePrice)));
                }

                TextView rechargeDiscountTv = parentView.findViewById(R.id.recharge_btn_desc);
                // With the charge card on, the hint is the card's openLimitDesc; with it off, the
                // type's useCouponTitle. An empty text hides the line.
                boolean useAlipayCard = chargeCradOpen;
                if (useAlipayCard) {
                    if (!TextUtils.isEmpty(mCardMo.openLimitDesc)) {
                        rechargeDiscountTv.setText(mCardMo.openLimitDesc);
                        rechargeDiscountTv.setVisibility(View.VISIBLE);
                    } else {
                        rechargeDiscountTv.setText("");
                        rechargeDiscountTv.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(currentMCard.useCouponTitle)) {
                        rechargeDiscountTv.setText(currentMCard.useCouponTitle);
                        rechargeDiscountTv.setVisibility(View.VISIBLE);
                    } else {
                        rechargeDiscountTv.setText("");
                        rechargeDiscountTv.setVisibility(View.GONE);
                    }
                }
            }

            // 同意开卡协议 ui
            tvAgreeProtocol = parentView.findViewById(R.id.tv_agree_mcard_protocol);
            // Widens the tick icon's touch area by 40 within the open-card parent so the small
            // glyph is easier to hit.
            View llOpenCardParent = parentView.findViewById(R.id.ll_open_card_parent);
            ViewUtils.expandTouchAreaUniform(tvAgreeProtocol, llOpenCardParent, 40);
            // A showUnionBuyCardFlag of 1 ticks the agreement in advance. Otherwise the field
            // keeps its value, though the glyph is only redrawn on a tap.
            if(mCardItemVO.showUnionBuyCardFlag != null && mCardItemVO.showUnionBuyCardFlag == 1){
                // 联合购卡时默认选中
                setIsAgreeCardMProtocol(true);
            }
            // The listener is set on each setupView run; setting it again replaces the old one.
            tvAgreeProtocol.setOnClickListener(this::onAgreeProtocolClick);

        } catch (Exception e) {
            // A failure in any step stops the steps after it and is only logged.
            Logger.logError("MCardDetailPopupWindow69.setupView", e);
        }
    }

    @Override
    public void show() {
        // The list's top margin is set to 0 after the base show has run.
        super.show();
        if (recyclerView != null) {
            ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()).topMargin = 0;
        }
    }

    @Override
    protected void showAnimation() {
        // The core view slides up with this popup as listener, the white container slides up if
        // present, and the blank area fades in.
        ViewAnimations.showSlideUpWithListener(parentView.findViewById(R.id.core_view), this);
        if (blankWhiteContainer != null)
            ViewAnimations.showSlideUp(blankWhiteContainer);
        ViewAnimations.fadeIn(blank);
    }

    /**
     * Card detail row bound from data and from the outer currentMCard. Its type views share this
     * listener to change the chosen type.
     */
    public class MCardItem extends BaseCouponItem<MCardMo> implements View.OnClickListener {

        public MCardItem(MCardMo data, int type, boolean selectable) {
            super(data, type, selectable);
        }

        @Override
        public int getLayoutId() {
            return R.layout.mcard_detail_popupwindow_mcard_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            // 背景
            ((SimpleDraweeView) holder.findViewById(R.id.card_bg)).setUrl(data.bgicon);
            ((SimpleDraweeView) holder.findViewById(R.id.card_icon)).setUrl(data.icon);
            ((TextView) holder.findViewById(R.id.cinema_name)).setText(data.cardName);
            TextView realPrice = (TextView) holder.findViewById(R.id.discount_price);
            TextView fakePrice = (TextView) holder.findViewById(R.id.origin_price);
            // The strike-through flag is ORed into the existing paint flags, so other flags are
            // kept.
            fakePrice.getPaint().setFlags(fakePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The shown price prefers the activity price over the normal price, and is blank when
            // neither exists.
            if (currentMCard != null) {
                if (currentMCard.activityPrice != null) {
                    realPrice.setText(CollectionUtils.formatPrice(currentMCard.activityPrice));
                } else if (currentMCard.price != null) {
                    realPrice.setText(CollectionUtils.formatPrice(currentMCard.price));
                } else {
                    realPrice.setText("");
                }

                // The struck-out original price shows only when both prices exist and the normal
                // one is higher. Example: price 39.9 and activity price 29.9 show "原价" followed by
                // the formatted 39.9.
                if (currentMCard.activityPrice != null && currentMCard.price != null && currentMCard.price > currentMCard.activityPrice) {
                    fakePrice.setText(StringBuilderUtil.createBuilder("原价").append(CollectionUtils.formatPrice(currentMCard.price)).toString());
                    fakePrice.setVisibility(View.VISIBLE);
                } else {
                    fakePrice.setText("");
                    fakePrice.setVisibility(View.GONE);
                }
            }

            View cardListWrap = holder.findViewById(R.id.card_list_wrap);
            LinearLayout cardListContainer = (LinearLayout) holder.findViewById(R.id.card_list_container);
            LinearLayout cardListContainerNoScroll = (LinearLayout) holder.findViewById(R.id.card_list_container_noscroll);
            LinearLayout mCardItems = null;
            // The type chooser depends on the number of types. An empty or missing list, or
            // exactly one type, hides both containers. Two or three use the fixed row. Four or
            // more use the scrolling one.
            if (CollectionUtils.isEmpty(data.cardTypes) || data.cardTypes.size() != 1) {
                if (!CollectionUtils.isEmpty(data.cardTypes) && data.cardTypes.size() <= 3) {
                    cardListWrap.setVisibility(View.GONE);
                    cardListContainerNoScroll.setVisibility(View.VISIBLE);

                    mCardItems = cardListContainerNoScroll;
                } else if (!CollectionUtils.isEmpty(data.cardTypes) && data.cardTypes.size() > 3) {
                    cardListWrap.setVisibility(View.VISIBLE);
                    cardListContainerNoScroll.setVisibility(View.GONE);

                    mCardItems = cardListContainer;
                } else {
                    cardListWrap.setVisibility(View.GONE);
                    cardListContainerNoScroll.setVisibility(View.GONE);
                }
                // Children are removed and inflated again on every bind so the highlight follows
                // currentMCard. Each view is told the total count and whether it is last.
                if (!CollectionUtils.isEmpty(data.cardTypes) && data.cardTypes.size() > 1 && mCardItems != null) {
                    mCardItems.removeAllViews();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    int i = 0;
                    for (CardTypePrice item : data.cardTypes) {
                        View cardItem = OrderViewHelper.createMcardItemView(inflater, item, data.cardTypes.size(), i == data.cardTypes.size() - 1);
                        // onClick acts only when the tapped view's tag is a CardTypePrice.
                        cardItem.setOnClickListener(this);

                        // The view whose code equals the chosen type's code gets the selected
                        // background; the others keep the default.
                        if (TextUtils.equals(item.cardTypeCode, currentMCard.cardTypeCode)) {
                            // 选中
                            cardItem.findViewById(R.id.mcard_container).setBackgroundResource(R.drawable.order_selected_mcard_bg);
                        }
                        mCardItems.addView(cardItem);
                        i++;
                    }
                }
            } else {
                cardListWrap.setVisibility(View.GONE);
                cardListContainerNoScroll.setVisibility(View.GONE);
            }
            TextView cardPeriod = (TextView) holder.findViewById(R.id.card_period);
            // A missing type or empty validity text clears the field, so old text from a recycled
            // view does not stay.
            if (currentMCard != null && !TextUtils.isEmpty(currentMCard.validPeriodStr)) {
                cardPeriod.setText(currentMCard.validPeriodStr);
            } else {
                cardPeriod.setText("");
            }

            //使用规则
            View cardUseTipsContainer = holder.findViewById(R.id.card_use_tips_container);
            View mcardTopDividerUseTips = holder.findViewById(R.id.mcard_top_divider_use_tips);
            // Empty tips hide both the tips container and the divider above it.
            if (TextUtils.isEmpty(data.tips)) {
                cardUseTipsContainer.setVisibility(View.GONE);
                mcardTopDividerUseTips.setVisibility(View.GONE);
            } else {
                TextView cardUseTips = (TextView) holder.findViewById(R.id.card_use_tips);
                cardUseTipsContainer.setVisibility(View.VISIBLE);
                mcardTopDividerUseTips.setVisibility(View.VISIBLE);
                cardUseTips.setText(data.tips);
            }

            //权益
            showMcardSubActivity(viewHolder);

            // Benefit rows are rebuilt on each bind and null entries are skipped. Icon and title
            // hide when empty, and the description is set as given.
            LinearLayout cardBenefits = (LinearLayout) holder.findViewById(R.id.card_benefits);
            if (data.cardBenefits != null && data.cardBenefits.size() > 0) {
                cardBenefits.removeAllViews();
                for (int i = 0; i < data.cardBenefits.size(); i++) {
                    CardBenefitMo item = data.cardBenefits.get(i);
                    if (item != null) {
                        View benefitItem = LayoutInflater.from(context).inflate(R.layout.mcard_detail_popupwindow_mcard_benefit_item, cardBenefits, false);
                        SimpleDraweeView benefitIcon = benefitItem.findViewById(R.id.benefit_icon);
                        if (!TextUtils.isEmpty(item.icon)) {
                            benefitIcon.setVisibility(View.VISIBLE);
                            benefitIcon.setUrl(item.icon);
                        } else {
                            benefitIcon.setVisibility(View.GONE);
                        }
                        TextView benefitTitle = benefitItem.findViewById(R.id.benefit_title);
                        if (!TextUtils.isEmpty(item.title)) {
                            benefitTitle.setVisibility(View.VISIBLE);
                            benefitTitle.setText(item.title);
                        } else {
                            benefitTitle.setVisibility(View.GONE);
                        }

                        TextView benefitDesc = benefitItem.findViewById(R.id.benefit_desc);
                        benefitDesc.setText(data.cardBenefits.get(i).description);

                        cardBenefits.addView(benefitItem);
                    }
                }
                cardBenefits.setVisibility(View.VISIBLE);
            } else {
                cardBenefits.setVisibility(View.GONE);
            }

            // The usage description is set from the card data on every bind.
            TextView priceDesc = (TextView) holder.findViewById(R.id.use_guide_desc);
            priceDesc.setText(data.useDesc);

        }

        /**
         * The list is data's card activities whose ids are in currentMCard.activityId ("a|b"), then
         * filterUsedActivities. A null at any stage hides the container and its divider.
         */
        private void showMcardSubActivity(ItemViewHolder holder) {
            // Old activity views are removed first, so repeated binds do not stack rows.
            ViewGroup mcardVipBenefitContainer = (ViewGroup) holder.findViewById(R.id.mcard_vip_benefit_container);
            mcardVipBenefitContainer.removeAllViews();
            List<CardActivity> subActivities = (List<CardActivity>) OptionalWrapper.wrap((List<CardActivity>) OptionalWrapper.wrap(currentMCard)
                    .filter(cardTypePrice -> !TextUtils.isEmpty(cardTypePrice.activityId))
                    .map(cardTypePrice -> LazyStream.ofNullable(data.cardActivities)
                            .filter(act -> CardTypePriceFunction.SPLIT_ACTIVITY_IDS.apply(cardTypePrice).contains(act.activityId))
                            .collect(CollectorUtils.toList()))
                    .orElse(null))
                    .map(this::filterUsedActivities)
                    .orElse(null);
            // Each kept activity gets a row. The tag hides when empty and a null title shows as
            // empty text. The divider is shown or hidden together with the container.
            if (CollectionUtils.isNotEmpty(subActivities)) {
                mcardVipBenefitContainer.setVisibility(View.VISIBLE);
                holder.findViewById(R.id.mcard_top_divider).setVisibility(View.VISIBLE);
                for (CardActivity subActivity : subActivities) {
                    // Inflated with no parent, so the row's root layout params from the XML are
                    // not applied before addView.
                    View activityItemView = LayoutInflater.from(context).inflate(R.layout.mcard_detail_popupwindow_mcard_activity_item, null, false);
                    RoundedTextView vipTag = activityItemView.findViewById(R.id.mcard_vip_tag); // 标签
                    if (TextUtils.isEmpty(subActivity.activityTag)) {
                        vipTag.setVisibility(View.GONE);
                    } else {
                        vipTag.setText(subActivity.activityTag);
                        vipTag.setVisibility(View.VISIBLE);
                    }

                    TextView vipTitle = activityItemView.findViewById(R.id.mcard_vip_title);
                    String activityTitle = subActivity.activityTitle;
                    if (activityTitle == null) activityTitle = "";
                    vipTitle.setText(activityTitle);
                    mcardVipBenefitContainer.addView(activityItemView);
                }
            } else {
                mcardVipBenefitContainer.setVisibility(View.GONE);
                holder.findViewById(R.id.mcard_top_divider).setVisibility(View.GONE);
            }
        }

        /**
         * 从需要展示的活动中过滤掉已使用的活动
         */
        private List<CardActivity> filterUsedActivities(List<CardActivity> showActivities) {
            // Keeps every activity when the used list is null or empty. Otherwise it drops any
            // activity whose title equals a used one's title, where two null titles count as
            // equal. Example: shown [X,Y] with used [Y] gives [X].
            return LazyStream.ofNullable(showActivities)
                    .filter(act -> {
                        if (!CollectionUtils.isNotEmpty(data.cardActivitiesUsed)) {
                            return true;
                        }
                        for (CardActivity other : data.cardActivitiesUsed) {
                            if (TextUtils.equals(act.activityTitle, other.activityTitle)) {
                                return false;
                            }
                        }
                        return true;
                    })
                    .collect(CollectorUtils.toList());
        }

        @Override
        public void onClick(View v) {
            // A tap sets both the chosen type and its code. With the charge card off, the whole
            // list and the footer are redrawn here at once. With it on, the fragment is asked to
            // refresh the state for the new type.
            Object tag = v.getTag();
            if (tag instanceof CardTypePrice) {
                currentMCard = (CardTypePrice) tag;
                selectedCardCode = currentMCard.cardTypeCode;
                if (!chargeCradOpen) {
                    RecyclerView recyclerView = MCardDetailPopupWindow69.this.recyclerView;
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    setupView(MCardDetailPopupWindow69.this.parentView);
                } else {
                    fragment.refreshMCardSubcardState(currentMCard);
                }
            }
        }
    }

    public class DismissAreaItem extends TopSpaceBlankItem {
        public DismissAreaItem(String type, int width, boolean selectable) {
            super(type, width, selectable);
        }

        @Override
        public void onViewCreated(View itemView) {
            // Height is 25% of the screen minus the status bar. Example: a 2000px screen with an
            // 80px status bar gives 1920 × 0.25 = 480px.
            int titlebarHeight = OrderViewHelper.getStatusBarHeight(context);
            int h = DensityUtil.getScreenHeight();
            float maxHeight = (h - titlebarHeight) * 0.25f;
            itemView.setLayoutParams(new LayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) maxHeight));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MCardDetailPopupWindow69.this.dismiss();
                }
            });
        }
    }

    public class OpenCardHeaderItem extends OrderingBasePopupWindow.HeaderItem2 {
        public OpenCardHeaderItem(CharSequence[] data, int type, boolean selectable) {
            super(data, type, selectable);
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            // Uses the base binding, then hides the description and sets padding of 15dp left and
            // right and 8dp top and bottom.
            super.bindView(holder);
            holder.findViewById(R.id.ordering_item_header_desc).setVisibility(View.GONE);
            holder.findViewById(R.id.title_container).setPadding((int) DensityUtil.dp2px(15), (int) DensityUtil.dp2px(8), (int) DensityUtil.dp2px(15), (int) DensityUtil.dp2px(8));
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_header_item3;
        }
    }


    public class ChargeCardSpacerItem extends TopSpaceBlankItem {
        public ChargeCardSpacerItem(String type, int width, boolean selectable) {
            super(type, width, selectable);
        }

        @Override
        public void onViewCreated(View itemView) {
            // A fixed 107dp gap, converted to pixels with the display metrics, for when the footer
            // shows the charge-card row.
            itemView.setLayoutParams(new LayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 107, context.getResources().getDisplayMetrics())));
        }
    }


    public class SpacerItem extends TopSpaceBlankItem {
        public SpacerItem(String type, int width, boolean selectable) {
            super(type, width, selectable);
        }

        @Override
        public void onViewCreated(View itemView) {
            // A fixed 67dp gap, converted to pixels with the display metrics, for when the footer
            // has no charge-card row.
            itemView.setLayoutParams(new LayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, context.getResources().getDisplayMetrics())));
        }
    }
}
