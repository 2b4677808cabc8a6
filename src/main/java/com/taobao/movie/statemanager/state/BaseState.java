/*
 * Base for states whose view is inflated from a layout. createView stores the context and
 * container, inflates getLayoutId() without attaching it, and passes the view to onViewCreated.
 * The last property set and the event listener are kept in fields for subclasses.
 */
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


    protected T stateProperty;
    protected View stateView;
    public Context context;
    public StateEventListener onEventListener;
    protected ViewGroup container;

    public BaseState() {

    }

    /**
     * The context is stored first because subclasses read it in getLayoutId and onViewCreated. A
     * state made with its view (CoreState) keeps that view.
     */
    @Override
    public void createView(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        // Inflation happens only while stateView is null, so calling createView again reuses the
        // view but still reruns onViewCreated.
        if (this.stateView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With attachToRoot false the container only supplies layout params; whoever shows the
            // state adds the view.
            this.stateView = inflater.inflate(getLayoutId(),container,false);
        }
        onViewCreated(stateView);
    }

    @Override
    public View getView() {
        return stateView;
    }

    @Override
    public void setViewProperty(T property) {
        this.stateProperty = property;
    }

    @Override
    public void onStateResume() {

    }

    @Override
    public void onStatePause() {

    }

    protected abstract int getLayoutId();

    protected abstract void onViewCreated(View rootView);

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        this.onEventListener = stateEventListener;
    }
}
