package com.taobao.movie.android.app.presenter.bricks;

import android.content.Context;

import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;

/**
 * LceeSimpleMtopUseCase for the services that take a bricks MtopResultListener. Success, empty and
 * failure reach the processSuccess, processEmpty and processFail hooks, which do nothing here.
 */
public abstract class LceeBricksSimpleMtopUseCase<T> extends LceeSimpleMtopUseCase<T> implements MtopResultListener<T> {

    public LceeBricksSimpleMtopUseCase(Context context) {
        super(context);
    }

    /**
     * A forced refresh skips the cache.
     */
    public LceeBricksSimpleMtopUseCase<T> setForceRefresh(boolean forceRefresh) {
        setNotUseCache(forceRefresh);
        return this;
    }

    @Override
    protected void showContent(boolean fromCache, T data) {
        super.showContent(fromCache, data);
        processSuccess(fromCache, data);
    }

    @Override
    protected void showEmpty(Boolean fromCache, T data) {
        super.showEmpty(fromCache, data);
        processEmpty(fromCache, data);
    }

    @Override
    protected void showError(boolean fromCache, int errorCode, int retType, String msg) {
        super.showError(fromCache, errorCode, retType, msg);
        processFail(fromCache, errorCode, retType, msg);
    }

    protected void processSuccess(boolean fromCache, T data) {
    }

    protected void processEmpty(Boolean fromCache, T data) {
    }

    protected void processFail(boolean fromCache, int errorCode, int retType, String msg) {
    }
}
