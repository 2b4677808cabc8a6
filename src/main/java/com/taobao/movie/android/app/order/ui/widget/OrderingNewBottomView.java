/*
 * A LinearLayout that inflates the ordering page's bottom payment bar and fills it from an
 * OrderingPaymentState. The bar shows the total price and its label, an optional price tip and
 * reduction tag, a left tip zone, the confirm button's title and subtitle, and an optional charge
 * card row with an on/off switch. Every constructor runs init, which caches each child view into
 * fields; the render and click methods only set text, visibility and listeners on those cached
 * views. renderData calls the other render methods in a fixed order. renderChargeCard sets isOpen
 * and needShow, which the switch listener, hasChargeCard and setClickable read later.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.BestPaymentItemVo;
import com.taobao.movie.android.integration.order.model.ChargeCardItemVO;
import com.taobao.movie.android.integration.order.model.ConfirmBarItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.TextViewAppender;

public class OrderingNewBottomView extends LinearLayout {
    /**
     * Static hook checked at the top of every method; when InstrumentAPI.support returns true for
     * the method's string id, the call goes to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private View chargeCard;
    private TextView chargeCardBalance;
    private TextView chargePrice;
    private ImageView chargecardSwitch;
    /**
     * Switch state last drawn by renderChargeCard; true only when useFlag was 1. The switch
     * listener sends its negation, so the callback gets the requested new state.
     */
    private boolean isOpen;
    private IconFontTextView leftArrowTV;
    private View leftContainerView;
    private TextView leftSubTV;
    private Context mContext;
    private View payZone;
    private TextView priceTV;
    private TextView priceTip;
    private TextView rightBtnSubTV;
    private TextView rightBtnTV;
    private View rightContainerView;
    private TextView subTitle;
    private View tipZone;
    private TextView titleTV;
    private TextView tvReduceTag;
    private TextView upTitle;
    /**
     * True while the last renderChargeCard got a non-null item; gates setClickable and is what
     * hasChargeCard returns.
     */
    private boolean needShow = false;
    /**
     * Price font, looked up in init; if it stays null, priceTV keeps the font from its layout.
     */
    Typeface priceTypeface = null;

    /**
     * Callback for the charge card switch; isChange carries the state the user asks for, not the
     * current one.
     */
    public interface ChargeCardInterface {
        void doSwitch(boolean isChange);
    }

    /**
     * Tapping the left price area runs the given listener; a later call replaces the earlier
     * listener.
     */
    public void addShowDetailClick(View.OnClickListener onClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, onClickListener});
            return;
        }
        this.leftContainerView.setOnClickListener(onClickListener);
    }

    public void addConfirmOrderClick(View.OnClickListener onClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, onClickListener});
            return;
        }
        this.rightContainerView.setOnClickListener(onClickListener);
    }

    /**
     * The listener reads isOpen at click time, so it follows the latest renderChargeCard. Example:
     * useFlag 1 draws the open image and sets isOpen true, so a tap calls doSwitch(false). The
     * image itself changes only when renderChargeCard runs again.
     */
    public void addChargeCardButtonClick(final ChargeCardInterface chargeCardInterface) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, chargeCardInterface});
        } else {
            this.chargecardSwitch.setOnClickListener(new View.OnClickListener() {
                // The anonymous listener has its own hook, checked with id "1", separate from the
                // outer class's hook.
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon1 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon1, "1")) {
                        surgeon1.surgeon$dispatch("1", new Object[]{this, view});
                    } else {
                        chargeCardInterface.doSwitch(!isOpen);
                    }
                }
            });
        }
    }

    /**
     * A null state, a null paymentSolutionCacVO or a null confirmBarInfo returns without touching
     * any view, so the earlier content stays on screen.
     */
    public void renderData(OrderingPaymentState orderingPaymentState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, orderingPaymentState});
            return;
        }
        if (orderingPaymentState != null) {
            PaymentSolutionCacVO paymentSolutionCacVO = orderingPaymentState.paymentSolutionCacVO;
            if (paymentSolutionCacVO == null) {
                return;
            }
            ConfirmBarItemVO confirmBarItemVO = paymentSolutionCacVO.confirmBarInfo;
            if (confirmBarItemVO == null) {
                return;
            }
            BestPaymentItemVo bestPaymentItemVo = paymentSolutionCacVO.bestPaymentItem;
            // A null confirmAmout hides the price but keeps its space.
            renderPriceBlock(confirmBarItemVO.confirmAmout, confirmBarItemVO.payTypeDesc);
            if (!TextUtils.isEmpty(confirmBarItemVO.commonConfirmDesc)) {
                this.priceTip.setVisibility(0);
                this.priceTip.setText(confirmBarItemVO.commonConfirmDesc);
            } else {
                this.priceTip.setVisibility(8);
            }
            // Each time the tag shows, it gets a 3dp rounded background in the common ordering
            // text color; a missing best item or an empty tag removes it with GONE.
            if (bestPaymentItemVo == null || TextUtils.isEmpty(bestPaymentItemVo.reduceTag)) {
                this.tvReduceTag.setVisibility(8);
            } else if (!TextUtils.isEmpty(bestPaymentItemVo.reduceTag)) {
                ShapeBuilder.create().cornerRadius(DisplayUtil.dp2px(3.0f)).solidColor(ResHelper.getColor(R.color.common_ordering_text_bg)).into(this.tvReduceTag);
                this.tvReduceTag.setText(bestPaymentItemVo.reduceTag);
                this.tvReduceTag.setVisibility(0);
            }
            // Without a total reduction text, the title falls back to preOrderOriAmount and the
            // subtitle shows confirmAmoutDesc in parentheses, so "x" becomes "(x)". With such a
            // text, it becomes the title and subTitle keeps its earlier visibility.
            if (bestPaymentItemVo == null || TextUtils.isEmpty(bestPaymentItemVo.totalReduceText)) {
                if (!TextUtils.isEmpty(orderingPaymentState.paymentSolutionCacVO.preOrderOriAmount)) {
                    this.titleTV.setText(orderingPaymentState.paymentSolutionCacVO.preOrderOriAmount);
                } else {
                    this.titleTV.setText("");
                }
                if (!TextUtils.isEmpty(confirmBarItemVO.confirmAmoutDesc)) {
                    this.subTitle.setVisibility(0);
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("(").append(confirmBarItemVO.confirmAmoutDesc).append(")");
                    this.subTitle.setText(stringBuffer.toString());
                } else {
                    this.subTitle.setVisibility(8);
                }
                // The tip zone hides only when both the original amount and the amount description
                // are empty.
                if (TextUtils.isEmpty(orderingPaymentState.paymentSolutionCacVO.preOrderOriAmount) && TextUtils.isEmpty(confirmBarItemVO.confirmAmoutDesc)) {
                    this.tipZone.setVisibility(8);
                } else {
                    this.tipZone.setVisibility(0);
                }
            } else {
                this.titleTV.setText(bestPaymentItemVo.totalReduceText);
                this.tipZone.setVisibility(0);
            }
            renderRightBtn(confirmBarItemVO.confirmButtonDesc, confirmBarItemVO.confirmButtonSubDesc);
            // Resets the arrow to the up glyph on every render, undoing a down arrow set earlier.
            changePriceArrow(false);
            // Runs last; a null chargeCardItem hides the row and clears needShow.
            renderChargeCard(orderingPaymentState.paymentSolutionCacVO.chargeCardItem);
        }
    }

    /**
     * Derives the row's visibility, needShow, isOpen and the switch image from one item.
     */
    public void renderChargeCard(ChargeCardItemVO chargeCardItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, chargeCardItemVO});
        } else if (chargeCardItemVO != null) {
            UiUtils.setVisibility(this.chargeCard, 0);
            this.needShow = true;
            // The name-and-balance text is rewritten only when name is non-empty; otherwise it
            // keeps the text from an earlier render.
            if (!TextUtils.isEmpty(chargeCardItemVO.name)) {
                TextViewAppender.appendText(new StringBuilder().append(chargeCardItemVO.name), chargeCardItemVO.desc, this.chargeCardBalance);
            }
            if (!TextUtils.isEmpty(chargeCardItemVO.useDesc)) {
                this.chargePrice.setText(chargeCardItemVO.useDesc);
            } else {
                this.chargePrice.setText("");
            }
            // itemStatus 3 hides the switch and leaves isOpen unchanged; any other status shows
            // it.
            if (chargeCardItemVO.itemStatus == 3) {
                this.chargecardSwitch.setVisibility(8);
            } else {
                this.chargecardSwitch.setVisibility(0);
                Integer useFlag = chargeCardItemVO.useFlag;
                // A null useFlag counts as off, the same as any value other than 1.
                if (useFlag != null && useFlag.intValue() == 1) {
                    this.chargecardSwitch.setImageResource(R.drawable.ordering_mcard_switch_open);
                    this.isOpen = true;
                } else {
                    this.chargecardSwitch.setImageResource(R.drawable.ordering_mcard_switch_close);
                    this.isOpen = false;
                }
                // Tracking event sent each time the switch is shown; useFlag is sent as its string
                // form, "null" when absent.
                DogCat.INSTANCE.customEvent().pageName("Page_MVOrderPay").eventName("ChargeCardSwitchShow").property("useFlag", String.valueOf(chargeCardItemVO.useFlag)).send();
            }
        } else {
            this.needShow = false;
            UiUtils.setVisibility(this.chargeCard, 8);
        }
    }

    /**
     * true shows the down arrow glyph, false the up one; renderData always passes false.
     */
    public void changePriceArrow(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(z)});
        } else if (z) {
            this.leftArrowTV.setText(this.mContext.getString(R.string.icon_font_arrow_down));
        } else {
            this.leftArrowTV.setText(this.mContext.getString(R.string.icon_font_arrow_up));
        }
    }

    /**
     * Runs from each constructor before any other method. It inflates the layout with this view as
     * parent and caches its children, and the render methods rely on every looked-up id being in
     * that layout.
     */
    private void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // Kept for the getString calls in changePriceArrow.
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.order_ordering_frag_payment_tool_bottom_panel_905, this);
        this.titleTV = (TextView) findViewById(R.id.order_bottom_panel_left_title);
        this.subTitle = (TextView) findViewById(R.id.order_bottom_panel_left_subtitle);
        this.priceTV = (TextView) findViewById(R.id.order_bottom_panel_left_price);
        this.priceTip = (TextView) findViewById(R.id.order_bottom_panel_price_tip);
        this.upTitle = (TextView) findViewById(R.id.order_bottom_panel_up_title);
        this.tvReduceTag = (TextView) findViewById(R.id.tv_reduce_tag);
        this.leftArrowTV = (IconFontTextView) findViewById(R.id.order_bottom_panel_left_arrow);
        this.rightBtnTV = (TextView) findViewById(R.id.order_bottom_panel_btn_title);
        this.rightBtnSubTV = (TextView) findViewById(R.id.order_bottom_panel_btn_sub);
        this.leftContainerView = findViewById(R.id.order_bottom_panel_left);
        this.rightContainerView = findViewById(R.id.order_bottom_panel_right);
        this.payZone = findViewById(R.id.pay_zone);
        // Empty listener keeps taps on the pay zone from reaching the views behind it
        this.payZone.setOnClickListener(view -> {
        });
        this.tipZone = findViewById(R.id.tip_zone);
        this.chargeCard = findViewById(R.id.chargecard_item);
        this.chargeCardBalance = (TextView) findViewById(R.id.name_and_balance);
        this.chargePrice = (TextView) findViewById(R.id.charge_price);
        this.chargecardSwitch = (ImageView) findViewById(R.id.chargecard_open_switch);
        // The field is still null here because its initializer runs just before the constructor
        // calls init, so each new instance loads the font.
        if (this.priceTypeface == null) {
            this.priceTypeface = ResourcesCompat.getFont(getContext(), R.font.rubik_medium);
        }
        Typeface typeface = this.priceTypeface;
        if (typeface != null) {
            this.priceTV.setTypeface(typeface);
        }
    }

    /**
     * Disables the confirm area; nothing in this view enables it again.
     */
    public void onTimeOut() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else {
            this.rightContainerView.setEnabled(false);
        }
    }

    /**
     * False before any charge card render, and after one that got a null item.
     */
    public boolean hasChargeCard() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return ((Boolean) surgeon.surgeon$dispatch("12", new Object[]{this})).booleanValue();
        }
        return this.needShow;
    }

    /**
     * num goes through OrderUtil.formatPrice. A null num clears the text and sets INVISIBLE (4),
     * not GONE, so the price keeps its space. The label is always visible: str when non-empty, a
     * fixed default label otherwise.
     */
    public void renderPriceBlock(Integer num, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, num, str});
            return;
        }
        if (num != null) {
            this.priceTV.setText(OrderUtil.formatPrice(num));
            this.priceTV.setVisibility(0);
        } else {
            this.priceTV.setText("");
            this.priceTV.setVisibility(4);
        }
        if (!TextUtils.isEmpty(str)) {
            this.upTitle.setVisibility(0);
            this.upTitle.setText(str);
            return;
        }
        this.upTitle.setVisibility(0);
        this.upTitle.setText("合计:");
    }

    /**
     * An empty title falls back to a fixed default text; an empty subtitle is cleared and removed
     * with GONE.
     */
    public void renderRightBtn(String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str, str2});
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            this.rightBtnTV.setText(str);
        } else {
            this.rightBtnTV.setText("立即付款");
        }
        if (!TextUtils.isEmpty(str2)) {
            this.rightBtnSubTV.setText(str2);
            this.rightBtnSubTV.setVisibility(0);
            return;
        }
        this.rightBtnSubTV.setText("");
        this.rightBtnSubTV.setVisibility(8);
    }

    /**
     * renderData does not call this. An empty str hides the tip zone and clears the title, while
     * renderData may still show the zone for the original amount.
     */
    public void renderTotalReduceDes(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, str});
        } else if (!TextUtils.isEmpty(str)) {
            this.tipZone.setVisibility(0);
            this.titleTV.setText(str);
        } else {
            this.tipZone.setVisibility(8);
            this.titleTV.setText("");
        }
    }

    /**
     * Affects only the charge card switch, and only while a card row is shown; super is not
     * called, so the view's own clickable flag never changes.
     */
    @Override
    public void setClickable(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, Boolean.valueOf(z)});
        } else if (this.needShow) {
            this.chargecardSwitch.setClickable(z);
        }
    }

    /**
     * Each constructor calls init right after super, so the children exist before callers use the
     * view.
     */
    public OrderingNewBottomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public OrderingNewBottomView(Context context) {
        super(context);
        init(context);
    }

    public OrderingNewBottomView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }
}
