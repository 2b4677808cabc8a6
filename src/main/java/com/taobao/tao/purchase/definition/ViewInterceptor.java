/*
 * Injectable set of hooks for customizing the purchase page's views. It supplies header and footer
 * views, an adapter, a view holder for each PurchaseViewType, and plain or named views inside a
 * container. interceptComponents receives the component list and returns a list, so an
 * implementation can filter, reorder or replace components. getParseRule supplies an
 * ExpandParseRule for the trade engine.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.ExpandParseRule;

import java.util.List;

public interface ViewInterceptor extends Definition {
  View createHeaderView(Context context, ViewGroup parent);

  View createFooterView(Context context, ViewGroup parent);

  List<Component> interceptComponents(List<Component> input);

  PurchaseAdapter createAdapter(Context context);

  PurchaseViewHolder createViewHolder(Context context, PurchaseViewType type);

  View createView(Context context, ViewGroup container);

  View createNamedView(Context context, ViewGroup container, String name);

  ExpandParseRule getParseRule();
}
