/*
 * Binds a SaleGoodsDetailMo to the top item of the snack payment result list. onBindViewHolder
 * shows the title and refund text, then maps saleStatus to a GoodsOrderStatus to set the icon,
 * status text and button for success, failure or in-progress. After that it reports a tracking
 * Properties object (event 10000) and the shown status text (10002) to the item's listener, and it
 * wires the detail and back buttons. The static click methods forward events 10003 and 10001 with
 * the data to that listener.
 */
package com.taobao.movie.android.app.goods.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.trade.R;

import java.util.Properties;

import unnamed.DensityUtil4;
import unnamed.GoodPayResultClickListener;

/**
 * 支付结果下单卖品详情
 */
public class GoodPayResultStatusItem extends RecyclerExtDataItem<GoodPayResultStatusItem.ViewHolder, SaleGoodsDetailMo> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Holds the header's views and pushes its content below the status bar.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView payIcon;
        public TextView status;//支付订单下单成功或失败
        public TextView goodsDesc;
        public TextView refoundInfo;//退款信息
        public View goodBack;
        public TextView detailEnterPayDone;


        public ViewHolder(View itemView) {
            super(itemView);
            payIcon = itemView.findViewById(R.id.pay_done_icon);
            status = itemView.findViewById(R.id.pay_status_desc);
            goodsDesc = itemView.findViewById(R.id.goods_desc);
            refoundInfo = itemView.findViewById(R.id.refound_info);
            goodBack = itemView.findViewById(R.id.back_btn);
            detailEnterPayDone = itemView.findViewById(R.id.detail_enter_pay_done);
            int paddingLeft = itemView.getPaddingLeft();
            int paddingTop = itemView.getPaddingTop();
            // The status bar height is added to the layout's top padding once per holder, e.g.
            // 16px padding and a 72px status bar give 88px.
            itemView.setPadding(paddingLeft,(paddingTop + DensityUtil4.getStatusBarHeight()), itemView.getPaddingRight(), itemView.getPaddingBottom());
        }
    }

    /**
     * Sends event 10003 with the data as both arguments.
     */
    public static void onDetailEnterClick(GoodPayResultStatusItem o, SaleGoodsDetailMo data, View v) {
        o.eventListener.onEvent(10003, data, data);
    }

    /**
     * Sends event 10001 with the data as both arguments.
     */
    public static void onGoodBackClick(GoodPayResultStatusItem o, SaleGoodsDetailMo data, View v) {
        o.eventListener.onEvent(10001, data, data);
    }

    public GoodPayResultStatusItem(SaleGoodsDetailMo data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.order_goods_payresult_status_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        SaleGoodsDetailMo data = getData();
        if (data == null) {
            return;
        }
        if(TextUtils.isEmpty(data.buyResultSaleTitle)){
            holder.goodsDesc.setVisibility(View.GONE);
        }else {
            holder.goodsDesc.setText(data.buyResultSaleTitle);
            holder.goodsDesc.setVisibility(View.VISIBLE);
        }
        // This visibility is provisional: the status switch below hides refoundInfo on success and
        // forces it visible on failure or while buying, even when the description is empty.
        if (TextUtils.isEmpty(data.buyResultDesc)) {
            holder.refoundInfo.setVisibility(View.GONE);
        } else {
            holder.refoundInfo.setVisibility(View.VISIBLE);
            holder.refoundInfo.setText(data.buyResultDesc);
        }
        GoodsOrderStatus goodsOrderStats = null;
        // valueOf throws for a null or unknown status name; the exception is only printed, the
        // status stays null and none of the per-status view changes run.
        try {
            goodsOrderStats = GoodsOrderStatus.valueOf(data.saleStatus);
        } catch (Exception e) {
            e.printStackTrace();

        }
        Properties p = new Properties();
        // A missing cinema item is reported as cinemaId "0".
        p.setProperty("cinemaId", data.cinemaItem == null ? "0" : data.cinemaItem.cinemaId);
        if (goodsOrderStats != null) {
            // A status not listed here leaves the icon, status text and button as they are and
            // adds no saleResultStatus property.
            switch (goodsOrderStats) {
                case ALL_WAIT_FOR_EXCHANGE:
                    holder.payIcon.setText("");
                    holder.payIcon.setBackgroundResource(R.drawable.order_result_sucess);
                    holder.status.setText("购买成功");
                    holder.refoundInfo.setVisibility(View.GONE);
                    holder.detailEnterPayDone.setVisibility(View.VISIBLE);
                    p.setProperty("saleResultStatus", "success");
                    holder.detailEnterPayDone.setText(R.string.check_goods);
                    break;
                case ALL_BUY_FAILURE:
                    holder.payIcon.setText(R.string.iconf_dont_support);
                    holder.payIcon.setBackground(null);
                    holder.status.setText("购买失败");
                    holder.refoundInfo.setVisibility(View.VISIBLE);
                    holder.detailEnterPayDone.setVisibility(View.GONE);
                    p.setProperty("saleResultStatus", "fail");
                    break;
                case ALL_BUYING:
                    holder.payIcon.setText(R.string.iconf_time);
                    holder.payIcon.setBackground(null);
                    holder.status.setText("购买中");
                    holder.refoundInfo.setVisibility(View.VISIBLE);
                    holder.detailEnterPayDone.setVisibility(View.VISIBLE);
                    holder.detailEnterPayDone.setText(R.string.check_order_status);
                    p.setProperty("saleResultStatus", "inProcessing");
                    break;
            }
        }
        // These events run after the switch, so 10002 carries the status text just set and 10000
        // carries the cinemaId and, when a case matched, the result status.
        if (null != eventListener) {
            eventListener.onEvent(10000, data, p);
            eventListener.onEvent(10002, data, holder.status.getText());
        }
        // Each button gets a GoodPayResultClickListener built from this item and data; only the
        // last argument differs.
        holder.detailEnterPayDone.setOnClickListener(new GoodPayResultClickListener(this, data, 0));
        holder.goodBack.setOnClickListener(new GoodPayResultClickListener(this, data, 1));
    }
}
