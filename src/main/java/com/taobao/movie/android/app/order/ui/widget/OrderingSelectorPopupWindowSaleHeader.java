/*
 * A RelativeLayout header for an ordering popup that shows a title and a total price formatted by
 * OrderingUtils.formatPrice. Every constructor runs initView, which inflates the layout, binds its
 * child views and resets the price to 0, so the children exist before updateTitle or
 * updateTotalPrice is called. The title button's clicks go to a HeaderClearClickListener built
 * with this header, and a SaleHeaderListener can be stored here for other code to read.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

import unnamed.HeaderClearClickListener;
import unnamed.OrderingUtils;

public class OrderingSelectorPopupWindowSaleHeader extends RelativeLayout {
    public interface SaleHeaderListener {
        void onTitleButtonClick();
    }

    public SaleHeaderListener saleHeaderListener;

    public OrderingSelectorPopupWindowSaleHeader(Context context) {
        super(context);
        initView(context);
    }

    public OrderingSelectorPopupWindowSaleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderingSelectorPopupWindowSaleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public OrderingSelectorPopupWindowSaleHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setOrderingSaleHeaderInterface(SaleHeaderListener saleHeaderListener) {
        this.saleHeaderListener = saleHeaderListener;
    }

    private void initView(Context context) {
        // Attaching to this layout makes the inflated children its own, which bindViews needs;
        // calling bindViews before this inflate would leave every view field null.
        LayoutInflater.from(context).inflate(R.layout.order_ordering_popupwindow_title, this, true);
        bindViews();
        resetTotalPrice();
    }

    private void resetTotalPrice() {
        // Starting at 0 makes the price text show a formatted zero instead of the layout's default
        // text.
        totalPrice = 0;
        refreshTotalPriceText();
    }

    public void updateTotalPrice(int price) {
        // The field is updated first because refreshTotalPriceText reads it rather than taking the
        // price as an argument.
        this.totalPrice = price;
        refreshTotalPriceText();
    }

    public void updateTitle(String title) {
        titleView.setText(title);
    }

    private void refreshTotalPriceText() {
        totalPriceView.setText(OrderingUtils.formatPrice(totalPrice));
    }

    private TextView titleView;
    private TextView totalPriceView;
    private TextView titleButton;

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.ordering_sale_popupwindow_title);
        totalPriceView = (TextView) findViewById(R.id.ordering_sale_popupwindow_total_price);
        titleButton = (TextView) findViewById(R.id.ordering_sale_popupwindow_title_btn);
        // The listener gets this header as its argument.
        titleButton.setOnClickListener(new HeaderClearClickListener(this));
    }

    /**
     * Holds the last price given; the visible text only changes when refreshTotalPriceText runs.
     */
    private int totalPrice;
}
