package com.taobao.movie.statemanager.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.movie.statemanager.loader.StateLoader;
import com.taobao.movie.statemanager.loader.StateRepository;
import com.taobao.movie.statemanager.state.CoreState;
import com.taobao.movie.statemanager.state.IState;
import com.taobao.movie.statemanager.state.StateProperty;

import unnamed.StateInfo;

/**
 * Shows one state of a page at a time over its content. setContentView wraps the content in the
 * overall view and registers it as "CoreState"; other states come from the repository (those that
 * the page added, before or after, and else the registered classes) and are added to the overall
 * view when they are shown.
 */
public class StateManager implements StateChanger, StateLoader {

    public static final String CORE_STATE = "CoreState";

    private final Context context;
    private final StateRepository repository;
    private ViewGroup overallView;
    private StateEventListener stateEventListener;
    private String state;
    private ViewGroup overlayView;

    protected StateManager(Context context, StateRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    /**
     * A manager that shows the states in the given container (a StateLayout, for one).
     */
    public StateManager(Context context, StateRepository repository, ViewGroup container) {
        this(context, repository);
        this.overallView = container;
        this.state = CORE_STATE;
    }

    public static StateManager create(Context context, StateRepository repository) {
        return new StateManager(context, repository);
    }

    public View setContentView(int layoutId) {
        return setContentView(LayoutInflater.from(context).inflate(layoutId, getOverallView(), false));
    }

    public View setContentView(View contentView) {
        ViewGroup overall = getOverallView();
        overall.removeAllViews();
        repository.addState(new CoreState(contentView));
        overall.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        state = CORE_STATE;
        return overall;
    }

    /**
     * The view that holds the content and every state view.
     */
    public ViewGroup getOverallView() {
        if (overallView == null) {
            overallView = new FrameLayout(context);
        }
        return overallView;
    }

    @Override
    public boolean addState(IState iState) {
        if (iState != null) {
            iState.setStateEventListener(stateEventListener);
        }
        return repository.addState(iState);
    }

    @Override
    public boolean removeState(String name) {
        return repository.removeState(name);
    }

    @Override
    public View getStateView(String name) {
        return repository.getStateView(name);
    }

    @Override
    public String getState() {
        return state;
    }

    /**
     * The cached state of that name, or null; unlike showState it never creates one.
     */
    public IState getState(String name) {
        return repository.getStates().get(name);
    }

    /**
     * A view (a title bar, say) laid over the overall view while a state other than the core one
     * shows, so the page can still be left from a loading or error state.
     */
    public void setOverlayView(ViewGroup overlayView) {
        if (this.overlayView != null && this.overlayView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.overlayView.getParent()).removeView(this.overlayView);
        }
        this.overlayView = overlayView;
        updateOverlay();
    }

    /** The same as setOverlayView. */
    public void setOverlayLayout(ViewGroup overlayView) {
        setOverlayView(overlayView);
    }

    private void updateOverlay() {
        if (overlayView == null) {
            return;
        }
        ViewGroup overall = getOverallView();
        if (overlayView.getParent() == null) {
            overall.addView(overlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        overlayView.bringToFront();
        overlayView.setVisibility(CORE_STATE.equals(state) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean showState(String name) {
        IState target = repository.findOrCreateState(name);
        if (target == null) {
            return false;
        }
        target.setStateEventListener(stateEventListener);
        for (IState other : repository.getStates().values()) {
            if (other != target) {
                StateViewHelper.hideState(other);
            }
        }
        boolean shown = StateViewHelper.showState(context, getOverallView(), target);
        if (shown) {
            state = name;
            updateOverlay();
        }
        return shown;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean showState(StateProperty stateProperty) {
        if (stateProperty == null) {
            return false;
        }
        if (stateProperty instanceof StateInfo) {
            ((StateInfo) stateProperty).toSimpleFields();
        }
        boolean shown = showState(stateProperty.getName());
        if (shown) {
            repository.findOrCreateState(stateProperty.getName()).setViewProperty(stateProperty);
        }
        return shown;
    }

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        this.stateEventListener = stateEventListener;
        for (IState iState : repository.getStates().values()) {
            iState.setStateEventListener(stateEventListener);
        }
    }

    /**
     * Drops the states made for the page's view (its view is gone); the event listener and the
     * overlay view stay, so a new content view can be set on this manager.
     */
    public void resetState() {
        repository.clearStates();
        state = null;
    }

    public void release() {
        repository.clearStates();
        stateEventListener = null;
    }

    public void destroy() {
        release();
    }
}
