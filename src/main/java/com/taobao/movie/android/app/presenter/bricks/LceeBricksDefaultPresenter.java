package com.taobao.movie.android.app.presenter.bricks;

import android.content.Context;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

/**
 * The Lcee presenter of the bricks screens. Its use cases forward to the view as those of
 * LceeDefaultPresenter do, and are also bricks MtopResultListeners, for the services that take
 * one. After the view forwarding, success, empty and failure reach the processSuccess,
 * processEmpty and processFail hooks, which do nothing here.
 */
public abstract class LceeBricksDefaultPresenter<V extends ILceeView> extends LceeDefaultPresenter<V> {

    public abstract class LceeDefaultMtopUseCase<T> extends LceeDefaultPresenter<V>.LceeDefaultMtopUseCase<T>
            implements MtopResultListener<T> {
        public LceeDefaultMtopUseCase(Context context) {
            super(context);
        }

        /**
         * A forced refresh skips the cache.
         */
        public LceeDefaultMtopUseCase<T> setForceRefresh(boolean forceRefresh) {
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
        protected void showError(boolean fromCache, int errorCode, int errorSubCode, String errorMsg) {
            super.showError(fromCache, errorCode, errorSubCode, errorMsg);
            processFail(fromCache, errorCode, errorSubCode, errorMsg);
        }

        protected void processSuccess(boolean fromCache, T data) {
        }

        protected void processEmpty(Boolean fromCache, T data) {
        }

        protected void processFail(boolean fromCache, int errorCode, int errorSubCode, String errorMsg) {
        }
    }

    public abstract class LceeStartPagedDefaultMtopUseCase<T> extends LceeDefaultPresenter<V>.LceeStartPagedDefaultMtopUseCase<T>
            implements MtopResultListener<T> {
        public LceeStartPagedDefaultMtopUseCase(Context context) {
            super(context);
        }
    }

    public abstract class LceeLastIdPagedDefaultMtopUseCase<T> extends LceeDefaultPresenter<V>.LceeLastIdPagedDefaultMtopUseCase<T>
            implements MtopResultListener<T> {
        public LceeLastIdPagedDefaultMtopUseCase(Context context) {
            super(context);
        }
    }
}
