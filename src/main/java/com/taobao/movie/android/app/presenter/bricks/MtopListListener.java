/*
 * Adds IUpdateList callbacks around each result to the state-driven listener, and replaces the
 * parent's empty-state lookup with the abstract buildDataState. onSuccess and onFail report
 * onAfterDataRecive before the parent logic runs. As a result, an empty network result reports
 * onAfterDataRecive(true) and then onAfterDataRecive(false).
 */
package com.taobao.movie.android.app.presenter.bricks;

import android.content.Context;

import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.state.SimpleProperty;

/**
 * 带列表更新回调的listener，数据为空时通过buildDataState显示状态
 *
 * @param <T> 数据类型
 */
public abstract class MtopListListener<T> extends MtopBricksResultDefaultListener<T> {
    private IUpdateList updateList;
    public MtopListListener(Context context, StateChanger sc,IUpdateList updateList) {
        super(context,sc);
        this.updateList = updateList;
    }

    @Override
    protected void dispatchResult(Boolean isFromCache, T item) {
        //正确处理showDataState
        if (isEmptyData(item)) {
            if(updateList!=null){
                // Empty results report false to both callbacks, whether or not they came from
                // cache.
                updateList.onBeforeUpdateList(false);
                updateList.onAfterDataRecive(false);
            }
            showDataState(isFromCache, item);
        } else {
            hasData = true;
            //前置操作放在renderData前面
            if(updateList!=null){
                updateList.onBeforeUpdateList(isFromCache);
            }
            renderData(isFromCache, item);
            showCoreState();
        }
    }

    @Deprecated
    @Override
    public final SimpleProperty createEmptyState() {
        throw new IllegalStateException("这个方法不使用");
    }

    @Override
    protected void showDataState(Boolean isFromCache, T item) {
        if (stateChanger == null)
            return;
        SimpleProperty sp = buildDataState(item);
        // A null from buildDataState leaves the current state unchanged, unlike the parent's
        // "EmptyState" fallback.
        if (sp != null) {
            stateChanger.showState(sp);
        }
    }

    public abstract SimpleProperty buildDataState(T item);

    @Override
    public void onFail(int code, int errorCode, String errorMessage) {
        if(updateList!=null){
            updateList.onAfterDataRecive(false);
        }
        super.onFail(code, errorCode, errorMessage);
    }

    @Override
    public void onSuccess(T item) {
        if(updateList!=null){
            updateList.onAfterDataRecive(true);
        }
        super.onSuccess(item);
    }
}
