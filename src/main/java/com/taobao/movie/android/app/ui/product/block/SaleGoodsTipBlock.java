/*
 * Builds a food suggestion section for a ticket detail: a title, one TicketDetailFoodSaleView per
 * sale item and a "more" link. setupView has to run before onBind, because onBind writes to the
 * three views it finds. Each bind clears the list and rebuilds it, numbering the items from 1 and
 * giving each view the item before it. The more link is shown, and an exposure event is sent, only
 * when saleCount exceeds 3.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.product.item.TicketDetailFoodSaleView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.product.model.SaleBuyGuildItem;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.DataUtil;

import unnamed.ViewBlock;

public class SaleGoodsTipBlock extends ViewBlock {
    /**
     * Each method checks its own key ("1" to "4"). When the key is supported, the call is
     * forwarded here and the body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private TextView titleView;
    private LinearLayout foodLayout;
    private TextView moreFoodView;
    /**
     * Holds the item most recently added during a bind. After the loop it keeps the last item of
     * the list.
     */
    private Sale69Mo lastSale;

    @Override
    protected void onBind(Object obj) {
        TicketDetailMo ticketDetailMo = (TicketDetailMo) obj;
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, ticketDetailMo});
            return;
        }
        // ticketDetailMo is read without a null check, so onBind needs a non-null detail.
        SaleBuyGuildItem saleBuyGuildItem = ticketDetailMo.saleBuyGuildItem;
        // A null guide or an empty saleLists leaves the previous title, list and link as they
        // were.
        if (saleBuyGuildItem != null && !DataUtil.isEmpty(saleBuyGuildItem.saleLists)) {
            // The built-in default title is used when saleModule is null or its title is null or
            // empty.
            this.titleView.setText((saleBuyGuildItem.saleModule == null || TextUtils.isEmpty(saleBuyGuildItem.saleModule.title)) ? "搭配一份美食小吃" : saleBuyGuildItem.saleModule.title);
            this.foodLayout.removeAllViews();
            this.lastSale = null;
            // i gives 1-based positions. For three items the indexes are 1, 2 and 3. The index is
            // written into each Sale69Mo, so the objects in saleLists are changed in place.
            int i = 1;
            for (Sale69Mo sale69Mo : saleBuyGuildItem.saleLists) {
                sale69Mo.index = i;
                // The context is taken from titleView, so setupView must already have set it.
                TicketDetailFoodSaleView ticketDetailFoodSaleView = new TicketDetailFoodSaleView(this.titleView.getContext());
                // Each view gets the item before it. lastSale is reset before the loop, so it is
                // null for the first item of every bind.
                ticketDetailFoodSaleView.init(sale69Mo, this.lastSale, ticketDetailMo.cinemaId);
                // Views are appended to foodLayout, which is cleared before the loop.
                this.foodLayout.addView(ticketDetailFoodSaleView);
                this.lastSale = sale69Mo;
                i++;
            }
            // The check uses saleCount, not the size of saleLists. For example, saleCount 4 with
            // three list items still shows the link.
            if (saleBuyGuildItem.saleCount > 3) {
                this.moreFoodView.setVisibility(View.VISIBLE);
                // Sends the MoreGoodsExpose event with a parameter built from the link's view id.
                // It is sent on every bind that shows the link.
                DogCat.INSTANCE.view(this.moreFoodView).eventName("MoreGoodsExpose").params("MoreGoodsExpose." + this.moreFoodView.getId()).commit();
            } else {
                this.moreFoodView.setVisibility(View.GONE);
            }
            // The listener is set even when the link is hidden. A tap asks the page to open the
            // buy guide's url (event 36869 carries a url).
            this.moreFoodView.setOnClickListener(v -> dispatchEvent(36869, saleBuyGuildItem.buyGuideUrl, null));
        }
    }

    @Override
    public int getLayoutId() {
        return InstrumentAPI.support($surgeonFlag, "1") ? ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.product_detail_sale_goods_tip;
    }

    @Override
    public int getOrder() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // Returns 15. The shown blocks range from 0 to 16.
        return 15;
    }

    @Override
    protected void setupView(View view) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        this.titleView = view.findViewById(R.id.tv_food_module_title);
        this.foodLayout = view.findViewById(R.id.ll_food_module_layout);
        this.moreFoodView = view.findViewById(R.id.tv_more_food);
    }
}
