/*
 * Renders one ticket order row in a combo list and opens that order's detail screen on tap.
 * onViewCreated puts a TicketCommonBiz on the root view's tag, and onItemBind reads it back from
 * the tag to fill the shared ticket fields, so binding depends on creation having run first.
 * Binding also shows a refunded icon when the full status is FAILED, and it prints a total price.
 * A click sends an orderdetail intent to the app's own package through the fragment.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.app.product.ui.util.TicketCommonBiz;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class OrderTicketItemDisallow extends ComboItem<BizOrdersMo> implements View.OnClickListener {
    private final Fragment fragment;

    public OrderTicketItemDisallow(Fragment fragment, BizOrdersMo bizOrdersMo) {
        super(bizOrdersMo);
        this.fragment = fragment;
    }

    @Override
    public void onViewCreated(View rootView) {
        // The tag check gives a recycled root view only one helper, and later binds reuse that
        // same instance.
        if ((TicketCommonBiz) rootView.getTag() == null) {
            rootView.setTag(new TicketCommonBiz(rootView));
        }
    }

    @Override
    protected void onItemBind(ComboViewHolder holder) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The item is its own listener, so onClick uses whatever data this item holds at click
        // time.
        holder.rootView.setOnClickListener(this);
        TicketCommonBiz ticketCommonBiz = (TicketCommonBiz) holder.rootView.getTag();

        TextView priceText = (TextView) holder.findView(R.id.order_item_price);
        MIconfontTextView payStatus = (MIconfontTextView) holder.findView(R.id.item_right_icon);
        ProductUtil.setLeftIcon((TextView) holder.findView(R.id.item_left_icon), 0, false);

        ticketCommonBiz.bindDisallowOrder(data.title,
                data.cinemaName,
                data.hallName,
                data.showTime,
                data.version,
                data.saleGoods,
                data.hasOnlineSales,
                data.seatInfo,
                data.count);

        String status = data.fullTicketStatus;
        // Calling equals on the constant means a null fullTicketStatus takes the GONE branch
        // instead of throwing.
        if (ProductFullStatus.FAILED.status.equals(status)) {
            payStatus.setVisibility(View.VISIBLE);
            payStatus.setText(holder.getContext().getString(R.string.iconf_refunded));
        } else {
            payStatus.setVisibility(View.GONE);
        }

        // The online sale price is added only when the order has online sales and that price is
        // positive: amount 4000 with onlineSalePrice 1500 formats 5500, while onlineSalePrice 0 or
        // hasOnlineSales false leaves 4000.
        int price = data.amount;
        if (data.hasOnlineSales && data.onlineSalePrice > 0) {
            price += data.onlineSalePrice;
        }
        priceText.setText(OrderUtil.formatPrice(price));
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ticket_item_disallow;
    }

    @Override
    public void onClick(View v) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Intent mIntent = new Intent();
        // Setting the package keeps the implicit orderdetail action resolving only inside this
        // app.
        mIntent.setPackage(MovieAppInfo.getInstance().getApplication().getPackageName());
        mIntent.setAction("orderdetail");
        Bundle bundle = new Bundle();
        bundle.putString("action", "orderdetail");
        bundle.putString("orderId", data.tbOrderId);
        bundle.putString("biztype", data.bizType);
        mIntent.putExtras(bundle);
        try {
            // Starting through the fragment with request code 101 sends the result back to that
            // fragment's onActivityResult, and any failure to start is only logged.
            fragment.startActivityForResult(mIntent, 101);
        } catch (Exception e) {
            LogUtil.d("OrderTicketItemDisallow", e.getMessage());
        }
    }
}
