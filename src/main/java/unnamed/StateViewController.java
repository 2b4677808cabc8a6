/*
 * Wraps a StateManager that is built for the view's activity from a StateFactory, and passes
 * loader, changer and view calls straight through to it. Besides delegating, it turns failures
 * into either a toast or a shown state. showError decides first by bizCode and otherwise falls
 * back to buildErrorState, which picks the message by errorCode.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.statemanager.loader.StateLoader;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.manager.StateManager;
import com.taobao.movie.statemanager.state.IState;
import com.taobao.movie.statemanager.state.StateProperty;

/**
 * Forwards loader and changer calls to the StateManager. It registers itself as the event
 * listener so that state-view events reach the view's refresh.
 */
public class StateViewController implements StateLoader, StateChanger, StateEventListener {
    /**
     * Each method checks this first. When InstrumentAPI supports the method's key, the call and
     * its arguments go to the surgeon dispatcher, its result is returned, and the body below is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Supplies the activity the manager is created for, and is asked to refresh on every state
     * event.
     */
    private ILceeView view;
    private StateManager stateManager;

    public StateViewController(ILceeView view) {
        this.view = view;
        StateFactory factory = new StateFactory(view.getActivity());
        stateManager = StateManager.create(view.getActivity(), factory);
        // Registering this controller is what routes state events into onEventListener. A later
        // setStateEventListener call passes a different listener on to the manager.
        stateManager.setStateEventListener(this);
    }

    /**
     * 通用的检查错误状态
     */
    public static StateInfo buildErrorState(Context context, int errorCode, String errMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (StateInfo) surgeon.surgeon$dispatch("15", new Object[]{context, errorCode, errMessage});
        }

        StateInfo stateInfo;
        // Every branch builds an ExceptionState with the same network button text and differs only
        // in its message. For the rate-limit code, the server message is kept exactly as given,
        // even if null.
        if (errorCode == BizResponseType.MTOP_LIMIT_ERROR.getCode()) {
            stateInfo = new StateInfo("ExceptionState");
            stateInfo.message = errMessage;
            stateInfo.buttonText = context.getString(R.string.error_network_btn);
            return stateInfo;
        } else if (errorCode == 70003) {
            // 对于70003 统一按照客户端的错误文案
            stateInfo = new StateInfo("ExceptionState");
            // For 70003 the server text is ignored and the client's own string is shown.
            stateInfo.message = context.getString(R.string.error_message_70003);
            stateInfo.buttonText = context.getString(R.string.error_network_btn);
            return stateInfo;
        } else if (errorCode == 65536) {
            // Only for 65536 is a null or empty message normalized, here to the empty string.
            errMessage = TextUtils.isEmpty(errMessage) ? "" : errMessage;
            stateInfo = new StateInfo("ExceptionState");
            stateInfo.message = errMessage;
            stateInfo.buttonText = context.getString(R.string.error_network_btn);
            return stateInfo;
        } else {
            // Any other code, such as 500, drops errMessage and shows the generic system-failure
            // text.
            stateInfo = new StateInfo("ExceptionState");
            stateInfo.message = context.getString(R.string.error_system_failure);
            stateInfo.buttonText = context.getString(R.string.error_network_btn);
            return stateInfo;
        }
    }

    public View getOverallView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (View) surgeon.surgeon$dispatch("12", new Object[]{this});
        }

        return stateManager.getOverallView();
    }

    public StateManager getStateManager() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (StateManager) surgeon.surgeon$dispatch("13", new Object[]{this});
        }

        return stateManager;
    }

    /**
     * 通用展示错误信息
     */
    public void showError(Context context, boolean isToast, int bizCode, int errorCode, String errMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, context, isToast, bizCode, errorCode, errMessage});
            return;
        }
        StateInfo stateInfo;
        // bizCode is checked first. errorCode and errMessage matter only when bizCode is neither
        // the network error nor login canceled. In every branch, isToast true shows a toast
        // instead of switching the state view.
        if (bizCode == BizResponseType.NET_WORK_ERROR.getCode()) {
            if (isToast) {
                ToastHelper2.showToast(0, context.getString(R.string.movie_network_error), false);
            } else {
                // Shows the predefined NetErrorState by its id rather than building a StateInfo.
                showState("NetErrorState");
            }
        } else if (bizCode == BizResponseType.RESULT_CODE_LOGIN_CANCELED.getCode()) {
            if (isToast) {
                ToastHelper2.showToast(0, context.getString(R.string.error_login_cancel), false);
            } else {
                stateInfo = new StateInfo("ExceptionState");
                stateInfo.message = context.getString(R.string.error_login_cancel);
                stateInfo.buttonText = context.getString(R.string.error_network_btn);
                // StateInfo goes to the StateProperty overload of showState, so its message and
                // button text reach the shown state.
                showState(stateInfo);
            }
        } else {
            // Both toast and state here share one StateInfo, so the toast text matches what the
            // state view would have shown.
            stateInfo = buildErrorState(context, errorCode, errMessage);
            if (isToast) {
                ToastHelper2.showToast(0, stateInfo.message, false);
            } else {
                showState(stateInfo);
            }
        }
    }

    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }

        // Resets the manager's state. The content view set earlier is not replaced here.
        stateManager.resetState();
    }

    public View setContentLayout(int layoutId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, layoutId});
        }

        // The layout is inflated and wrapped by the manager. The returned view, not the raw
        // layout, is what the caller should attach.
        return stateManager.setContentView(layoutId);
    }

    /**
     * Wraps a content view kept from an earlier onCreateView (the same as setContentView).
     */
    public View wrapContentView(View view) {
        return setContentView(view);
    }

    public View setContentView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, view});
        }

        return stateManager.setContentView(view);
    }

    @Override
    final public String getState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }

        return stateManager.getState();
    }

    @Override
    public final View getStateView(String state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (View) surgeon.surgeon$dispatch("10", new Object[]{this, state});
        }

        return stateManager.getStateView(state);
    }

    @Override
    public void onEventListener(String eventType, View eventView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, eventType, eventView});
            return;
        }

        // eventType and eventView are ignored, so every state event, whatever its type, triggers
        // the view's refresh.
        view.onRefreshClick();
    }

    @Override
    final public boolean addState(IState state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this, state});
        }

        return stateManager.addState(state);
    }

    @Override
    final public boolean removeState(String stateId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this, stateId});
        }

        return stateManager.removeState(stateId);
    }

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, stateEventListener});
            return;
        }

        // The listener goes to the manager, not to this controller.
        stateManager.setStateEventListener(stateEventListener);
    }

    @Override
    public boolean showState(String stateId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, stateId});
        }

        // A string id selects a state registered with the manager, for example "NetErrorState" in
        // showError.
        return stateManager.showState(stateId);
    }

    @Override
    final public boolean showState(StateProperty property) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, property});
        }

        return stateManager.showState(property);
    }
}
