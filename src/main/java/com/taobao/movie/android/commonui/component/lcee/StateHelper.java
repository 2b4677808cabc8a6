/*
 * Wraps a StateManager for an ILceeView and forwards the loader and changer calls to it. The
 * constructor builds the manager from the view's activity and a MovieStateRepository, then
 * registers the helper as its event listener, so events from state views end in the view's
 * onRefreshClick. showErrorState and createErrorProperty turn response and error codes into either
 * a toast or an "ExceptionState" or "NetErrorState" page, depending on the opLoading flag.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.component.MovieStateRepository;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.statemanager.loader.StateLoader;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.manager.StateManager;
import com.taobao.movie.statemanager.state.IState;
import com.taobao.movie.statemanager.state.SimpleProperty;
import com.taobao.movie.statemanager.state.StateProperty;

public class StateHelper implements StateLoader, StateChanger, StateEventListener {


    private static transient ISurgeon $surgeonFlag;

    /**
     * Created once in the constructor and never reassigned, so every forwarding method works on
     * the same manager.
     */
    private StateManager stateManager;
    private ILceeView lceeView;

    /**
     * The activity is read from the view twice here, once for the repository and once for the
     * manager, both only at construction.
     */
    public StateHelper(ILceeView view) {
        lceeView = view;
        MovieStateRepository repository = new MovieStateRepository(view.getActivity());
        stateManager = StateManager.create(view.getActivity(), repository);
        // This link routes state-view events to onEventListener; setStateEventListener below
        // passes another listener to the same manager.
        stateManager.setStateEventListener(this);
    }

    @Override
    public final boolean addState(IState state) {
        return InstrumentAPI.support($surgeonFlag, "8") ? ((Boolean) $surgeonFlag.surgeon$dispatch("8", new Object[]{this, state})).booleanValue() : stateManager.addState(state);
    }

    @Override
    public final boolean removeState(String str) {
        return InstrumentAPI.support($surgeonFlag, "9") ? ((Boolean) $surgeonFlag.surgeon$dispatch("9", new Object[]{this, str})).booleanValue() : stateManager.removeState(str);
    }

    @Override
    public final boolean showState(StateProperty property) {
        return InstrumentAPI.support($surgeonFlag, "6") ? ((Boolean) $surgeonFlag.surgeon$dispatch("6", new Object[]{this, property})).booleanValue() : stateManager.showState(property);
    }

    @Override
    public final View getStateView(String str) {
        return InstrumentAPI.support($surgeonFlag, "10") ? (View) $surgeonFlag.surgeon$dispatch("10", new Object[]{this, str}) : stateManager.getStateView(str);
    }

    @Override
    public boolean showState(String str) {
        return InstrumentAPI.support($surgeonFlag, "5") ? ((Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, str})).booleanValue() : stateManager.showState(str);
    }

    @Override
    public final String getState() {
        return InstrumentAPI.support($surgeonFlag, "7") ? (String) $surgeonFlag.surgeon$dispatch("7", new Object[]{this}) : stateManager.getState();
    }

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, stateEventListener});
        } else {
            stateManager.setStateEventListener(stateEventListener);
        }
    }

    public StateManager getStateManager() {
        return InstrumentAPI.support($surgeonFlag, "13") ? (StateManager) $surgeonFlag.surgeon$dispatch("13", new Object[]{this}) : stateManager;
    }

    /**
     * Returns whatever the manager returns for the content view; setContentLayout below uses the
     * manager's layout-id overload instead.
     */
    public View setContentView(View view) {
        return InstrumentAPI.support($surgeonFlag, "2") ? (View) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view}) : stateManager.setContentView(view);
    }

    public View setContentLayout(int layoutId) {
        return InstrumentAPI.support($surgeonFlag, "1") ? (View) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(layoutId)}) : stateManager.setContentView(layoutId);
    }

    public View getStateOverallView() {
        return InstrumentAPI.support($surgeonFlag, "12") ? (View) $surgeonFlag.surgeon$dispatch("12", new Object[]{this}) : stateManager.getOverallView();
    }

    public void resetState() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        } else {
            stateManager.resetState();
        }
    }

    /**
     * Every branch builds an "ExceptionState" property with the error_network_btn label, and only
     * the hint differs. For MTOP_LIMIT_ERROR the hint is msg as passed, even if null. For 65536 a
     * null or empty msg becomes "". 70003 and every other code use fixed strings, so msg is
     * ignored there. Example: msgCode 65536 with msg null gives hintText "".
     */
    public static SimpleProperty createErrorProperty(Context context, int msgCode, String msg) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (SimpleProperty) $surgeonFlag.surgeon$dispatch("15", new Object[]{context, Integer.valueOf(msgCode), msg});
        }
        if (msgCode == BizResponseType.MTOP_LIMIT_ERROR.getCode()) {
            SimpleProperty property2 = new SimpleProperty("ExceptionState");
            property2.hintText = msg;
            property2.buttonText = context.getString(R.string.error_network_btn);
            return property2;
        } else if (msgCode == 65536) {
            if (TextUtils.isEmpty(msg)) {
                msg = "";
            }
            SimpleProperty property2 = new SimpleProperty("ExceptionState");
            property2.hintText = msg;
            property2.buttonText = context.getString(R.string.error_network_btn);
            return property2;
        } else if (msgCode == 70003) {
            SimpleProperty property2 = new SimpleProperty("ExceptionState");
            property2.hintText = context.getString(R.string.error_message_70003);
            property2.buttonText = context.getString(R.string.error_network_btn);
            return property2;
        } else {
            SimpleProperty property2 = new SimpleProperty("ExceptionState");
            property2.hintText = context.getString(R.string.error_system_failure);
            property2.buttonText = context.getString(R.string.error_network_btn);
            return property2;
        }
    }

    /**
     * resCode picks the branch, and errCode is read only in the last one; opLoading true shows a
     * toast, false shows a state page. Example: a resCode that is neither network error nor login
     * cancel, with errCode 70003 and opLoading true, gives a toast with the error_message_70003
     * text.
     */
    public void showErrorState(Context context, boolean opLoading, int resCode, int errCode, String msg) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, context, Boolean.valueOf(opLoading), Integer.valueOf(resCode), Integer.valueOf(errCode), msg});
        } else if (resCode == BizResponseType.NET_WORK_ERROR.getCode()) {
            if (opLoading) {
                ToastUtil.showToastMessage(0, context.getString(R.string.movie_network_error), false);
            } else {
                // Uses the string overload, which shows the state registered under that name
                // without building a property.
                showState("NetErrorState");
            }
        } else if (resCode == BizResponseType.RESULT_CODE_LOGIN_CANCELED.getCode()) {
            if (opLoading) {
                ToastUtil.showToastMessage(0, context.getString(R.string.error_login_cancel), false);
            } else {
                SimpleProperty property2 = new SimpleProperty("ExceptionState");
                property2.hintText = context.getString(R.string.error_login_cancel);
                property2.buttonText = context.getString(R.string.error_network_btn);
                showState(property2);
            }
        } else {
            // The toast reuses the hint chosen by createErrorProperty, so the toast and the page
            // show the same message.
            SimpleProperty property2 = createErrorProperty(context, errCode, msg);
            if (opLoading) {
                ToastUtil.showToastMessage(0, property2.hintText, false);
            } else {
                showState(property2);
            }
        }
    }

    @Override
    public void onEventListener(String event, View view) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, event, view});
        } else {
            // Ignores the event name and view, so any event from a state view triggers the view's
            // refresh.
            lceeView.onRefreshClick();
        }
    }
}
