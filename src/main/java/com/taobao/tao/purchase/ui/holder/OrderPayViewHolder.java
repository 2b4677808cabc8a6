/*
 * Shows an order's totals in three text views. bindData stores the cast component in component3,
 * then the three format helpers build the quantity, weight and price strings from it. The helpers
 * read component3, so they must run only after that assignment in bindData.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderPayComponent;

public class OrderPayViewHolder extends PurchaseViewHolder {

    protected TextView priceView;
    protected TextView weightView;
    protected TextView quantityView;
    /**
     * Reassigned on every bindData and null until the first bind.
     */
    protected OrderPayComponent component3;
    
    public OrderPayViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View base = View.inflate(context, R.layout.purchase_order_pay, null);
        priceView = base.findViewById(R.id.tv_price);
        weightView = base.findViewById(R.id.tv_weight);
        quantityView = base.findViewById(R.id.tv_quantity);
        return base;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        component3 = (OrderPayComponent) component;
        quantityView.setText(formatCount());
        weightView.setText(formatWeight());
        priceView.setText(formatPrice());
    }

    private String formatPrice() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return "￥" + component3.getPrice();
    }

    private String formatCount() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // A quantity of 3 becomes "共3件商品", read as "3 items in total".
        return "共" + component3.getQuantity() + "件商品";
    }

    /**
     * A null weight yields an empty string, which blanks the weight view; otherwise weight "1.5"
     * becomes "总重 1.5kg" (total weight, a space, the value, then kg).
     */
    private String formatWeight() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        StringBuilder sb = new StringBuilder();
        String weight = component3.getWeight();
        if(weight != null) {
            sb.append("总重");
            sb.append(" ").append(weight).append("kg");
        }
        return sb.toString();
    }

}
