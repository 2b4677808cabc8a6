/*
 * Each bind and each click looks up a delegate in the shared ComponentFooterDelegateManager. The
 * key is the item's page context string plus the model's componentId, so a page must register
 * before the footer binds for its delegate to be used.
 */
package com.velnotor.onearch.adapter.component.footer;

import android.view.View;

import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

/**
 * Binds a component footer: the page's footer delegate for the component type draws it and
 * answers its clicks; without one the footer shows its text and its own action.
 */
public class GenericFooterPresent extends AbsPresenter<GenericItem<ItemValue>, GenericFooterModel, GenericFooterView> {

    public GenericFooterPresent(String mClassName, String vClassName, View view, EventHandler eventHandler, String extra) {
        super(mClassName, vClassName, view, eventHandler, extra);
    }

    /**
     * Returns null when the item, its page context or the model is missing, so both callers fall
     * back to the default path. The lookup runs on every call, so registering or unregistering
     * takes effect at the next bind or click.
     */
    private ComponentFooterDelegate getDelegate() {
        if (getItem() == null || getItem().getPageContext() == null || getModel() == null) {
            return null;
        }
        return ComponentFooterDelegateManager.getInstance()
                .getDelegate(getItem().getPageContext().toString(), getModel().getComponentId());
    }

    @Override
    public void init(GenericItem<ItemValue> item) {
        super.init(item);
        // The lookup comes after super.init so it reads the model as it stands after init.
        ComponentFooterDelegate delegate = getDelegate();
        if (delegate != null) {
            delegate.onBindView(getView(), getModel());
        } else if (getView() != null && getModel() != null && getModel().getText() != null) {
            getView().renderContent(getModel().getText());
        }
    }

    @Override
    public void onItemClick(View view) {
        ComponentFooterDelegate delegate = getDelegate();
        if (delegate != null) {
            // The delegate receives the item rather than the clicked View, and super.onItemClick
            // is skipped entirely.
            delegate.onClick(getItem(), getModel(), getEventHandler());
        } else {
            super.onItemClick(view);
        }
    }
}
