/*
 * Base for a UI block that inflates its subclass's layout once, passes the root to initView, and
 * binds stored data through bindData on setData or refresh. Events go to one optional listener,
 * and child views found under the root are cached by id.
 */
package com.taobao.movie.android.app.ui.filmdetail.block.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;

public abstract class TbmovieBaseBlock<T> implements TbmovieBlock<T> {
    public View rootView;
    public T data;
    protected OnEventListener eventListener;

    private SparseArray<View> viewCache;

    public View createView(Context context, ViewGroup parent) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        int layoutId = getLayoutId();
        // Inflation happens only for a positive layout id and only once, so later calls return the
        // same root, or null if none was inflated.
        if(layoutId>0 && rootView==null) {
            rootView = LayoutInflater.from(context).inflate(layoutId,parent,false);
            initView(rootView);
        }
        return rootView;
    }

    public void setData(T t) {
        this.data = t;
        bindData(t);
    }

    public void refresh() {
        // Before any setData, or after setData(null), refresh does nothing.
        if(data!=null){
            bindData(data);
        }
    }

    public void setEventListener(OnEventListener listener){
        this.eventListener = listener;
    }

    public void onEvent(int type){
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if(eventListener!=null){
            // The current data is sent as the payload, with a null extra.
            eventListener.onEvent(type,data,null);
        }
    }

    public void dispatchEvent(int type, Object object, Object extra){
        if(eventListener!=null){
            eventListener.onEvent(type,object,extra);
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Finds a view in the root view and caches it by id.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int resId) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (viewCache == null) {
            viewCache = new SparseArray<View>(4);
        }

        View v = viewCache.get(resId);
        if (v == null) {
            // Needs createView to have set rootView first; an id not found caches null, so it is
            // looked up again next call.
            v = rootView.findViewById(resId);
            viewCache.put(resId, v);
        }
        return (V) v;
    }

    protected abstract void initView(View rootView);

    protected abstract void bindData(T data);
}
