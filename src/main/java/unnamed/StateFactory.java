/*
 * Supplies named states for a view. It reuses a state already held in states, else creates one
 * from the class registered in StateRegistry, else falls back to a built-in state for five fixed
 * names.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.statemanager.state.IState;

public class StateFactory extends ContextBoundView {

    private static transient ISurgeon $surgeonFlag;

    public StateFactory(Context context) {
        super(context);
    }

    @Override
    public IState getOrCreateState(String stateName) {
        IState state;
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts key "1" for $surgeonFlag, the whole call goes to it
        // and its result is returned as is. Key "2" below replaces only the lookup.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (IState) surgeon.surgeon$dispatch("1", new Object[]{this, stateName});
        }
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "2")) {
            state = (IState) surgeon2.surgeon$dispatch("2", new Object[]{this, stateName});
        } else {
            state = this.states.get(stateName);
            if (state == null) {
                Class<?> clazz = StateRegistry.stateClasses.get(stateName);
                if (clazz != null) {
                    try {
                        // Needs a public no-argument constructor; if construction fails, the trace
                        // is printed, state stays null and the built-in fallback is tried.
                        state = (IState) clazz.newInstance();
                        addState(state);
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        if (state == null) {
            if ("EmptyState".equals(stateName)) {
                state = new EmptyStateView2();
            } else if ("LoadingState".equals(stateName)) {
                state = new LoadingState();
            } else if ("ExceptionState".equals(stateName)) {
                state = new ExceptionState();
            } else if ("NetErrorState".equals(stateName)) {
                state = new NetErrorView();
            } else if ("ErrorState".equals(stateName)) {
                state = new BaseStateView();
            }
        }
        // Every path past the first dispatch reaches this call, including a cached state and a
        // name with no match, where state is null.
        addState(state);
        return state;
    }
}
