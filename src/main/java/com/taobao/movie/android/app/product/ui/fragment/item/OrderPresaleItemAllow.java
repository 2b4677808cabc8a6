/*
 * Binds one presale or coupon order to a list row and reacts to taps on it. onItemBind reads the
 * order held by the base item and sets the type label, a pay button or status text, the price, the
 * title with an optional count, and an expiry date. onClick either starts payment for the order or
 * opens its detail. The detail opens as a web page for coupons when a remote config flag allows
 * it, and otherwise through an explicit intent. The item is also a Boolean request listener: on a
 * true result it removes itself from the fragment, and on failure it shows a toast.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.product.ui.fragment.OrderListFragment;
import com.taobao.movie.android.commonui.widget.TextLineView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import unnamed.AppConfig;
import unnamed.BaseListItem;
import unnamed.DateUtils;
import unnamed.Logger;
import unnamed.MovieSdk;
import unnamed.OrderingUtils;
import unnamed.ProductUtils;
import unnamed.ToastUtils;
import unnamed.UrlRouter;
import unnamed.ViewHolder;

public class OrderPresaleItemAllow extends BaseListItem<BizOrdersMo> implements
        View.OnClickListener, MtopResultListener<Boolean> {
    /**
     * onClick calls methods on this without a null check, so items that take clicks need the
     * two-argument constructor; onSuccess checks it, onFail does not use it.
     */
    private OrderListFragment fragment;

    public OrderPresaleItemAllow(BizOrdersMo data) {
        super(data);
    }

    public OrderPresaleItemAllow(BizOrdersMo data, OrderListFragment fragment) {
        this(data);
        this.fragment = fragment;
    }

    @Override
    protected void onItemBind(ViewHolder viewHolder) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        TextView leftIcon = (TextView) viewHolder.findViewById(R.id.item_left_icon);
        TextView price = (TextView) viewHolder.findViewById(R.id.order_item_price);
        TextLineView title = (TextLineView) viewHolder.findViewById(R.id.order_item_title);
        TextView date = (TextView) viewHolder.findViewById(R.id.order_item_date);
        TextView rightText = (TextView) viewHolder.findViewById(R.id.item_right_text);
        Button rightBtn = (Button) viewHolder.findViewById(R.id.item_right_btn);

        // Presale orders get label type 1 and coupon orders type 2; any other bizType leaves the
        // label as the layout or an earlier bind left it.
        if (BizOrdersMo.BizType.PRESALE.type.equals(data.bizType)) {
            ProductUtils.setSeatTypeLabel(leftIcon, 1, true);
        } else if (BizOrdersMo.BizType.COUPON.type.equals(data.bizType)) {
            ProductUtils.setSeatTypeLabel(leftIcon, 2, true);
        }

        // Unpaid orders show only the pay button, wired to onClick; paid orders show only status
        // text and drop the button's listener; every other status hides both.
        String fullStatus = data.fullTicketStatus;
        if (ProductFullStatus.UN_PAY.status.equals(fullStatus)) {
            rightText.setVisibility(View.GONE);
            rightBtn.setText("付款");
            rightBtn.setOnClickListener(this);
            rightBtn.setVisibility(View.VISIBLE);
        } else if (ProductFullStatus.PAY_SUCCESS.status.equals(fullStatus)) {
            rightBtn.setVisibility(View.GONE);
            rightBtn.setOnClickListener(null);
            rightText.setText("出券中");
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        }

        price.setText(OrderingUtils.formatPrice(data.amount));

        // -1 is passed unless the order is a coupon with a positive count; e.g. a coupon with
        // count 3 passes 3, while a presale with count 3 passes -1.
        int count = -1;
        if(data.count > 0 &&
                BizOrdersMo.BizType.COUPON.type.equals(data.bizType)){
            count =  data.count;
        }
        ProductUtils.setTextWithMark(title,data.title,count);

        // expireTime is multiplied by 1000 before formatting, so it is read as seconds; zero or
        // negative values hide the date row.
        if (data.expireTime > 0) {
            date.setText(viewHolder.getContext().getString(R.string.expire_date, DateUtils.formatDateMillis(data.expireTime * 1000)));
            date.setVisibility(View.VISIBLE);
        } else {
            date.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Only the view with the pay button's id routes to payment; any other clicked view opens
        // the order detail.
        if (v.getId() == R.id.item_right_btn) {
            ProductUtils.payUnpaidOrder(data, fragment);
        } else {
            // The web path needs the config string to equal "true" (default "false"), a coupon
            // bizType, and a non-empty h5DetailUrl; if any is missing, control falls through to
            // the intent below.
            if ("true".equals(AppConfig.getConfigString("mergedGroupbuyEnable", "false"))
                    && BizTicketMo.BizType.COUPON.type.equals(data.bizType)) {
                if (!TextUtils.isEmpty(data.h5DetailUrl)) {
                    UrlRouter.handleUrl(fragment.getActivity(), data.h5DetailUrl, v.getContext().getString(R.string.product_detail_gp_title), false);
                    return;
                }
            }
            Intent intent = new Intent();
            // Setting the package limits resolution of the orderdetail action to the host app.
            intent.setPackage(MovieSdk.getSyncHost().getContext().getPackageName());
            intent.setAction("orderdetail");
            Bundle bundle = new Bundle();
            bundle.putString("action", "orderdetail");
            bundle.putString("orderId", data.tbOrderId);
            bundle.putString("biztype", data.bizType);
            intent.putExtras(bundle);
            try {
                // A failed start, such as no activity matching the action, is only logged and the
                // tap has no other effect.
                fragment.startActivityForResult(intent, 101);
            } catch (Exception e) {
                Logger.logError("OrderPresaleItemAllow", e.getMessage());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_presale_item_allow;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void hitCache(boolean isCache, Boolean response) {

    }

    @Override
    public void onSuccess(Boolean data) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A false result, or a fragment that is null or detached, leaves the list untouched.
        if (data && fragment != null && fragment.isAdded()) {
            fragment.removeItem(this);
            ToastUtils.showMessage(fragment.getActivity().getString(R.string.order_item_cancle_success_toast));
        }
    }

    @Override
    public void onFail(int errorCode, int responseCode, String msg) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // viewHolder is the base item's bound holder; while it is null there is no context for the
        // toast, so the failure is silent.
        if (viewHolder != null) {
            ToastUtils.showMessage(viewHolder.getContext().getString(R.string.order_item_cancle_fail_toast));
        }
    }
}
