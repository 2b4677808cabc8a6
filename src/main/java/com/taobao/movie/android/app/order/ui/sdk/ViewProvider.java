/*
 * Builds the title bar for the purchase flow through the ViewInterceptor contract, and the
 * @Implementation annotation registers this class as the static implementation of
 * PurchaseViewInterceptor. Only the two-argument a(Context, ViewGroup) creates a view: an
 * MTitleBar with the ordering title and a back button. Every other override returns null.
 */
package com.taobao.movie.android.app.order.ui.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.tao.purchase.definition.ViewInterceptor;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.ExpandParseRule;

import java.util.List;

/**
 * Ties this class to PurchaseViewInterceptor as a STATIC injection, so the class needs the public
 * no-argument constructor Java supplies here.
 */
@Implementation(target = PurchaseViewInterceptor.class, injectType = InjectType.STATIC)
public class ViewProvider implements ViewInterceptor{
    @Override
    public View a(Context context, ViewGroup viewGroup)
    {
        // A new title bar is made on each call, and the viewGroup argument is not used, so the
        // caller decides where it is attached.
        MTitleBar titleBar = new MTitleBar(context);
        titleBar.setType(2);
        // The left button gets the shared btn_back id, so it can be found by that id once the bar
        // is in the hierarchy.
        titleBar.getLeftButton().setId(R.id.btn_back);
        titleBar.setTitle(context.getString(com.taobao.movie.android.home.R.string.ordering_title));
        titleBar.setLeftButtonText(context.getString(com.taobao.movie.android.home.R.string.iconf_back));
        return titleBar;
    }
    /**
     * This overload, like each one below, returns null and adds no view, holder, adapter,
     * component list or parse rule.
     */
    @Override
    public View a(Context context, ViewGroup viewGroup, String name)
    {
        return null;
    }
    @Override
    public View b(Context context, ViewGroup viewGroup)
    {
        return null;
    }
    @Override
    public View c(Context context, ViewGroup viewGroup)
    {
        return null;
    }
    @Override
    public PurchaseViewHolder a(Context context, PurchaseViewType purchaseViewType)
    {
        return null;
    }
    @Override
    public List<Component> a(List<Component> list)
    {
        return null;
    }
    @Override
    public PurchaseAdapter a(Context context)
    {
        return null;
    }
    @Override
    public ExpandParseRule a()
    {
        return null;
    }
}
