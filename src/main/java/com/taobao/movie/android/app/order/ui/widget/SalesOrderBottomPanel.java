/*
 * Builds the bottom bar of the sales order page: a total price, an optional reduction note, a
 * detail area with an arrow, a confirm area and a charge card row with an on/off switch. initd
 * runs from every constructor, inflating the layout and caching its views, and every other method
 * relies on it having run. renderChargecardData sets isOpen from the card's useFlag. The switch's
 * click listener reads that flag back through isPanelOpen to ask the caller for the opposite
 * state. Each public method first yields to the static hook object when it supports that method's
 * key.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.ChargeCardItemVO;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;

import unnamed.TextHelper;

public class SalesOrderBottomPanel extends RelativeLayout {
    private static transient ISurgeon $surgeonFlag;
    private View chargeCard;
    private TextView chargeCardBalance;
    private TextView chargePrice;
    private ImageView chargecardSwitch;
    private View confirmContainer;
    private View detailContainerView;
    /**
     * Mirrors the last rendered useFlag and is true only when that flag was 1. Tapping the switch
     * does not change it; it changes only on the next renderChargecardData call that shows the
     * switch.
     */
    private boolean isOpen;
    private MIconfontTextView leftArrowTV;
    private TextView priceView;
    private TextView tvReduce;

    /**
     * Callback the caller supplies to act on a switch tap; its argument is the requested new
     * state.
     */
    public interface ChargeCardInterface {
        void doCardSwitch(boolean z);
    }

    public SalesOrderBottomPanel(Context context) {
        super(context);
        initd(context);
    }

    private void initd(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // attachToRoot is true, so the inflated views become children of this panel and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.sales_order_bottom_panel, this, true);
        this.priceView = (TextView) findViewById(R.id.sale_bottom_price);
        this.tvReduce = (TextView) findViewById(R.id.tv_reduce);
        this.confirmContainer = findViewById(R.id.order_bottom_panel_right);
        this.detailContainerView = findViewById(R.id.order_bottom_panel_left);
        this.leftArrowTV = (MIconfontTextView) findViewById(R.id.order_bottom_panel_left_arrow);
        this.chargeCard = findViewById(R.id.chargecard_item);
        this.chargeCardBalance = (TextView) findViewById(R.id.name_and_balance);
        this.chargePrice = (TextView) findViewById(R.id.charge_price);
        this.chargecardSwitch = (ImageView) findViewById(R.id.chargecard_open_switch);
    }

    /**
     * The listener captures chargeCardInterface, which must be non-null when the switch is tapped.
     * Example: if the last render had useFlag 1, isOpen is true and a tap calls
     * doCardSwitch(false).
     */
    public void addChargeCardButtonClick(final ChargeCardInterface chargeCardInterface) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, chargeCardInterface});
        } else {
            this.chargecardSwitch.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon1 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon1, "1")) {
                        surgeon1.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    // request the opposite of the current switch state
                    chargeCardInterface.doCardSwitch(!SalesOrderBottomPanel.isPanelOpen(SalesOrderBottomPanel.this));
                }
            });
        }
    }

    /**
     * true shows the down-arrow glyph and false shows the up-arrow glyph.
     */
    public void changePriceArrow(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(z)});
        } else if (z) {
            this.leftArrowTV.setText(getContext().getString(R.string.iconf_down_arrow_73));
        } else {
            this.leftArrowTV.setText(getContext().getString(R.string.iconf_up_arrow_73));
        }
    }

    public void hideChargaeCard() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            // 8 is View.GONE, so the row takes no space.
            UiUtils.setVisibility(this.chargeCard, 8);
        }
    }

    /**
     * Passing null hides the whole charge card row. Otherwise the row is made visible (0 is
     * View.VISIBLE) and filled.
     */
    public void renderChargecardData(ChargeCardItemVO chargeCardItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, chargeCardItemVO});
        } else if (chargeCardItemVO != null) {
            UiUtils.setVisibility(this.chargeCard, 0);
            // When the name is empty, the balance text is left as it was from any earlier render.
            if (!TextUtils.isEmpty(chargeCardItemVO.name)) {
                TextView textView = this.chargeCardBalance;
                // A builder seeded with the card name is passed to TextHelper together with desc
                // and the target view.
                TextHelper.appendAndSetText(new StringBuilder().append(chargeCardItemVO.name), chargeCardItemVO.desc, textView);
            }
            if (!TextUtils.isEmpty(chargeCardItemVO.useDesc)) {
                this.chargePrice.setText(chargeCardItemVO.useDesc);
            } else {
                this.chargePrice.setText("");
            }
            // Status 3 hides the switch and leaves both isOpen and the tracking event untouched.
            if (chargeCardItemVO.itemStatus == 3) {
                this.chargecardSwitch.setVisibility(8);
            } else {
                this.chargecardSwitch.setVisibility(0);
                Integer num = chargeCardItemVO.useFlag;
                // A null useFlag, or any value other than 1, counts as closed; for example,
                // useFlag 0 gives the close image and sets isOpen to false.
                if (num == null || num.intValue() != 1) {
                    this.chargecardSwitch.setImageResource(R.drawable.ordering_mcard_switch_close);
                    this.isOpen = false;
                } else {
                    this.chargecardSwitch.setImageResource(R.drawable.ordering_mcard_switch_open);
                    this.isOpen = true;
                }
                // Sent each time the switch is shown; String.valueOf reports a null useFlag as the
                // string "null".
                UTFacade.trackEvent("Page_MVSalePay", "ChargeCardSwitchShow", "useFlag", String.valueOf(chargeCardItemVO.useFlag));
            }
        } else {
            UiUtils.setVisibility(this.chargeCard, 8);
        }
    }

    /**
     * The int is passed to DataUtil.formatPrice unchanged, so its unit and format come from that
     * helper.
     */
    public void setAmount(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(i)});
        } else {
            this.priceView.setText(DataUtil.formatPrice(i));
        }
    }

    public void setConfirmClick(View.OnClickListener onClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, onClickListener});
        } else {
            this.confirmContainer.setOnClickListener(onClickListener);
        }
    }

    /**
     * Null or empty text hides the reduction note (8 is View.GONE). Otherwise the text is set and
     * the view is shown.
     */
    public void setReduceText(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, str});
        } else if (!TextUtils.isEmpty(str)) {
            this.tvReduce.setText(str);
            this.tvReduce.setVisibility(0);
        } else {
            this.tvReduce.setVisibility(8);
        }
    }

    /**
     * The whole left container receives the click.
     */
    public void setShowDetailClick(View.OnClickListener onClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, onClickListener});
        } else {
            this.detailContainerView.setOnClickListener(onClickListener);
        }
    }

    public SalesOrderBottomPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initd(context);
    }

    public SalesOrderBottomPanel(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initd(context);
    }

    /**
     * Static accessor that lets the anonymous click listener read isOpen.
     */
    static boolean isPanelOpen(SalesOrderBottomPanel salesOrderBottomPanel) {
        return salesOrderBottomPanel.isOpen;
    }
}
