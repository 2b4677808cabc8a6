/*
 * Puts a ContentStateView in front of a StateViewManager built for the view's activity with
 * DefaultStateManager. Most methods pass straight through to that manager. The presenter registers
 * itself as the manager's event listener, so every state event becomes a call to
 * view.onRefreshClick. showErrorFor turns an error type and code into either a toast or an error
 * state.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

public class StatefulViewPresenter implements StateView, StateEventListener {
    /**
     * Starts at 0, and nothing shown here changes it.
     */
    private int state = 0;
    private StateViewManager stateManager;
    private ContentStateView view;

    public StatefulViewPresenter(ContentStateView view) {
        this.view = view;
        // getState returns this same field, so the assignment keeps 0.
        this.state = getState();
        // view.getActivity() must already return an activity when the presenter is constructed.
        this.stateManager = StateViewManager.create(view.getActivity(), new DefaultStateManager(view.getActivity()));
        this.stateManager.setStateEventListener(this);
    }

    public View findViewByIndex(int index) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.stateManager.findViewByIndex(index);
    }

    public View findChildView(View parent) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.stateManager.findChildView(parent);
    }

    public void resetState() {
        Exist.mark(Exist.check() ? 1 : 0);
        this.stateManager.resetState();
    }

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Passes a different listener to the manager; the presenter's own onEventListener was
        // registered in the constructor.
        this.stateManager.setStateEventListener(stateEventListener);
    }

    @Override
    public boolean showState(String stateName) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.stateManager.showState(stateName);
    }

    @Override
    public final boolean showState(StateInfo stateInfo) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.stateManager.showState(stateInfo);
    }

    public final String getCurrentStateName() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.stateManager.getCurrentStateName();
    }

    public final View findViewByState(String stateInfo) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.stateManager.findViewByState(stateInfo);
    }

    @Override
    public void onEventListener(String type, View clickedView) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Both type and the clicked view are ignored; every event asks the view to refresh.
        this.view.onRefreshClick();
    }

    public int getState() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.state;
    }

    public View getStateView() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.stateManager.getStateView();
    }

    public void showErrorFor(Context context, boolean forToast, int errorType, int errorLocCode) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Type 2 uses the fixed network error text or the "NetErrorState" state. Any other type is
        // mapped from errorLocCode. forToast chooses between a toast and a state in both cases.
        if (errorType == 2) {
            if (forToast) {
                ToastUtils.show(context.getString(R.string.movie_network_error));
            } else {
                showState("NetErrorState");
            }
        } else {
            // Example: type 1, code 70003 and forToast false show "ExceptionState" with the
            // error_message_70003 text.
            EmptyStateInfo errorState = buildErrorState(context, errorLocCode);
            if (forToast) {
                ToastUtils.show(errorState.message);
            } else {
                showState(errorState);
            }
        }
    }

    protected EmptyStateInfo buildErrorState(Context context, int errorLocCode) {
        // 40000, 40001 and any unlisted code give the same system failure state; only 70003 has
        // its own message. Subclasses can override this mapping because the method is protected.
        switch (errorLocCode) {
            case 40000:
            case 40001:
                return new EmptyStateInfo("ExceptionState").setMessage(context.getString(R.string.error_system_failure)).setButtonText(context.getString(R.string.error_network_btn));
            case 70003:
                return new EmptyStateInfo("ExceptionState").setMessage(context.getString(R.string.error_message_70003)).setButtonText(context.getString(R.string.error_network_btn));
            default:
                Exist.mark(Exist.check() ? 1 : 0);
                return new EmptyStateInfo("ExceptionState").setMessage(context.getString(R.string.error_system_failure)).setButtonText(context.getString(R.string.error_network_btn));
        }
    }
}
