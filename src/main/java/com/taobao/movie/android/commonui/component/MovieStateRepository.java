/*
 * Resolves a state object from a layout spec name in three steps. It first checks the cached
 * states, then reflectively instantiates a class registered in StateRepository.classRegistry.
 * Last, it falls back to a fixed set of built-in states, where "EmptyState" maps to
 * MovieEmptyState. The resolved state is passed to addState before it is returned.
 */
package com.taobao.movie.android.commonui.component;

import android.content.Context;

import com.taobao.movie.statemanager.loader.SimpleStateRepository;
import com.taobao.movie.statemanager.loader.StateRepository;
import com.taobao.movie.statemanager.state.ErrorState;
import com.taobao.movie.statemanager.state.ExceptionState;
import com.taobao.movie.statemanager.state.IState;
import com.taobao.movie.statemanager.state.LoadingState;
import com.taobao.movie.statemanager.state.NetErrorState;

public class MovieStateRepository extends SimpleStateRepository {

    public MovieStateRepository(Context context) {
        super(context);
    }

    @Override
    public IState findOrCreateState(String layoutSpec) {
        IState state = states.get(layoutSpec);
        if (state == null) {
            Class<? extends IState> clazz = StateRepository.classRegistry.get(layoutSpec);
            if (clazz != null) {
                try {
                    // newInstance needs an accessible no-argument constructor. On failure the
                    // stack trace is printed and resolution falls through to the built-in
                    // fallback.
                    state = clazz.newInstance();
                    addState(state);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                     e.printStackTrace();
                }
            }
        }
        // Any spec that is neither cached, registered nor in this list leaves state null, and null
        // is returned.
        if (state == null) {
            if ("EmptyState".equals(layoutSpec)) {
                state = new MovieEmptyState();
            } else if ("LoadingState".equals(layoutSpec)) {
                state = new LoadingState();
            } else if ("ExceptionState".equals(layoutSpec)) {
                state = new ExceptionState();
            } else if ("NetErrorState".equals(layoutSpec)) {
                state = new NetErrorState();
            } else if ("ErrorState".equals(layoutSpec)) {
                state = new ErrorState();
            }
        }
        addState(state);
        return state;
    }
}
