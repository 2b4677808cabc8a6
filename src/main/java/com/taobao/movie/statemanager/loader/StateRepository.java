/*
 * Holds IState objects keyed by their state name, and builds missing ones on demand from a class
 * registry that every repository shares. findOrCreateState looks in this instance's map first. If
 * the state is not there, it instantiates the class registered under that name and caches the
 * result. getStateView sits on top of that and returns the state's view or null.
 */
package com.taobao.movie.statemanager.loader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.statemanager.state.IState;

import java.util.HashMap;

/**
 * StateRepository, 承载了IState的存储和管理功能。
 * 在不需要特殊定制之处，可直接使用该类。
 * <p>
 * 功能点如下：
 * <ul>
 * <li>承载了IState对象</li>
 * <li>管理了IState对象的生命周期 </li>
 * <li>提供了IState对象的便捷调用</li>
 * </ul>
 */
public class StateRepository implements StateLoader {
    /**
     * Static, so a class registered once serves every repository; registering the same name again
     * replaces the earlier class.
     */
    protected static HashMap<String, Class> classRegistry;
    protected HashMap<String, IState> states;

    static {
        classRegistry = new HashMap<>(5);
    }

    public StateRepository(Context context) {
        states = new HashMap<>(5);
    }

    public static void registerStateClass(String state, Class stateClass) {
        classRegistry.put(state, stateClass);
    }

    /**
     * 清空Loader管理的所有IState
     */
    public void clearStates() {
        states.clear();
    }

    @Override
    public boolean addState(IState state) {
        if (state != null && !TextUtils.isEmpty(state.getState())) {
            states.put(state.getState(), state);
            return true;
        }
        return false;
    }

    /**
     * Returns null when nothing is cached and no class is registered, or when newInstance fails;
     * the class needs an accessible no-argument constructor. If the new state's getState is empty,
     * addState refuses it, so the state is returned but not cached.
     */
    public IState findOrCreateState(String state) {
        IState ret = states.get(state);

        if (ret == null) {
            Class clazz = classRegistry.get(state);
            if (clazz != null) {
                try {
                    ret = ((IState) clazz.newInstance());
                    addState(ret);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /**
     * This is the live map, so changes the caller makes to it change the repository.
     */
    public HashMap<String, IState> getStates() {
        return states;
    }

    @Override
    public View getStateView(String state) {
        IState s = findOrCreateState(state);

        if (s != null) {
            return s.getView();
        }

        return null;
    }

    @Override
    public boolean removeState(String state) {
        // Reports true for any non-empty name, even one that was never stored.
        if (!TextUtils.isEmpty(state)) {
            states.remove(state);
            return true;
        }

        return false;
    }
}
