/*
 * Keeps state objects by name on top of StateRepository and makes them on demand from classes
 * registered by name. The class map is static and shared by every registry, while instances live
 * in the repository's states map. A state is therefore created once per registry and reused by
 * later lookups and by getStateView.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.statemanager.loader.StateRepository;
import com.taobao.movie.statemanager.state.IState;

import java.util.HashMap;

public class StateRegistry extends StateRepository {
    /**
     * Registering the same name again replaces the earlier class.
     */
    protected static HashMap<String, Class> stateClasses = new HashMap<String, Class>(5);

    public StateRegistry(Context context) {
        super(context);
    }

    public static void registerStateClass(String stateName, Class c) {
        stateClasses.put(stateName, c);
    }

    /** The same as registerStateClass. */
    public static void register(String stateName, Class c) {
        registerStateClass(stateName, c);
    }

    public void clearStates() {
        this.states.clear();
    }

    @Override
    public boolean addState(IState state) {
        // A null state or an empty name is refused; a duplicate name replaces the stored state.
        if (state == null || TextUtils.isEmpty(state.getState())) {
            return false;
        }
        states.put(state.getState(), state);
        return true;
    }

    public IState getOrCreateState(String stateName) {
        IState state = this.states.get(stateName);
        if (state != null) {
            return state;
        }
        Class sc = stateClasses.get(stateName);
        if (sc != null) {
            try {
                // Creation uses the no-arg constructor; on failure the error is printed and null
                // is returned, and a name with no registered class also returns null.
                state = (IState) sc.newInstance();
                addState(state);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return state;
    }

    /** What the state manager asks for: the same as getOrCreateState. */
    @Override
    public IState findOrCreateState(String stateName) {
        return getOrCreateState(stateName);
    }

    /**
     * Returns the live map, so changes made through it affect this registry.
     */
    public HashMap<String, IState> getStates() {
        return states;
    }

    @Override
    public View getStateView(String stateName) {
        IState state = getOrCreateState(stateName);
        if (state != null) {
            return state.getView();
        }
        return null;
    }

    @Override
    public boolean removeState(String stateName) {
        // Any non-empty name returns true, even when nothing was stored under it.
        if (!TextUtils.isEmpty(stateName)) {
            this.states.remove(stateName);
            return true;
        }
        return false;
    }

}
