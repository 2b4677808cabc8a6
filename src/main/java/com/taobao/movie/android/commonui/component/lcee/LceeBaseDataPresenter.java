/*
 * Holds a presenter's link to its view and its view model. attachView keeps the view only through
 * a weak reference, so getView, isViewAttached and getPageContext return null or false once the
 * view is collected or detachView runs. setupViewModel registers the presenter with the view
 * model, whose clear callback then calls onClear, which detaches the view. Every method first asks
 * InstrumentAPI whether a handler exists for its id string and, if so, hands the call to
 * $surgeonFlag instead of running its own body.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.arch.BaseViewModel;

import java.lang.ref.WeakReference;

public class LceeBaseDataPresenter<V extends MvpView> implements BaseViewModel.OnClearCallback {

    /**
     * Shared by all instances; each method forwards to it with this as the first array element,
     * followed by its own arguments.
     */
    private static transient ISurgeon $surgeonFlag;

    private WeakReference<V> viewRef;
    protected BaseViewModel viewModel;
    ILceeView iLceeViewImpl;

    /**
     * Has no body beyond the dispatch check, so subclasses that override it lose nothing if they
     * skip super.
     */
    public void initParam(Bundle params) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, params});
        }
    }

    public void setILceeViewImpl(ILceeView implTemp) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, implTemp});
        } else {
            iLceeViewImpl = implTemp;
        }
    }

    public ILceeView getILceeViewImpl() {
        return InstrumentAPI.support($surgeonFlag, "3") ? (ILceeView) $surgeonFlag.surgeon$dispatch("3", new Object[]{this}) : iLceeViewImpl;
    }

    public LceeBaseDataPresenter setupViewModel(BaseViewModel viewModel) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (LceeBaseDataPresenter) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, viewModel});
        }
        this.viewModel = viewModel;

        // A null view model is still stored but gets no callback, so onClear will not detach the
        // view for it.
        if (viewModel != null) {
            // Without this registration onClear is never called, and the view stays attached after
            // the view model is cleared.
            viewModel.addOnClearCallback(this);
        }

        return this;
    }

    public boolean isAttached() {
        return InstrumentAPI.support($surgeonFlag, "5") ? ((Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).booleanValue() : isViewAttached();
    }

    @Override
    public void onClear() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }

        detachView(false);
    }

    public void attachView(V view) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, view});
            return;
        }

        // Replaces any earlier reference without clearing it; a null view gives a reference whose
        // get returns null, so the presenter reads as detached.
        viewRef = new WeakReference<>(view);
    }

    @Nullable
    public V getView() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (V) $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        }
        return viewRef != null ? viewRef.get() : null;
    }

    public boolean isViewAttached() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("9", new Object[]{this})).booleanValue();
        }
        // A Fragment counts as attached only while it is added to its host, even if the object is
        // still reachable; any other view counts while the reference still holds it.
        if (viewRef != null && viewRef.get() instanceof Fragment) {
            return ((Fragment) viewRef.get()).isAdded();
        }

        return viewRef != null && viewRef.get() != null;
    }

    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(retainInstance)});
            return;
        }

        // retainInstance is not read: detaching always drops the reference, and a second call does
        // nothing.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public Context getPageContext() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (Context) $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        }
        // Checks Fragment, then Activity, then View; a Fragment not attached to a host may give
        // null from getContext, and any other view type gives null.
        if (getView() instanceof Fragment) {
            return ((Fragment) getView()).getContext();
        } else if (getView() instanceof Activity) {
            return (Activity) getView();
        } else if (getView() instanceof View) {
            return ((View) getView()).getContext();
        }

        return null;
    }
}
