/*
 * Bottom bar of a sales list: it shows the total price and item count, a confirm button, and an
 * optional charge-card row with a toggle icon. Each constructor inflates the layout into this view
 * and caches the child views in initd, so the render and click-setter methods depend on
 * construction having finished. renderChargecardData stores the card's current on/off state in
 * isOpen. The listener set by addChargeCardButtonClick reads that field and asks the callback for
 * the opposite state; the panel never flips the icon itself.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.ChargeCardItemVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils6;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;
import unnamed.UiUtils;
import unnamed.UtTracker2;

public class SalesBottomPanel extends RelativeLayout {
    private TextView priceUnitView;
    private TextView priceView;
    private TextView valueView;
    private TextView confirmBtnView;
    private View confirmContainer;
    private View UpperContainer;
    private View chargeCard;
    private TextView chargeCardBalance;
    private TextView chargePrice;
    /**
     * Selected state of the charge card as last rendered. Only renderChargecardData sets it, and
     * each switch click reads it.
     */
    private boolean isOpen;
    private IconFontTextView chargecardSwitch;

    public SalesBottomPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initd(context);
    }

    public SalesBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public SalesBottomPanel(Context context) {
        super(context);
        initd(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this panel before they
     * are looked up. The price and unit views get the theme's primary color once here, not on
     * every render.
     */
    private void initd(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.sales_list_bottom_panel, this, true);
        valueView = findViewById(R.id.sale_bottom_value);
        priceView = findViewById(R.id.sale_bottom_price);
        priceUnitView = findViewById(R.id.sale_bottom_price_unit);
        confirmBtnView = findViewById(R.id.sale_bottom_confirm_btn);
        confirmContainer = findViewById(R.id.sale_bottom_confirm);
        UpperContainer = findViewById(R.id.sale_bottom_upper);
        chargeCard = findViewById(R.id.chargecard_item);
        chargeCardBalance = findViewById(R.id.name_and_balance);
        chargePrice = findViewById(R.id.charge_price);
        chargecardSwitch = findViewById(R.id.chargecard_open_switch);
        priceView.setTextColor(ColorTheme.primaryColor());
        priceUnitView.setTextColor(ColorTheme.primaryColor());
    }

    public void addConfirmClick(OnClickListener onClick) {
        confirmContainer.setOnClickListener(onClick);
    }

    public void hideUpperPanel() {
        if (UpperContainer != null) {
            UpperContainer.setVisibility(View.GONE);
        }
    }

    public void hideChargaeCard() {
        UiUtils.setVisibility2(chargeCard, View.GONE);
    }

    /**
     * A null argument leaves the previous price and count on screen, while a missing total clears
     * the price text. When saleCount is null or not positive, the count view becomes INVISIBLE
     * rather than GONE, so it keeps its space. For saleCount 3 the text is the literal prefix, 3
     * and the literal suffix, giving 共3份.
     */
    public void renderData(CinemaSalesListVO data) {
        if (data == null) {
            return;
        }
        if (data.totalPrice != null)
            priceView.setText(CollectionUtils6.formatPrice(data.totalPrice));
        else
            priceView.setText("");
        if (null != data.saleCount && data.saleCount > 0) {
            valueView.setText(StringBuilderUtil2.createBuilder("共").append(data.saleCount).append("份").toString());
            valueView.setVisibility(View.VISIBLE);
        } else
            valueView.setVisibility(View.INVISIBLE);
    }

    /**
     * A null card hides the whole row. The name/balance text is updated only when name is
     * non-empty, so an empty name keeps the text from an earlier render.
     */
    public void renderChargecardData(ChargeCardItemVO data) {
        if (null != data) {
            UiUtils.setVisibility2(chargeCard, View.VISIBLE);
            if (!TextUtils.isEmpty(data.name)) {
                CodeTextFormatter.formatNameAndDesc(new StringBuilder().append(data.name), data.desc, chargeCardBalance);
            }
            if (!TextUtils.isEmpty(data.useDesc)) {
                chargePrice.setText(data.useDesc);
            } else {
                chargePrice.setText("");
            }
            // itemStatus 3 hides the toggle and skips the tracking event. Any other status shows
            // the toggle: the filled-check icon in the red color when useFlag is 1, and the
            // unselected icon otherwise, which includes a null useFlag.
            if (data.itemStatus == 3) {
                chargecardSwitch.setVisibility(GONE);
            } else {
                chargecardSwitch.setVisibility(VISIBLE);
                if (null != data.useFlag && data.useFlag == 1) {
                    chargecardSwitch.setText(ResourceUtils.getString(R.string.icon_font_check_icon_fill));
                    chargecardSwitch.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                    isOpen = true;
                } else {
                    chargecardSwitch.setText(ResourceUtils.getString(R.string.icon_font_no_selected));
                    chargecardSwitch.setTextColor(ResourceUtils.getColor(R.color.color_BFC4CF));
                    isOpen = false;
                }
                UtTracker2.trackControlOnPage("Page_MVSalePay", "ChargeCardSwitchShow", "useFlag", String.valueOf(data.useFlag));
            }
        } else {
            UiUtils.setVisibility2(chargeCard, View.GONE);
        }
    }

    /**
     * Null or empty text keeps the label already on the button.
     */
    public void setCinformBtnText(String content){
        if (!TextUtils.isEmpty(content)) {
            confirmBtnView.setText(content);
        }
    }


    public void addChargeCardButtonClick(final ChargeCardInterface callback){
        chargecardSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the requested new state, the inverse of isOpen. The icon changes only
                // when the caller renders again with updated data.
                callback.doCardSwitch(!isOpen);
            }
        });
    }
    public interface ChargeCardInterface{
         void doCardSwitch(boolean cardSwitch);
    }

}
