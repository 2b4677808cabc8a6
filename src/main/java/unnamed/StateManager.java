/*
 * Keeps one context's State objects by name, backed by a static name-to-class registry shared by
 * every manager. getState returns a cached state, or builds one from the registered class with its
 * no-argument constructor and caches it under that state's own getName().
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

/**
 * Manages page states
 */
public class StateManager {
    /**
     * Static and shared by all managers; registering a name again replaces its class.
     */
    protected static HashMap<String, Class> registeredStateClasses = new HashMap<String, Class>(5);

    public static void registerStateClass(String stateName, Class state) {
        Exist.b(Exist.a() ? 1 : 0);
        registeredStateClasses.put(stateName, state);
    }

    /**
     * 所有状态
     *
     * @see HashMap
     */
    protected HashMap<String, State> states;
    protected Context context;

    public StateManager(Context context) {
        this.states = new HashMap<String, State>(5);
        this.context = context;
    }

    public boolean addState(State state) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean isOK = false;
        // A null state or empty name is rejected with false; a state whose name already exists
        // replaces the old one.
        if ((state != null) && (!TextUtils.isEmpty(state.getName()))) {
            states.put(state.getName(), state);
            isOK = true;
        }
        return isOK;
    }

    /**
     * 移除一个状态
     */
    public boolean removeState(String stateName) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean isOK = false;
        // Returns true for any non-empty name, even one that is not present.
        if (!TextUtils.isEmpty(stateName)) {
            states.remove(stateName);
            isOK = true;
        }
        return isOK;
    }

    /**
     * 找一个状态
     */
    public State getState(String stateName) {
        Exist.b(Exist.a() ? 1 : 0);
        State state = this.states.get(stateName);
        if (state == null) {
            Class clazz = registeredStateClasses.get(stateName);
            if (clazz != null) {
                try {
                    state = (State) clazz.newInstance();
                    addState(state);
                } catch (InstantiationException e) {
                    // A failed instantiation is only printed, and the method returns null.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return state;
    }

    public HashMap<String, State> getStates() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the live map, so changes made by the caller affect this manager.
        return states;
    }


    public void clearStates() {
        Exist.b(Exist.a() ? 1 : 0);
        states.clear();
    }

}
