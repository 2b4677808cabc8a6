/*
 * Binds one BizOrdersMo order record to a list row and opens that order's detail when the row is
 * tapped. onItemBind fills the type icon, the title with an optional count, the price, a refunded
 * icon and an expiry date from the shared data field, and registers the item as the row's click
 * listener. onClick opens an H5 detail page when a remote config flag, the coupon type and a
 * detail URL all allow it; otherwise it sends an in-app "orderdetail" intent through the hosting
 * fragment.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.ConfigUtil;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.TextLineView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class OrderPresaleItemDisallow extends ComboItem<BizOrdersMo> implements View.OnClickListener {
    /**
     * Used only at click time, for its activity when opening the H5 page and to start the detail
     * screen for a result.
     */
    private final Fragment fragment;

    public OrderPresaleItemDisallow(Fragment fragment, BizOrdersMo data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    protected void onItemBind(ComboViewHolder holder) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // The item is its own listener, so onClick reads the same data that was bound here.
        holder.rootView.setOnClickListener(this);

        TextView bizTypeTextView = (TextView) holder.findView(R.id.item_left_icon);
        TextLineView orderTitleTextView = (TextLineView) holder.findView(R.id.order_item_title);
        TextView orderDateTextView = (TextView) holder.findView(R.id.order_item_date);
        TextView orderPriceTextView = (TextView) holder.findView(R.id.order_item_price);
        MIconfontTextView toutiaoIconTextView = (MIconfontTextView) holder.findView(R.id.item_right_icon);
        holder.findView(R.id.item_right_text);

        // Only presale and coupon types set an icon; any other bizType leaves the icon view
        // untouched.
        if(BizOrdersMo.BizType.PRESALE.type.equals(data.bizType)){
            ProductUtil.setBizTypeIcon(bizTypeTextView, 1, false);
        } else if(BizOrdersMo.BizType.COUPON.type.equals(data.bizType)){
            ProductUtil.setBizTypeIcon(bizTypeTextView, 2, false);
        }

        String fullTicketStatus = data.fullTicketStatus;
        if(ProductFullStatus.FAILED.status.equals(fullTicketStatus)){
            toutiaoIconTextView.setVisibility(View.VISIBLE);
            toutiaoIconTextView.setText(holder.getContext().getString(R.string.iconf_refunded));
        }else{
            toutiaoIconTextView.setVisibility(View.GONE);
        }

        orderPriceTextView.setText(OrderUtil.formatPrice(data.amount));

        // -1 is passed when no count applies; only a coupon order with a positive count, such as
        // 3, passes that count.
        int number = -1;
        if(data.count > 0 && BizOrdersMo.BizType.COUPON.type.equals(data.bizType)) {
            number = data.count;
        }
        ProductUtil.setTitleWithCount(orderTitleTextView, data.title, number);

        // expireTime is in seconds and is multiplied by 1000L, so 1,700,000,000 becomes a long
        // millisecond value without int overflow; zero or a negative value hides the date line.
        if(data.expireTime > 0) {
            orderDateTextView.setText(holder.getContext().getString(R.string.expire_date,
                    DateUtil.formatDate(data.expireTime * 1000L)));
            orderDateTextView.setVisibility(View.VISIBLE);
        }else{
            orderDateTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_presale_item_disallow;
    }

    @Override
    public void onClick(View v) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // The default "false" keeps the native detail path when the config key is absent, and all
        // three conditions must hold for the H5 page.
        if("true".equals(ConfigUtil.getConfigOrDefault(
                "mergedGroupbuyEnable", "false")) &&
                BizTicketMo.BizType.COUPON.type.equals(data.bizType) &&
                !TextUtils.isEmpty(data.h5DetailUrl)){
            MovieNavigator.openH5Page(fragment.getActivity(),
                    data.h5DetailUrl,
                    v.getContext().getString(R.string.product_detail_gp_title),
                    false);
        }else{
            Intent intent = new Intent();
            // Setting the package limits the implicit "orderdetail" action to this app's own
            // components.
            intent.setPackage(MovieAppInfo.getInstance().getApplication().getPackageName());
            intent.setAction("orderdetail");
            Bundle bundle = new Bundle();
            bundle.putString("action", "orderdetail");
            bundle.putString("orderId", data.tbOrderId);
            bundle.putString("biztype", data.bizType);
            intent.putExtras(bundle);
            // 101 is the request code the fragment gets back; if starting the activity throws, the
            // message is only logged at debug level and the tap has no effect.
            try {
                fragment.startActivityForResult(intent, 101);
            } catch (Exception e) {
                LogUtil.d("OrderPresaleItemDisallow", e.getMessage());
            }
        }
    }
}
