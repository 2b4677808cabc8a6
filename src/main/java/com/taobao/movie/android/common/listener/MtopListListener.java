/*
 * Extends the default result listener so that an optional IUpdateList is told when each load
 * starts and ends, in addition to the page-state handling. onSuccess reports
 * onAfterDataRecive(true) before the parent routes the model to handleData. For non-empty data,
 * handleData then calls onBeforeUpdateList with the cache flag. For empty data, it calls
 * onBeforeUpdateList(false) and onAfterDataRecive(false). onFail reports onAfterDataRecive(false)
 * before the parent shows the error. Empty views come from processEmpty(model), which subclasses
 * override; the parent's no-argument processEmpty is sealed and throws.
 */
package com.taobao.movie.android.common.listener;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.statemanager.manager.StateChanger;

import unnamed.StateInfo;

public abstract class MtopListListener<T> extends MtopResultDefaultListener<T> {
    private transient static ISurgeon $surgeonFlag;
    
    /**
     * May be null; every callback checks it first, so the listener also works without a list.
     */
    private IUpdateList pullupList;
    
    public MtopListListener(Context context, StateChanger stateChanger, IUpdateList pullupList) {
        super(context, stateChanger);
        this.pullupList = pullupList;
    }
    
    @Override
    protected void handleData(Boolean isCache, T model) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"4")) {
            iSurgeon.surgeon$dispatch("4",new Object[]{this, isCache, model});
            return;
        }
        // Empty data sends both list callbacks with false. A network success with no items
        // therefore follows onAfterDataRecive(true) from onSuccess with onAfterDataRecive(false),
        // and an empty cache hit also reports false.
        if (isDataEmpty(model)) {
            if (pullupList != null) {
                pullupList.onBeforeUpdateList(false);
                pullupList.onAfterDataRecive(false);
            }
            showEmptyState(isCache, model);
        } else {
            hasData = true;
            if (pullupList != null) {
                // Passes the cache flag through: a cache hit arriving via hitCache gives true, and
                // a network success gives false.
                pullupList.onBeforeUpdateList(isCache);
            }
            onDataReceived(isCache, model);
            showCoreState();
        }
    }

    @Override
    public void onFail(int bizId, int requestType, String dataJson) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"6")) {
            iSurgeon.surgeon$dispatch("6",new Object[]{this, bizId, requestType, dataJson});
            return;
        }
        // Tells the list that the load ended without data before the parent picks an error page or
        // toast.
        if (pullupList != null) {
            pullupList.onAfterDataRecive(false);
        }
        super.onFail(bizId, requestType, dataJson);
    }

    @Override
    public void onSuccess(T model) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"5")) {
            iSurgeon.surgeon$dispatch("5",new Object[]{this, model});
            return;
        }
        // Runs before super.onSuccess, so the list hears of success before handleData possibly
        // reports the data as empty.
        if (pullupList != null) {
            pullupList.onAfterDataRecive(true);
        }
        super.onSuccess(model);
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
        // Unlike the parent, a null result shows nothing and the current state stays on screen; a
        // subclass must return a StateInfo to get an empty view.
        StateInfo emptyViewInfo = processEmpty(model);
        if (emptyViewInfo != null) {
            stateChanger.showState(emptyViewInfo);
        }
    }

    /**
     * Override point for the empty view; the default null leaves the page state unchanged.
     */
    public StateInfo processEmpty(T model) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"2")) {
            return (StateInfo) iSurgeon.surgeon$dispatch("2",new Object[]{this, model});
        }
        return null;
    }
}
