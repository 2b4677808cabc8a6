package com.taobao.movie.statemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.movie.statemanager.loader.SimpleStateRepository;
import com.taobao.movie.statemanager.loader.StateLoader;
import com.taobao.movie.statemanager.loader.StateRepository;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.manager.StateManager;
import com.taobao.movie.statemanager.state.CoreState;
import com.taobao.movie.statemanager.state.IState;
import com.taobao.movie.statemanager.state.StateProperty;

/**
 * A layout that shows one state at a time: its own content ("CoreState", the first child it was
 * inflated with) or a state view (loading, empty, error...) made on first use and added over it.
 */
public class StateLayout extends FrameLayout implements StateChanger, StateLoader {

    private final StateRepository repository;
    private final StateManager stateManager;

    public StateLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        repository = new SimpleStateRepository(context);
        stateManager = new StateManager(context, repository, this);
    }

    public StateLayout(Context context, StateRepository repository) {
        super(context);
        this.repository = repository;
        stateManager = new StateManager(context, repository, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            repository.addState(new CoreState(getChildAt(0)));
        }
    }

    public StateManager getStateManager() {
        return stateManager;
    }

    @Override
    public boolean addState(IState iState) {
        return stateManager.addState(iState);
    }

    @Override
    public boolean removeState(String name) {
        return stateManager.removeState(name);
    }

    /**
     * Drops every state, the content ("CoreState") included: their views leave this layout and the
     * repository forgets them, so the container is empty until states are added again.
     */
    public void removeAllState() {
        for (IState iState : repository.getStates().values()) {
            View view = iState.getView();
            if (view != null && view.getParent() == this) {
                removeView(view);
            }
        }
        repository.clearStates();
    }

    @Override
    public View getStateView(String name) {
        return stateManager.getStateView(name);
    }

    @Override
    public String getState() {
        return stateManager.getState();
    }

    @Override
    public boolean showState(String name) {
        return stateManager.showState(name);
    }

    @Override
    public boolean showState(StateProperty stateProperty) {
        return stateManager.showState(stateProperty);
    }

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        stateManager.setStateEventListener(stateEventListener);
    }
}
