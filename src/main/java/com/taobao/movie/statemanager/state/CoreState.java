/*
 * Wraps a view the app already has as a state, named "CoreState" unless a name is given. Because
 * the view is supplied, getLayoutId only prints an IllegalStateException trace and returns -1.
 */
package com.taobao.movie.statemanager.state;

import android.view.View;

/**
 * 核心State，用来封装App中已有的页面布局，需要传入一个View对象。
 */
public class CoreState extends BaseState {
    private String stateName = "CoreState";

    public CoreState(View contentView) {
        this.stateView = contentView;
    }

    /**
     * The given name becomes the key a StateRepository stores this state under.
     */
    public CoreState(View itemView, String state) {
        this.stateView = itemView;
        stateName = state;
    }

    protected CoreState() {
        ;
    }

    /**
     * 获得state id;
     */
    @Override
    public String getState() {
        return stateName;
    }

    @Override
    protected int getLayoutId() {
        IllegalStateException e = new IllegalStateException(this + "没有返回布局文件Id");
        e.printStackTrace();
        return -1;
    }

    @Override
    protected void onViewCreated(View itemView) {
    }
}
