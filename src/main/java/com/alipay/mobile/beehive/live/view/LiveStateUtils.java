/*
 * Tracks a live pusher state as an integer, starting at 1000, and allows only the moves listed in
 * a table built by the constructor. switchState accepts a target only if it appears in the list
 * for the current state, and then stores it. isPublishing reports whether the current state is
 * 1003.
 */
package com.alipay.mobile.beehive.live.view;

import com.alipay.mobile.beehive.live.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveStateUtils {

    // allowed target states for each state
    private Map<Integer, List<Integer>> stateTransitions = new HashMap<>();
    /**
     * Volatile, so isPublishing on another thread sees the last state written by switchState.
     */
    private volatile int currentState = 1000;

    /**
     * -1 can only move to 1005, and 1005 can move only to 1001 or 1003. Every other listed state
     * may go to 1005 or -1.
     */
    public LiveStateUtils() {
        List<Integer> transition = new ArrayList<>();

        transition.add(1001);
        transition.add(1006);
        transition.add(-1);
        transition.add(1005);
        stateTransitions.put(1000, transition);

        transition = new ArrayList<>();
        transition.add(1002);
        transition.add(1006);
        transition.add(-1);
        transition.add(1005);
        stateTransitions.put(1001, transition);

        transition = new ArrayList<>();
        transition.add(1003);
        transition.add(1004);
        transition.add(1006);
        transition.add(-1);
        transition.add(1005);
        stateTransitions.put(1002, transition);

        transition = new ArrayList<>();
        transition.add(1004);
        transition.add(1006);
        transition.add(-1);
        transition.add(1005);
        stateTransitions.put(1003, transition);

        transition = new ArrayList<>();
        transition.add(1003);
        transition.add(1006);
        transition.add(-1);
        transition.add(1005);
        stateTransitions.put(1004, transition);

        transition = new ArrayList<>();
        transition.add(1005);
        transition.add(-1);
        stateTransitions.put(1006, transition);

        transition = new ArrayList<>();
        transition.add(1005);
        stateTransitions.put(-1, transition);

        transition = new ArrayList<>();
        transition.add(1001);
        transition.add(1003);
        stateTransitions.put(1005, transition);

    }

    public final boolean isPublishing() {
        return currentState == 1003;
    }

    /**
     * Starting from 1000, switchState(1001) returns true. A following switchState(1003) returns
     * false because 1001 lists only 1002, 1006, -1 and 1005. Asking for the current state also
     * returns false, and a rejected move leaves the state unchanged.
     */
    public final boolean switchState(int newState) {
        int oldState = currentState;
        LogUtils.debug("LiveStateUtils", "switchState, oldState=" + LivePusherState.getStateName(oldState) + ", newState=" + LivePusherState.getStateName(newState));
        boolean result = false;
        if (oldState == newState) {
            LogUtils.error("LiveStateUtils", "switchState, switch failed for state not changed");
            result = false;
        } else if (stateTransitions.containsKey(oldState)) {
            List<Integer> transitions = stateTransitions.get(oldState);
            if (transitions != null && transitions.contains(newState)) {
                result = true;
                currentState = newState;
            } else {
                LogUtils.error("LiveStateUtils", "switchState, switch failed for default");
                result = false;
            }
        } else {
            LogUtils.error("LiveStateUtils", "switchState, switch failed for no state in status-map");
            result = false;
        }
        return result;
    }
}
