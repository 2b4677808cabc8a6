package com.taobao.movie.statemanager.loader;

import android.view.View;

import com.taobao.movie.statemanager.state.IState;

/**
 * Keeps the states a page can show, by name.
 */
public interface StateLoader {

    boolean addState(IState state);

    boolean removeState(String state);

    /**
     * The view of the named state, made on first use; null when there is no such state.
     */
    View getStateView(String state);
}
