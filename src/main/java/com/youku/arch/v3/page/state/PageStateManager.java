package com.youku.arch.v3.page.state;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Switches a page between its states through its StateView.
 */
public class PageStateManager {

    public StateView stateView;
    private State state = State.SUCCESS;
    private boolean stateViewEnable;

    public PageStateManager() {
    }

    public PageStateManager(StateView stateView) {
        this.stateView = stateView;
    }

    /**
     * A manager with its own StateView that holds the whole page: the content as the SUCCESS view
     * and the views of the other states.
     */
    public PageStateManager(Context context) {
        this(context == null ? null : new StateView(context));
        this.stateViewEnable = stateView != null;
    }

    /** True when the page content is held in this manager's StateView (see getContentView). */
    public boolean isStateViewEnable() {
        return stateViewEnable;
    }

    /** The view that holds the page content and the state views. */
    public ViewGroup getContentView() {
        return stateView;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        if (stateView != null) {
            stateView.setState(state);
        }
    }

    public void setStateProperty(State state, OnCreateStateViewListener listener) {
        if (stateView != null) {
            stateView.setStateProperty(state, listener);
        }
    }

    /** Registers a ready view for a state (the page content for SUCCESS). */
    public void setStateProperty(State state, IStateView view) {
        if (stateView != null) {
            stateView.setStateView(state, view);
        }
    }
}
