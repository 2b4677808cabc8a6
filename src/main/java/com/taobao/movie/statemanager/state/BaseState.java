package com.taobao.movie.statemanager.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.statemanager.manager.StateEventListener;

/**
 * 状态基类
 * @param <T> 属性类型
 */

public abstract class BaseState<T extends StateProperty> implements IState<T> {


    protected T property;
    protected View view;
    public Context context;
    public StateEventListener stateEventListener;
    protected ViewGroup container;

    public BaseState() {

    }

    /**
     * The context is stored first because subclasses read it in getLayoutId2 and bindViews.
     */
    @Override
    public void createView(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without attaching it, so StateViewHelper decides when it is added
        // to the container.
        this.view = inflater.inflate(getLayoutId2(),container,false);
        bindViews(view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setProperty(T property) {
        this.property = property;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    public abstract int getLayoutId2();

    public abstract void bindViews(View rootView);

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        this.stateEventListener = stateEventListener;
    }

    public Context getContext2() {
        return context;
    }
}
