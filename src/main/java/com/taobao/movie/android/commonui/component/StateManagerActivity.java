/*
 * An abstract activity that routes its content view through a StateManager, so subclasses can
 * switch the screen among named states and read back the current state and its views. onCreate
 * builds the manager with a MovieStateRepository. Each setContentView overload passes the given
 * layout or view to the manager and hands the superclass whatever view the manager returns. The
 * state methods forward straight to the manager, and onDestroy releases it. The manager is null
 * until onCreate has run, so subclasses must call setContentView and the state methods only after
 * super.onCreate(bundle).
 */
package com.taobao.movie.android.commonui.component;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.statemanager.loader.StateLoader;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.manager.StateManager;
import com.taobao.movie.statemanager.state.IState;
import com.taobao.movie.statemanager.state.StateProperty;

public abstract class StateManagerActivity extends BaseActivity implements StateLoader, StateChanger {
    /**
     * Static hook checked at the top of every method: when AndroidInstantRuntime.support accepts
     * it for that method's key, the call goes to ipc$dispatch and the method's own body is
     * skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * Assigned in onCreate and destroyed in onDestroy; every delegating method below dereferences
     * it.
     */
    private StateManager stateManager;

    @Override
    public boolean addState(IState iState) {
        IpChange ipChange = $ipChange;
        // The dispatch path returns an Object, so it is cast to Boolean and unboxed to match the
        // manager's boolean result.
        return AndroidInstantRuntime.support(ipChange, "622246444") ? ((Boolean) ipChange.ipc$dispatch("622246444", new Object[]{this, iState})).booleanValue() : this.stateManager.addState(iState);
    }

    public View getOverallView() {
        IpChange ipChange = $ipChange;
        return (View) (AndroidInstantRuntime.support(ipChange, "-1559902346") ? ipChange.ipc$dispatch("-1559902346", new Object[]{this}) : this.stateManager.getOverallView());
    }

    @Override
    public String getState() {
        IpChange ipChange = $ipChange;
        return (String) (AndroidInstantRuntime.support(ipChange, "-486205269") ? ipChange.ipc$dispatch("-486205269", new Object[]{this}) : this.stateManager.getState());
    }

    public StateManager getStateManager() {
        IpChange ipChange = $ipChange;
        // Returns the field itself, so it is null before onCreate has run.
        return (StateManager) (AndroidInstantRuntime.support(ipChange, "-1075087074") ? ipChange.ipc$dispatch("-1075087074", new Object[]{this}) : this.stateManager);
    }

    @Override
    public View getStateView(String str) {
        IpChange ipChange = $ipChange;
        return (View) (AndroidInstantRuntime.support(ipChange, "1949930300") ? ipChange.ipc$dispatch("1949930300", new Object[]{this, str}) : this.stateManager.getStateView(str));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "704435967")) {
            ipChange.ipc$dispatch("704435967", new Object[]{this, bundle});
            return;
        }
        // The superclass is created first and the manager second, so the manager exists by the
        // time a subclass's onCreate calls setContentView.
        super.onCreate(bundle);
        this.stateManager = StateManager.create(this, new MovieStateRepository(this));
    }

    @Override
    protected void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1307450881")) {
            ipChange.ipc$dispatch("-1307450881", new Object[]{this});
            return;
        }
        super.onDestroy();
        // The superclass is torn down before the manager is destroyed; the field is not cleared
        // afterwards.
        this.stateManager.destroy();
    }

    @Override
    public boolean removeState(String str) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1064524101") ? ((Boolean) ipChange.ipc$dispatch("-1064524101", new Object[]{this, str})).booleanValue() : this.stateManager.removeState(str);
    }

    @Override
    public void setContentView(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1291283183")) {
            // The int is boxed because ipc$dispatch takes its arguments as an Object array.
            ipChange.ipc$dispatch("1291283183", new Object[]{this, new Integer(i)});
        } else {
            // The activity's real content becomes the view returned from the manager for this
            // layout id, not the inflated layout itself.
            super.setContentView(this.stateManager.setContentView(i));
        }
    }

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "881740298")) {
            ipChange.ipc$dispatch("881740298", new Object[]{this, stateEventListener});
        } else {
            this.stateManager.setStateEventListener(stateEventListener);
        }
    }

    @Override
    public boolean showState(String str) {
        IpChange ipChange = $ipChange;
        // Selects the state by its string name; the result is the manager's boolean.
        return AndroidInstantRuntime.support(ipChange, "1310421300") ? ((Boolean) ipChange.ipc$dispatch("1310421300", new Object[]{this, str})).booleanValue() : this.stateManager.showState(str);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2102137759")) {
            ipChange.ipc$dispatch("2102137759", new Object[]{this, view, layoutParams});
        } else {
            // Only the view goes through the manager; the caller's layout params are applied
            // unchanged to the returned view.
            super.setContentView(this.stateManager.setContentView(view), layoutParams);
        }
    }

    @Override
    public boolean showState(StateProperty stateProperty) {
        IpChange ipChange = $ipChange;
        // Same as the string overload, but the state is described by a StateProperty.
        return AndroidInstantRuntime.support(ipChange, "-1163364168") ? ((Boolean) ipChange.ipc$dispatch("-1163364168", new Object[]{this, stateProperty})).booleanValue() : this.stateManager.showState(stateProperty);
    }

    @Override
    public void setContentView(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "580390334")) {
            ipChange.ipc$dispatch("580390334", new Object[]{this, view});
        } else {
            // Same wrapping as the other overloads, with no layout params passed.
            super.setContentView(this.stateManager.setContentView(view));
        }
    }
}
