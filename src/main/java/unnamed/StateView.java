package unnamed;

import com.taobao.movie.statemanager.state.StateProperty;

/**
 * A state can be shown by its name or from a StateProperty; each call returns a boolean.
 */
public interface StateView {

    /**
     * 设置状态监听
     */
    void setStateEventListener(StateEventListener listener);

    /**
     * 展示对应的状态
     */
    boolean showState(String stateName);

    /**
     * 展示对应的状态
     */
    boolean showState(StateProperty stateProperty);

}
