/*
 * Shows one food-sale item on the ticket detail page. The constructor inflates a layout into this
 * frame and wraps it in ScheduleSaleItemView. init logs an exposure event, picks a meal-size
 * header and renders the item with a buy callback. That callback logs a click and opens
 * SalesOrderActivity for the item. The header is set only when the item's tag differs from the
 * previous item's, so a run of items shares one header.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.app.order.ui.activity.SalesOrderActivity;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSaleItemView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.Sale69Mo;

import unnamed.ClickTracker;
import unnamed.StringBuilderUtil;
import unnamed.UtTracker;

public class TicketDetailFoodSaleView extends FrameLayout {
    private ScheduleSaleItemView scheduleSaleItemView;
    private TextView saleFoodTitle;

    public TicketDetailFoodSaleView(@NonNull Context context) {
        this(context, null);
    }

    public TicketDetailFoodSaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketDetailFoodSaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the layout goes inside this frame and inflate returns this view,
        // so the lookups below search the inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.ticket_detail_food_sale_view, this,true);

        scheduleSaleItemView = new ScheduleSaleItemView(inflate, context);

        saleFoodTitle = inflate.findViewById(R.id.tv_food_title);
    }

    public void init(Sale69Mo mo, Sale69Mo preMo, String cinemaId) {
        if (mo == null) {
            return;
        }
        // The exposure id is the event name plus the item id. A null index sends a null order
        // value.
        UtTracker.INSTANCE.withView(saleFoodTitle).j("TicketDetailSaleGoodsBuyShow")
                .y(StringBuilderUtil.createBuilder("TicketDetailSaleGoodsBuyShow.").append("" + mo.id).toString())
                .u(new String[]{"order", mo.index == null ? null : mo.index + ""})
                .k();

            // An empty tag is replaced on the model itself, so when the next item is bound with
            // this one as preMo, the comparison sees the default.
            if (TextUtils.isEmpty(mo.saleNumberTag)) {
                mo.saleNumberTag = "单人餐";
            }

            String title = "";
            // The checks run in order, so a tag containing both 单 and 双 gets the single-meal
            // title. A tag that matches none of them hides the header.
            if (mo.saleNumberTag.contains("单")) {
                title = "单人餐";
            } else if (mo.saleNumberTag.contains("双")) {
                title = "双人餐";
            } else if (mo.saleNumberTag.contains("多")) {
                title = "多人餐";
            }

            if (!TextUtils.isEmpty(title)) {
                // When the tag equals the previous item's tag, the header's text and visibility
                // are left as they are.
                if (preMo == null || !TextUtils.equals(preMo.saleNumberTag, mo.saleNumberTag)) {
                    saleFoodTitle.setText(title);
                    saleFoodTitle.setVisibility(VISIBLE);
                }

            } else {
                saleFoodTitle.setVisibility(GONE);
            }

        scheduleSaleItemView.renderData(mo, view -> handleBuyClick(mo, cinemaId, view),false);
    }

    private void handleBuyClick(Sale69Mo mo, String cinemaId, View view) {
        // 销售品点击：上报埋点后进入售卖品下单页
        ClickTracker.click("TicketDetailSaleGoodsBuyClick", "order", mo.index == null ? null : mo.index + "");

        Intent intent = new Intent(getContext(), SalesOrderActivity.class);
        // saleInfos is the item id followed by ":1".
        intent.putExtra("saleInfos", mo.id + ":1");
        intent.putExtra("cinemaId", cinemaId);
        getContext().startActivity(intent);
    }
}
