/*
 * Three abstract loader callbacks, each built on a different loader base, that turn load events
 * into calls on the enclosing presenter's view. Loading shows the loading view, a result is
 * converted by toContentData and shown as content, an empty result shows the empty view, and a
 * failure shows the error view. Every handler first offers the call to its ISurgeon hook, then
 * runs the base class handling, and touches the view only while one is attached. Because the
 * classes are inner, each instance is bound to one presenter and reads that presenter's view when
 * a callback fires, not at construction.
 */
package com.taobao.movie.android.app.presenter.bricks;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import unnamed.AsyncLoader;
import unnamed.LceeListPresenter;
import unnamed.ListPageLoader;
import unnamed.ValueHolder;

/**
 * LceePresenter加载的实现
 *
 */

public abstract class AbstractLceePresenter<V extends ILceeView> extends LceeListPresenter<V> {

    /**
     * Built on AsyncLoader. Unlike the other two, it lets a caller switch off the loading, empty
     * and error views one by one, while content is always shown whenever a view is attached.
     */
    public abstract class ViewStateCallbackSecond<T> extends AsyncLoader<T> {
        /**
         * Checked at the top of every handler here. When InstrumentAPI.support accepts it for a
         * handler's id, the hook receives this and the arguments, and the default body, super call
         * included, is skipped.
         */
        private static transient ISurgeon $surgeonFlag;

        public ViewStateCallbackSecond(Context context) {
            super(context);
        }

        /**
         * A forced refresh makes the next load a refresh.
         */
        public void setForceRefresh(boolean forceRefresh) {
            // Passing false clears the flag again through the same base setter.
            setRefresh(forceRefresh);
        }

        /**
         * The flags are read when each callback fires, so changing one during a load affects the
         * next event, not one already handled.
         */
        private boolean showLoadingView = true;
        private boolean showErrorView = true;
        private boolean showEmptyView = true;

        /** Whether a load puts the loading view on the page; on by default. */
        public void setShowLoadingView(boolean show) {
            showLoadingView = show;
        }

        /** Whether a failure puts the error view on the page; on by default. */
        public void setShowErrorView(boolean show) {
            showErrorView = show;
        }

        /** Whether an empty result puts the empty view on the page; on by default. */
        public void setShowEmptyView(boolean show) {
            showEmptyView = show;
        }

        /**
         * Dispatch ids are per class: here onLoading is "3", onContent "2", onEmpty "4" and
         * onError "5".
         */
        @Override
        protected void onLoading(boolean isPreLoad) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, isPreLoad});
                return;
            }
            // The base handling runs even when showLoadingView is off or no view is attached; only
            // the view call is gated.
            super.onLoading(isPreLoad);
            if (showLoadingView && AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showLoadingView(isPreLoad);
            }
        }

        @Override
        protected void onContent(boolean isPreLoad, T result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isPreLoad, result});
                return;
            }
            // No flag gates content: with a view attached, the result is always converted by
            // toContentData before the view sees it.
            super.onContent(isPreLoad, result);
            if (AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showContentView(isPreLoad, toContentData(result));
            }
        }

        @Override
        protected void onEmpty(Boolean isPreLoad, T result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, isPreLoad, result});
                return;
            }
            // isPreLoad arrives boxed here and is not passed on to showEmpty.
            super.onEmpty(isPreLoad, result);
            if (showEmptyView && AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showEmpty();
            }
        }

        @Override
        protected void onError(boolean isPreLoad, int seq, int what, String error) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, isPreLoad, seq, what, error});
                return;
            }
            // All four values reach showError unchanged and in the same order.
            super.onError(isPreLoad, seq, what, error);
            if (showErrorView && AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showError(isPreLoad, seq, what, error);
            }
        }

    }
    /**
     * This has the same view mapping as ViewStateCallbackSecond but is built on ListPageLoader. Its
     * dispatch ids differ: onContent is "1", onLoading "2", onEmpty "3" and onError "4".
     */
    public abstract class ViewStateCallbackAlt<T> extends ListPageLoader<T> {
        /**
         * Each callback class declares its own static hook, so this one is separate from the hooks
         * of the other two classes.
         */
        private static transient ISurgeon $surgeonFlag;

        public ViewStateCallbackAlt(Context context) {
            super(context);
        }

        /**
         * Same mapping and attachment check as ViewStateCallbackSecond, but with no show flags:
         * every event updates an attached view.
         */
        @Override
        protected void onLoading(boolean isPreLoad) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isPreLoad});
                return;
            }
            super.onLoading(isPreLoad);
            if (AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showLoadingView(isPreLoad);
            }
        }

        @Override
        protected void onContent(boolean isPreLoad, T result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, isPreLoad, result});
                return;
            }
            super.onContent(isPreLoad, result);
            if (AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showContentView(isPreLoad, toContentData(result));
            }
        }

        @Override
        protected void onEmpty(Boolean isPreLoad, T result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, isPreLoad, result});
                return;
            }
            super.onEmpty(isPreLoad, result);
            if (AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showEmpty();
            }
        }

        @Override
        protected void onError(boolean isPreLoad, int seq, int what, String error) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, isPreLoad, seq, what, error});
                return;
            }
            super.onError(isPreLoad, seq, what, error);
            if (AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showError(isPreLoad, seq, what, error);
            }
        }

    }
    /**
     * Built on ValueHolder, whose result arrives through applyResult instead of onContent;
     * otherwise it maps events to the view as the other two do, with no show flags.
     */
    public abstract class ViewStateCallback<T> extends ValueHolder<T> {
        private static transient ISurgeon $surgeonFlag;

        public ViewStateCallback(Context context) {
            super(context);
        }

        @Override
        protected void onLoading(boolean isPreLoad) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isPreLoad});
                return;
            }
            super.onLoading(isPreLoad);
            if (AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showLoadingView(isPreLoad);
            }
        }

        /**
         * The result path uses id "1", loading "2", empty "3" and error "4", the same ids
         * ViewStateCallbackAlt uses for its matching handlers.
         */
        @Override
        protected void applyResult(boolean isPreLoad, T result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, isPreLoad, result});
                return;
            }
            // The value goes to ValueHolder first and is then converted with toContentData for the
            // view, so the view never receives the raw T.
            super.applyResult(isPreLoad, result);
            if (AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showContentView(isPreLoad, toContentData(result));
            }
        }

        @Override
        protected void onEmpty(Boolean isPreLoad, T result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, isPreLoad, result});
                return;
            }
            super.onEmpty(isPreLoad, result);
            if (AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showEmpty();
            }
        }

        @Override
        protected void onError(boolean isPreLoad, int seq, int what, String error) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, isPreLoad, seq, what, error});
                return;
            }
            super.onError(isPreLoad, seq, what, error);
            if (AbstractLceePresenter.this.isViewAttached()) {
                AbstractLceePresenter.this.getView().showError(isPreLoad, seq, what, error);
            }
        }

    }

}
