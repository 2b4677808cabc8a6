/*
 * Keeps an item's root view and its context from construction and takes its presenter later:
 * AbsPresenter builds this class through its one-View constructor, then calls setPresenter, so the
 * presenter is still null inside the constructor.
 */
package com.velnotor.onearch.adapter.view;

import android.content.Context;
import android.view.View;

import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.IContract;

/**
 * The view of an item: the inflated item view and the presenter that fills it.
 */
public class AbsView<I extends IItem<ItemValue>, M, P> implements IContract.View<P> {

    protected View renderView;

    protected P presenter;

    protected Context context;

    public AbsView(View view) {
        this.renderView = view;
        // A null view is allowed, which leaves context null as well.
        this.context = view != null ? view.getContext() : null;
    }

    @Override
    public View getRenderView() {
        return renderView;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public P getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return context;
    }
}
