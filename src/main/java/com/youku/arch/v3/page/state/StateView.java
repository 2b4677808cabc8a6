package com.youku.arch.v3.page.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shows the view of the current state over the page content; SUCCESS hides them all. A state's
 * view is made once, by its listener, the first time the state is entered.
 */
public class StateView extends FrameLayout {

    private final Map<State, OnCreateStateViewListener> mListeners = new EnumMap<>(State.class);
    private final Map<State, IStateView> mViews = new EnumMap<>(State.class);
    private State mCurrentState = State.SUCCESS;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateProperty(State state, OnCreateStateViewListener listener) {
        mListeners.put(state, listener);
        IStateView old = mViews.remove(state);
        if (old != null && viewOf(old) != null) {
            removeView(viewOf(old));
        }
    }

    /** Puts a ready view in place for the state, replacing the one it had. */
    public void setStateView(State state, IStateView stateView) {
        mListeners.remove(state);
        IStateView old = mViews.remove(state);
        if (old != null && viewOf(old) != null) {
            removeView(viewOf(old));
        }
        if (stateView != null) {
            mViews.put(state, stateView);
            View view = viewOf(stateView);
            if (view != null) {
                if (view.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) view.getParent()).removeView(view);
                }
                addView(view);
            }
        }
        setState(mCurrentState);
    }

    public State getCurrentState() {
        return mCurrentState;
    }

    public void setState(State state) {
        mCurrentState = state;
        if (state != State.SUCCESS && !mViews.containsKey(state)) {
            OnCreateStateViewListener listener = mListeners.get(state);
            IStateView view = listener == null ? null : listener.onCreateStateView(this, state);
            if (view != null) {
                mViews.put(state, view);
                if (viewOf(view) != null) {
                    addView(viewOf(view));
                }
            }
        }
        for (Map.Entry<State, IStateView> entry : mViews.entrySet()) {
            View view = viewOf(entry.getValue());
            if (view != null) {
                view.setVisibility(entry.getKey() == state ? VISIBLE : GONE);
            }
        }
        // Hidden at SUCCESS unless it holds the content itself (a SUCCESS view).
        setVisibility(state == State.SUCCESS && !mViews.containsKey(State.SUCCESS) ? GONE : VISIBLE);
    }

    /**
     * The view of the state, once the state was entered; else null.
     */
    public IStateView getStateView(State state) {
        return mViews.get(state);
    }

    /**
     * The view to show for a state: its content view, else the state view itself when it is one.
     */
    private static View viewOf(IStateView stateView) {
        if (stateView.getContentView() != null) {
            return stateView.getContentView();
        }
        return stateView instanceof View ? (View) stateView : null;
    }
}
