/*
 * A state whose view is handed in directly rather than inflated from a layout; getState returns
 * the given name, or "CoreState" when none is given.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.statemanager.state.BaseState;

public class CoreState extends BaseState {

    private String stateName = "CoreState";

    public CoreState(View stateView, String name) {
        this.stateView = stateView;
        this.stateName = name;
    }

    public CoreState(View stateView) {
        this.stateView = stateView;
    }

    protected CoreState() {
    }

    //初始化状态的view
    @Override
    protected void onViewCreated(View stateView) {
    }

    @Override
    protected int getLayoutId() {
        // No layout id exists for this state, so a stack trace is printed as a diagnostic and -1
        // is returned instead of the exception propagating.
        try {
            throw new IllegalStateException(this + "没有返回布局文件Id");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public String getState() {
        return stateName;
    }
}
