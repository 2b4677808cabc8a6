/*
 * Base for view blocks that inflate their layout once, cache child lookups by id, and rebind a
 * stored data object on demand. createView must run before findView or getRootView, since rootView
 * is only set there. bindView stores the data and passes it to the subclass's bindData, and
 * refresh replays bindData with that stored value. Events go to a single OnEventListener, and
 * onEvent passes the stored data as the first payload. Each method first offers the call to the
 * static ISurgeon hook and skips its own body when the hook supports that method's key.
 */
package com.taobao.movie.android.app.ui.base.block;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class TbmovieBaseBlock<T> implements TbmovieBlock<T> {
    private static transient ISurgeon $surgeonFlag;
    public Context context;
    protected T data;
    protected OnEventListener listener;
    protected View rootView;
    // views looked up from rootView, cached by id
    private SparseArray<View> viewCache;

    protected abstract void bindData(T t);

    protected abstract void initView(View view);

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, context, viewGroup});
        }
        int layoutId = getLayoutId();
        // Inflation happens only when getLayoutId is positive and no root exists yet, so repeated
        // calls return the same view; with a non-positive id and no root the method returns null.
        if (layoutId > 0 && this.rootView == null) {
            View inflate = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
            this.rootView = inflate;
            // initView runs before context is assigned, so inside initView the field still holds
            // its earlier value (null on first creation) and the view's own context should be
            // used.
            initView(inflate);
            this.context = context;
        }
        return this.rootView;
    }

    public <V extends View> V findView(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (V) surgeon.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(i)});
        }
        if (this.viewCache == null) {
            this.viewCache = new SparseArray<>(4);
        }
        View view = this.viewCache.get(i);
        // SparseArray.get returns null both for an absent id and for a stored null, so a failed
        // lookup is retried on each call; rootView must already be set or this throws.
        if (view == null) {
            view = this.rootView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return (V) view;
    }

    public View getRootView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (View) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.rootView;
    }

    @Override
    public void bindView(T t) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, t});
            return;
        }
        this.data = t;
        bindData(t);
    }

    public boolean dispatchEvent(int i, Object obj, Object obj2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i), obj, obj2})).booleanValue();
        }
        // Returns false when no listener is attached, otherwise whatever the listener reports.
        OnEventListener onEventListener = this.listener;
        if (onEventListener != null) {
            return onEventListener.onEvent(i, obj, obj2);
        }
        return false;
    }

    public void setListener(OnEventListener onEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, onEventListener});
            return;
        }
        this.listener = onEventListener;
    }

    public void onEvent(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        OnEventListener onEventListener = this.listener;
        if (onEventListener != null) {
            onEventListener.onEvent(i, this.data, null);
        }
    }

    @Override
    public void refresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        T t = this.data;
        // Before any bindView, or after binding null, refresh does nothing.
        if (t != null) {
            bindData(t);
        }
    }
}
