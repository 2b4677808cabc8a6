package com.youku.arch.v3.page.state;

/**
 * Switches a page between its states through its StateView.
 */
public class PageStateManager {

    public StateView stateView;
    private State state = State.SUCCESS;

    public PageStateManager() {
    }

    public PageStateManager(StateView stateView) {
        this.stateView = stateView;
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
}
