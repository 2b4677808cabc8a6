/*
 * Same data handling as the default listener, except that non-empty data only sets hasData and
 * calls onDataReceived, without switching the StateChanger to CoreState. The subclass therefore
 * decides when content is shown; empty data still goes to showEmptyState.
 */
package com.taobao.movie.android.common.listener;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.statemanager.manager.StateChanger;

public abstract class MtopResultWithoutShowCoreListener<T> extends MtopResultDefaultListener<T> {
    private transient static ISurgeon $surgeonFlag;
    
    public MtopResultWithoutShowCoreListener(Context context, StateChanger stateChanger) {
        super(context, stateChanger);
    }
    
    @Override
    protected void handleData(Boolean isCache, T model) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"1")) {
            iSurgeon.surgeon$dispatch("1",new Object[]{this, isCache, model});
            return;
        }
        if (isDataEmpty(model)) {
            showEmptyState(isCache, model);
        } else {
            // hasData still becomes true, so later failures show toasts even though CoreState was
            // never shown here.
            hasData = true;
            onDataReceived(isCache, model);
        }
    }
}
