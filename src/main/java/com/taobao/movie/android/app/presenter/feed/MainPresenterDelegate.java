/*
 * Wraps another LceeBaseDataPresenter and mirrors its own attach and detach onto that inner
 * presenter, so both share one view. On attach the inner presenter also gets the view as its
 * ILceeView, so the inner presenter's LCEE callbacks can update that view directly.
 */
package com.taobao.movie.android.app.presenter.feed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.commonui.component.lcee.LceeBaseDataPresenter;

public class MainPresenterDelegate extends LceeDefaultPresenter {
    private static transient ISurgeon $surgeonFlag;
    public LceeBaseDataPresenter presenter;

    public MainPresenterDelegate(LceeBaseDataPresenter parent) {
        this.presenter = parent;
    }


    @Override
    public void attachView(MvpView view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            // super runs first so getView returns the new view when it is handed to the inner
            // presenter; the view must implement ILceeView or the cast throws.
            super.attachView(view);
            presenter.attachView(view);
            presenter.setILceeViewImpl((ILceeView) getView());
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, retainInstance});
        } else {
            super.detachView(retainInstance);
            // Detaches the inner presenter after this one, in the same order as attach.
            presenter.detachView(retainInstance);
        }
    }
}
