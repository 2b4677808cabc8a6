/*
 * Contract for one UI state. createView builds its view for a container, getView returns it,
 * setViewProperty applies a typed property, and onStateResume and onStatePause bracket each show
 * and hide.
 */
package com.taobao.movie.statemanager.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.statemanager.manager.StateEventListener;

public interface IState<T extends StateProperty> {
    /**
     * @param context
     * @param container
     */
    void createView(Context context, ViewGroup container);

    void setStateEventListener(StateEventListener stateEventListener);

    /** 获取State的名字 */
    String getState();

    /**
     * 获取状态对应的view，和容器的view不应该是同一个
     *
     * @return
     */
    View getView();

    /** 设置属性 */
    void setViewProperty(T property);

    /** State开始显示 */
    void onStateResume();

    /** State开始隐藏 */
    void onStatePause();
}
