/*
 * Wraps a fragment's content in a StateManager so subclasses can switch between named state views.
 * onCreate builds the manager from a MovieStateRepository, onCreateView inflates getLayoutId()
 * through it, and onViewCreated passes the view registered as "CoreState" to initViewContent. The
 * StateLoader and StateChanger methods forward to the shared stateManager field, so without an
 * active patch hook they need onCreate to have run first. onDestroyView releases the manager. Each
 * method first checks $surgeonFlag, and if the hook supports that method's key, it returns the
 * dispatch result instead of running the body.
 */
package com.taobao.movie.android.commonui.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.statemanager.loader.StateLoader;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.manager.StateManager;
import com.taobao.movie.statemanager.state.IState;
import com.taobao.movie.statemanager.state.StateProperty;


public abstract class StateManagerFragment extends BaseFragment implements StateLoader,
        StateChanger {
    // hot-patch hook; when supported, calls are dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Assigned in onCreate; every unpatched forwarding method dereferences it, so calling one
     * before onCreate throws NullPointerException.
     */
    protected StateManager stateManager;
    /**
     * Holds the view returned by stateManager.setContentView, which onCreateView also returns as
     * the fragment's root view.
     */
    protected View layoutView;
    /**
     * Starts at 0; onCreate overwrites it with whatever getOverallLayoutId returns, so a subclass
     * override decides the final value.
     */
    private int overallLayoutId = 0;

    /**
     * Layout resource the state manager inflates as the fragment content in onCreateView.
     */
    public abstract int getLayoutId();

    /**
     * Receives the "CoreState" view, not the root view that onViewCreated was given.
     */
    public abstract void initViewContent(@NonNull View view, Bundle savedInstanceState);

    @Override
    public boolean addState(IState state) {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "8") ? this.stateManager.addState(state) : ((Boolean) surgeon.surgeon$dispatch("8", new Object[]{this, state})).booleanValue();
    }

    /**
     * The base version returns the field, so during onCreate it yields 0 unless overridden, and
     * the field stays 0.
     */
    public int getOverallLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "11") ? this.overallLayoutId : ((Integer) surgeon.surgeon$dispatch("11", new Object[]{this})).intValue();
    }

    /**
     * Delegates to the manager, which owns the view it built around the content.
     */
    public View getOverallView() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "12") ? this.stateManager.getOverallView() : (View) surgeon.surgeon$dispatch("12", new Object[]{this});
    }

    @Override
    public String getState() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "7") ? this.stateManager.getState() : (String) surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    public StateManager getStateManager() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "13") ? this.stateManager : (StateManager) surgeon.surgeon$dispatch("13", new Object[]{this});
    }

    @Override
    public View getStateView(String str) {
        ISurgeon surgeon = $surgeonFlag;
        // Returns whatever view the manager has registered under the given state name.
        return !InstrumentAPI.support(surgeon, "10") ? this.stateManager.getStateView(str) : (View) surgeon.surgeon$dispatch("10", new Object[]{this, str});
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onCreate(bundle);
            this.overallLayoutId = getOverallLayoutId();
            // The manager must exist before onCreateView, which inflates through it. Both the
            // repository and the manager take the hosting activity as their context.
            MovieStateRepository stateFactory = new MovieStateRepository(getActivity());
            this.stateManager = StateManager.create(getActivity(), stateFactory);
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        // The inflater, container and bundle go unused; the manager inflates getLayoutId() itself,
        // and the result is stored in layoutView and returned.
        return !InstrumentAPI.support(surgeon, "2") ? this.layoutView = this.stateManager.setContentView(getLayoutId()) : (View) surgeon.surgeon$dispatch("2", new Object[]{this, layoutInflater, viewGroup, bundle});
    }

    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            super.onDestroyView();
            // The super call runs before the release. The field is not cleared, so it still refers
            // to the released manager afterwards.
            this.stateManager.release();
            return;
        }
        surgeon.surgeon$dispatch("14", new Object[]{this});
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            super.onViewCreated(view, bundle);
            // Goes through getStateView, so a patch hook on that method also changes the view that
            // subclasses receive.
            initViewContent(getStateView("CoreState"), bundle);
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, view, bundle});
    }

    @Override
    public boolean removeState(String str) {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "9") ? this.stateManager.removeState(str) : ((Boolean) surgeon.surgeon$dispatch("9", new Object[]{this, str})).booleanValue();
    }

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            this.stateManager.setStateEventListener(stateEventListener);
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this, stateEventListener});
        }
    }

    @Override
    public boolean showState(String str) {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "5") ? this.stateManager.showState(str) : ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, str})).booleanValue();
    }

    @Override
    public boolean showState(StateProperty stateProperty) {
        ISurgeon surgeon = $surgeonFlag;
        // Overload taking a StateProperty instead of a state name; the manager interprets either
        // form.
        return !InstrumentAPI.support(surgeon, "6") ? this.stateManager.showState(stateProperty) : ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, stateProperty})).booleanValue();
    }
}
