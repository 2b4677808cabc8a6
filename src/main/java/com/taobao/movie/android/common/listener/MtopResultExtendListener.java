/*
 * Variant of the default listener whose empty state is described by an
 * EmptyStateView.DefaultEmptyStateProperty. Subclasses build that property in processEmpty(model),
 * which replaces the parent's StateInfo-based processEmpty(). The old hook is made final and
 * throws unless the call is dispatched.
 */
package com.taobao.movie.android.common.listener;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.statemanager.manager.StateChanger;

import unnamed.EmptyStateView;
import unnamed.StateInfo;

public abstract class MtopResultExtendListener<T> extends MtopResultDefaultListener<T> {
    private transient static ISurgeon $surgeonFlag;
    
    public MtopResultExtendListener(Context context, StateChanger stateChanger) {
        super(context, stateChanger);
    }

    @Override
    @Deprecated
    final public StateInfo processEmpty() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"3")) {
            return (StateInfo) iSurgeon.surgeon$dispatch("3",new Object[]{this});
        }
        throw new IllegalStateException("这个方法不使用");
    }

    @Override
    protected void showEmptyState(Boolean isCache, T model) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"1")) {
            iSurgeon.surgeon$dispatch("1",new Object[]{this, isCache, model});
            return;
        }
        if (stateChanger == null) {
            return;
        }
        // A null property shows nothing and leaves the current state on screen, instead of the
        // parent's EmptyState fallback.
        EmptyStateView.DefaultEmptyStateProperty defaultEmptyStateProperty = processEmpty(model);
        if (defaultEmptyStateProperty != null) {
            stateChanger.showState(defaultEmptyStateProperty);
        }
    }

    /**
     * Returns null by default, so without an override empty results change no state.
     */
    public EmptyStateView.DefaultEmptyStateProperty processEmpty(T model) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"2")) {
            return (EmptyStateView.DefaultEmptyStateProperty) iSurgeon.surgeon$dispatch("2",new Object[]{this, model});
        }
        return null;
    }
}
