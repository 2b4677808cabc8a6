/*
 * Base for the purchase-page row holders. getView builds the row through the subclass's createView
 * and then registers an event binder. setComponent stores the data object before calling bindData.
 * Subclasses read views kept by createView inside bindData, so getView must run before the first
 * setComponent.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.DefaultEvent;
import com.taobao.android.magic.event.EventBinder;
import com.taobao.android.magic.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public abstract class PurchaseViewHolder {
    
    protected Context context;
    
    protected Component component;
    
    public PurchaseViewHolder(Context context) {
        this.context = context;
    }
    
    public View getView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View result = createView();
        // The binder's callback receives an event name and a view and gives that view a click
        // listener. The listener reads component at click time, so it always uses the most recent
        // setComponent.
        EventCenter.a(this, new EventBinder<View>() {
            @Override
            public void a(final String eventName, final View retriever) {
                retriever.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        dex2jar0.b(dex2jar0.a() ? 1 : 0);
                        // The view stays disabled while a DefaultEvent carrying the name, the
                        // current component, the clicked view and this holder is handed to
                        // EventCenter.a, and is re-enabled afterwards.
                        view.setEnabled(false);
                        EventCenter.a(new DefaultEvent(eventName, component, view,
                                PurchaseViewHolder.this));
                        view.setEnabled(true);
                    }
                });
            }
        });
        return result;
    }
    
    protected abstract View createView();
    
    protected abstract void bindData();
    
    public void setComponent(Component component) {
        this.component = component;
        bindData();
    }
    
}
