/*
 * Presenter base that holds its view only through a weak reference, so a presenter that outlives
 * its screen does not keep that screen in memory. attachView and detachView set and clear the
 * reference; getView, isViewAttached and getPageContext all read it and give null or false once it
 * is cleared or collected. When a BaseViewModel is passed to setupViewModel, the presenter
 * registers for its clear event, and onClear then detaches the view.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.arch.BaseViewModel;

import java.lang.ref.WeakReference;

public class BaseLceePresenter<V extends MvpView> implements BaseViewModel.OnClearCallback {
    /**
     * Null before attachView and after detachView; getView reads it on every call instead of
     * caching the view.
     */
    private WeakReference<V> viewRef;
    ILceeView iLceeViewImpl;
    protected BaseViewModel viewModel;

    public BaseLceePresenter() {
    }

    /**
     * 初始化参数
     */
    public void initParam(Bundle bundle) {
    }

    public void attachView(V mvpView) {
        this.viewRef = new WeakReference(mvpView);
    }


    public void detachView(boolean retainInstance) {
        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }
    }

    public ILceeView getILceeViewImpl() {
        return this.iLceeViewImpl;
    }

    /**
     * Resolves a Context from whatever kind of view is attached: a Fragment gives its own context,
     * an Activity is itself the context, and a plain View gives its context. Any other type, or no
     * view, gives null.
     */
    public Context getPageContext() {
        if (this.getView() instanceof Fragment) {
            return ((Fragment) this.getView()).getContext();
        } else if (this.getView() instanceof Activity) {
            return (Activity) this.getView();
        } else {
            return this.getView() instanceof View ? ((View) this.getView()).getContext() : null;
        }
    }

    @Nullable
    public V getView() {
        return this.viewRef != null ? (V) this.viewRef.get() : null;
    }

    public boolean isAttached() {
        return this.isViewAttached();
    }

    /**
     * For a Fragment, a non-null reference is not enough: the fragment must also be added to its
     * host. Other views count as attached whenever the reference still resolves.
     */
    public boolean isViewAttached() {
        if (this.viewRef != null && this.viewRef.get() instanceof Fragment) {
            return ((Fragment) this.viewRef.get()).isAdded();
        } else {
            return this.viewRef != null && this.viewRef.get() != null;
        }
    }

    @Override
    public void onClear() {
        this.detachView(false);
    }

    public void setILceeViewImpl(ILceeView iLceeViewImpl) {
        this.iLceeViewImpl = iLceeViewImpl;
    }

    /**
     * Returns this so calls can be chained. A null model is stored but gets no callback, so
     * onClear will not be called by it.
     */
    public BaseLceePresenter setupViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        if (viewModel != null) {
            viewModel.addOnClearCallback(this);
        }
        return this;
    }
}
