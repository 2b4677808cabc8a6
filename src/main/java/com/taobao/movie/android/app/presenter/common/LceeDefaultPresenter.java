/*
 * Provides three abstract inner use-case bases built on LceeSimpleMtopUseCase,
 * LceeStartPagedSimpleMtopUseCase and LceeLastIdPagedSimpleMtopUseCase, each forwarding the
 * loading, content, error and empty callbacks to the enclosing presenter's view. Every override
 * first runs the parent's handling, then updates the view only while one is attached. Content is
 * passed through the presenter's convertData before it reaches showContentView. Being abstract,
 * the bases leave their remaining members to concrete subclasses.
 */
package com.taobao.movie.android.app.presenter.common;

import android.content.Context;

import com.taobao.movie.android.app.usecase.LceeLastIdPagedSimpleMtopUseCase;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.usecase.LceeStartPagedSimpleMtopUseCase;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import unnamed.LceeListPresenter;

public abstract class LceeDefaultPresenter<V extends ILceeView> extends LceeListPresenter<V> {

    /**
     * A non-static inner class, so each instance is bound to one enclosing presenter and reaches
     * its view and convertData through LceeDefaultPresenter.this.
     */
    public abstract class LceeDefaultMtopUseCase<T> extends LceeSimpleMtopUseCase<T> {
        public LceeDefaultMtopUseCase(Context context) {
            super(context);
        }

        @Override
        protected void showContent(boolean fromCache, T data) {
            // super runs first so the use case's own state handling happens before the view is
            // touched, and the view update is skipped when detached, so a late response has no
            // effect on screen.
            super.showContent(fromCache, data);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                // The view receives the result of convertData, not the raw response of type T.
                LceeDefaultPresenter.this.getView().showContentView(fromCache, convertData(data));
            }
        }

        @Override
        protected void showError(boolean fromCache, int errorCode, int errorSubCode, String errorMsg) {
            super.showError(fromCache, errorCode, errorSubCode, errorMsg);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                LceeDefaultPresenter.this.getView().showError(fromCache, errorCode, errorSubCode, errorMsg);
            }
        }

        @Override
        protected void showLoading(boolean fromCache) {
            super.showLoading(fromCache);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                LceeDefaultPresenter.this.getView().showLoadingView(fromCache);
            }
        }

        @Override
        protected void showEmpty(Boolean fromCache, T data) {
            super.showEmpty(fromCache, data);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                // The data is not passed on, because the view's showEmpty takes no arguments.
                LceeDefaultPresenter.this.getView().showEmpty();
            }
        }
    }

    /**
     * Repeats the forwarding of LceeDefaultMtopUseCase on a different parent, so a change to one
     * of the three bases usually has to be made in all of them.
     */
    public abstract class LceeStartPagedDefaultMtopUseCase<T> extends LceeStartPagedSimpleMtopUseCase<T> {
        public LceeStartPagedDefaultMtopUseCase(Context context) {
            super(context);
        }

        @Override
        protected void showContent(boolean fromCache, T data) {
            super.showContent(fromCache, data);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                LceeDefaultPresenter.this.getView().showContentView(fromCache, convertData(data));
            }
        }

        @Override
        protected void showError(boolean fromCache, int errorCode, int errorSubCode, String errorMsg) {
            super.showError(fromCache, errorCode, errorSubCode, errorMsg);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                LceeDefaultPresenter.this.getView().showError(fromCache, errorCode, errorSubCode, errorMsg);
            }
        }

        @Override
        protected void showLoading(boolean fromCache) {
            super.showLoading(fromCache);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                LceeDefaultPresenter.this.getView().showLoadingView(fromCache);
            }
        }

        @Override
        protected void showEmpty(Boolean fromCache, T data) {
            super.showEmpty(fromCache, data);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                LceeDefaultPresenter.this.getView().showEmpty();
            }
        }
    }

    /**
     * Same forwarding as the other two bases, with setPreData added for showing data that is
     * already in hand.
     */
    public abstract class LceeLastIdPagedDefaultMtopUseCase<T> extends LceeLastIdPagedSimpleMtopUseCase<T> {
        public LceeLastIdPagedDefaultMtopUseCase(Context context) {
            super(context);
        }

        /**
         * Shows the given data as non-cached content through the override below, so it reaches the
         * view only when one is attached, and then marks the use case as having data.
         */
        public void setPreData(T data) {
            showContent(false, data);
            setHasData(true);
        }

        @Override
        protected void showContent(boolean fromCache, T data) {
            super.showContent(fromCache, data);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                LceeDefaultPresenter.this.getView().showContentView(fromCache, convertData(data));
            }
        }

        @Override
        protected void showError(boolean fromCache, int errorCode, int errorSubCode, String errorMsg) {
            super.showError(fromCache, errorCode, errorSubCode, errorMsg);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                LceeDefaultPresenter.this.getView().showError(fromCache, errorCode, errorSubCode, errorMsg);
            }
        }

        @Override
        protected void showLoading(boolean fromCache) {
            super.showLoading(fromCache);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                LceeDefaultPresenter.this.getView().showLoadingView(fromCache);
            }
        }

        @Override
        protected void showEmpty(Boolean fromCache, T data) {
            super.showEmpty(fromCache, data);
            if (LceeDefaultPresenter.this.isViewAttached()) {
                // As in the other bases, the empty case shows the view's empty state without
                // handing over the data.
                LceeDefaultPresenter.this.getView().showEmpty();
            }
        }
    }
}
