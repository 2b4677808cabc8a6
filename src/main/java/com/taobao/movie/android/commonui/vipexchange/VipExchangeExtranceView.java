/*
 * Shows a ticket-shaped coupon exchange entry: a price area and a button text separated by a line
 * view, with round notches drawn where the line meets the top and bottom edges. init maps a coupon
 * model to background, line color and price text. exchanged() later switches an already
 * initialized view to the exchanged look. The exchanged flag is shared by both and by onDraw,
 * which outlines the notches only in the exchanged state. getExchangeBtnContent and
 * getCouponContent read back what is displayed.
 */
package com.taobao.movie.android.commonui.vipexchange;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;
import com.taobao.movie.android.trade.R;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.StringConcatUtils;

public class VipExchangeExtranceView extends ConstraintLayout {

    private TextView exchangeTxt;
    private TextView costPriceTxt;

    private TextView ticketStateTxt;

    private View line;

    //缺口
    private Paint exchangeablePaint;
    /**
     * Stroke paint that outlines the notches, used only while exchanged is true.
     */
    private Paint exchangedPaint;

    /**
     * Notch x position, refreshed from the line view's left edge on every draw.
     */
    private int centerX;
    private Context context;

    public VipExchangeExtranceView(Context context) {
        this(context,null);
    }

    public VipExchangeExtranceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VipExchangeExtranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.vip_exchange_entrance_view, this, true);
        ticketStateTxt = view.findViewById(R.id.plus_state_txt);
        exchangeTxt = view.findViewById(R.id.exchange_state_txt);
        costPriceTxt = view.findViewById(R.id.cost_price_num);
        line = view.findViewById(R.id.line);

        exchangeablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        exchangeablePaint.setDither(true);
        exchangeablePaint.setColor(Color.WHITE);
        exchangeablePaint.setStyle(Paint.Style.FILL);

        exchangedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        exchangedPaint.setDither(true);
        exchangedPaint.setColor(ResourceUtils.getColor(R.color.eeca81));
        exchangedPaint.setStyle(Paint.Style.STROKE);
        exchangedPaint.setStrokeWidth(1.0f);
        this.context = context;
        // Converts 3dp to pixels, for example 9px at density 3; the 6dp right padding below is
        // converted the same way.
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, DensityUtil4.getDisplayMetrics());
        defaultPaddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, DensityUtil4.getDisplayMetrics());
    }

    public void exchanged(){
        exchangeTxt.setText("已兑换");
        exchanged = true;
        setBackgroundResource(R.drawable.exchanged_entrance_bg);
        line.setBackgroundResource(R.color.eeca81);
        // Redraws so onDraw adds the notch outlines; postInvalidate may be called off the UI
        // thread.
        postInvalidate();
    }

    private boolean exchanged;
    public void init(ExchangableCouponMo exchangableCouponMo){
        // A buttonStatus of 2 selects the exchanged look; every other value selects the
        // exchangeable look.
        if (exchangableCouponMo.buttonStatus==2){
            setBackgroundResource(R.drawable.exchanged_entrance_bg);
            line.setBackgroundResource(R.color.eeca81);
            exchanged = true;
        }else {
            setBackgroundResource(R.drawable.exchangeable_entrance_bg);
            line.setBackgroundResource(R.color.b18d57);
            exchanged = false;
        }
        exchangeTxt.setText(exchangableCouponMo.buttonDesc);
        // type 1 wins over qualificationType. A qualificationType outside 3, 11, 2 and 1 leaves
        // the price text, padding and label visibility as they were.
        if (exchangableCouponMo.type==1){
            costPriceTxt.setText("通兑券");
            ticketStateTxt.setVisibility(GONE);
        }else if (exchangableCouponMo.qualificationType==3){
            // The price is divided by ten as a float, so a costPrice of 85 shows 8.5 followed by
            // the suffix.
            costPriceTxt.setText(exchangableCouponMo.costPrice/10f+"折");
            ticketStateTxt.setVisibility(GONE);
            // This branch uses 12dp right padding; the other price branches use the 6dp default.
            costPriceTxt.setPadding(0,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,12,
                    DensityUtil4.getDisplayMetrics()),0);
        }else if (exchangableCouponMo.qualificationType==11){
            costPriceTxt.setText(R.string.product_buyone_giveone);
            ticketStateTxt.setVisibility(GONE);
            costPriceTxt.setPadding(0,0,defaultPaddingRight,0);
        }else if (exchangableCouponMo.qualificationType==2){//减至
            String price =  CollectionUtils6.formatPrice(exchangableCouponMo.costPrice);
            SpannableString spannableString = new SpannableString(StringConcatUtils.concat("减至 ¥", price));
            // Start index 3 skips the two-character word and the space, so only the currency sign
            // and the price are bold.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),3,spannableString.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);//显示粗体
            costPriceTxt.setText(spannableString);
            ticketStateTxt.setVisibility(GONE);
            costPriceTxt.setPadding(0,0,defaultPaddingRight,0);
        }else if (exchangableCouponMo.qualificationType==1){
            String price =  CollectionUtils6.formatPrice(exchangableCouponMo.costPrice);
            SpannableString spannableString = new SpannableString(StringConcatUtils.concat("¥", price));
            // Here the whole string, currency sign included, is bold.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,spannableString.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);//显示粗体
            costPriceTxt.setText(spannableString);
            costPriceTxt.setPadding(0,0,defaultPaddingRight,0);
            // Only this branch can show the extra label, and only when complexLabel is non-empty.
            if (TextUtils.isEmpty(exchangableCouponMo.fCodeLabel.complexLabel)){
                ticketStateTxt.setVisibility(GONE);
            }else {
                ticketStateTxt.setVisibility(VISIBLE);
                ticketStateTxt.setText(exchangableCouponMo.fCodeLabel.complexLabel);
            }
        }
    }

    private int height;
    private int radius;
    private int defaultPaddingRight;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached height gives the y of the bottom notch.
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Circles centered on the top and bottom edges are clipped to the view, so half of each
        // shows as a white notch.
        centerX = line.getLeft();
        canvas.drawCircle(centerX, 0, radius, exchangeablePaint);
        canvas.drawCircle(centerX, height, radius, exchangeablePaint);
        // In the exchanged state the same circles get a 1px outline on top of the white fill.
        if (exchanged){
            canvas.drawCircle(centerX, 0, radius, exchangedPaint);
            canvas.drawCircle(centerX, getHeight(), radius, exchangedPaint);
        }
    }

    public String getExchangeBtnContent(){
        // While the label is visible the result is the price text followed directly by the label
        // text.
        if (ticketStateTxt.getVisibility()==VISIBLE){
            return costPriceTxt.getText().toString()+ticketStateTxt.getText().toString();
        }else {
            return costPriceTxt.getText().toString();
        }
    }

    public String getCouponContent(){
        return exchangeTxt.getText().toString();
    }

    public boolean isExchanged() {
        return exchanged;
    }
}
