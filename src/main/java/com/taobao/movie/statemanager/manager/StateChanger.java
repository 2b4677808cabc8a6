package com.taobao.movie.statemanager.manager;

import com.taobao.movie.statemanager.state.StateProperty;

/**
 * 控制器，用来控制UI改变
 *
 */
public interface StateChanger {

    /**
     * 显示一个状态
     * @param stateProperty
     * @return
     */
    boolean showState(StateProperty stateProperty);

    /**
     * 显示一个状态
     * @param name
     * @return
     */
    boolean showState(String name);


    /**
     * The listener receives button clicks from states, together with the state name.
     */
    void setStateEventListener(StateEventListener stateEventListener);

    /**
     * The name of the state shown now.
     */
    String getState();
}
