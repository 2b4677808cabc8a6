/*
 * Shows the bottom summary of a snack order: the total price and the number of items. The
 * constructor looks up the views, gives the row a white background shape whose last two corner
 * radii are 9dp, and colors the price and its prefix with the theme primary color. renderData then
 * fills the texts on each bind.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;

public class SalePriceHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;

    private TextView valueView;
    private TextView priceView;
    private TextView pricePrefixView;
    private View UpperContainer;

    public SalePriceHolder(View itemView) {
        super(itemView);
        valueView = itemView.findViewById(R.id.sale_bottom_value);
        priceView = itemView.findViewById(R.id.sale_bottom_price);
        pricePrefixView = itemView.findViewById(R.id.sale_bottom_price_prefix);
        UpperContainer = itemView.findViewById(R.id.sale_bottom_upper);
        ShapeBuilder.create().corners(0f, 0f, DensityUtil4.dp2pxExact(9f), DensityUtil4.dp2pxExact(9f)).solidColor(ResourceUtils.getColor(R.color.white)).into(itemView);
        pricePrefixView.setTextColor(ColorTheme.primaryColor());
        priceView.setTextColor(ColorTheme.primaryColor());
    }

    public void renderData(CinemaSalesOrderVO salesOrderVO, final OrderEvent orderEvent) {
        ISurgeon $surgeon = $surgeonFlag;
        // When the hook accepts key 1, rendering is handed to surgeon$dispatch and nothing below
        // runs.
        if (InstrumentAPI.support($surgeon, "1")) {
            $surgeon.surgeon$dispatch("1", new Object[]{this, salesOrderVO, orderEvent});
        }
        else {
            if (salesOrderVO == null) {
                return;
            }

            // A null displayTotalAmount clears the price instead of leaving a previous bind's
            // value in a recycled holder.
            if (salesOrderVO.displayTotalAmount != null) {
                priceView.setText(CollectionUtils6.formatPrice(salesOrderVO.displayTotalAmount));
            } else {
                priceView.setText("");
            }

            if (!CollectionUtils6.isEmpty(salesOrderVO.saleList)) {
                // The count comes from getAllSaleCount, not from saleList.size(), and is wrapped
                // in fixed text before and after.
                valueView.setText(StringBuilderUtil2.createBuilder("共").append(salesOrderVO.getAllSaleCount()).append("份").toString());
                valueView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the count's space, so the price position stays the same when
                // saleList is empty.
                valueView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
