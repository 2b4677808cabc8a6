package unnamed;

import android.view.View;

import com.taobao.movie.statemanager.R;

/**
 * The "ExceptionState" view of the state manager: the error page (BaseStateView), by default with
 * the unknown-error hint and the refresh button; screens set their message through a StateInfo.
 */
public class ExceptionState extends BaseStateView {

    @Override
    protected void onViewCreated(View stateView) {
        super.onViewCreated(stateView);
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.hint = context.getString(R.string.statemanager_unknown_error);
        stateInfo.buttonText = context.getString(R.string.statemanager_refresh);
        setViewProperty(stateInfo);
    }

    @Override
    public String getState() {
        return "ExceptionState";
    }
}
