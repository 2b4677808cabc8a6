/*
 * Fills a shop-header row. createView inflates the layout and keeps the title and icon views.
 * bindData, run from setComponent, then writes the component's c() string as the title and loads
 * the d() string into the icon.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.widget.ImageLoaderWrapper;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderInfoComponent;

public class OrderInfoViewHolder extends PurchaseViewHolder {

    protected TextView title;
    protected ImageView icon;
    
    public OrderInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View base = View.inflate(context, R.layout.purchase_order_info, null);
        title = (TextView) base.findViewById(R.id.tv_title);
        icon = (ImageView) base.findViewById(R.id.iv_icon);
        return base;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        OrderInfoComponent orderInfoComponent = (OrderInfoComponent) component;
        String nick = orderInfoComponent.c();
        // An empty or null value from c() is replaced by a fixed placeholder reading "Shop: no
        // shop info yet", so the title never shows blank.
        if(TextUtils.isEmpty(nick)) {
            nick = "店铺：暂无店铺信息";
        }
        this.title.setText(nick);
        String iconUrl = orderInfoComponent.d();
        // Only a null URL hides the icon; an empty string still goes to the loader and leaves the
        // icon visible. The icon's layout-param width and height are passed as the requested image
        // size.
        if(iconUrl != null) {
            ImageLoaderWrapper.a(iconUrl, icon.getLayoutParams().width, icon.getLayoutParams().height, icon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

}
