/*
 * Groups several presenters behind one so a view can drive them together. attachView, initParam
 * and setupViewModel run on the group itself first and then on each non-null child in list order,
 * while hasMore and onViewContentInited go only to the first child. getPresenter finds a child by
 * type. The first constructor argument always sits at index 0, which the first-child methods rely
 * on.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.arch.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassAppender;
import unnamed.StringBuilderFactory;

public class MultiPresenters<V extends ILceeView> extends LceeBasePresenter<V> {


    private static transient ISurgeon $surgeonFlag;
    /**
     * Insertion order: the main presenter, then the varargs in the order given, then any added
     * later; null entries may be stored and the loops skip them.
     */
    private List<LceeBaseDataPresenter> presenters;

    /**
     * Adds presenter even when it is null, so index 0 always exists and get(0) stays in range.
     */
    public MultiPresenters(LceeBasePresenter presenter, LceeBaseDataPresenter... othersPresenters) {
        this.presenters = new ArrayList(2);
        presenters.add(presenter);
        int len = othersPresenters.length;
        for (int i = 0; i < len; ++i) {
            presenters.add(othersPresenters[i]);
        }
    }


    @Deprecated
    public MultiPresenters addPresenter(LceeBasePresenter presenter) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (MultiPresenters) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, presenter});
        }
        presenters.add(presenter);
        return this;
    }

    @Override
    public void attachView(V view) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, view});
        } else {
            // The group keeps its own weak reference too, so its getView and getPageContext answer
            // like the children's.
            super.attachView(view);
            for (LceeBaseDataPresenter presenter : presenters) {
                if (presenter != null) {
                    presenter.attachView(view);
                }
            }
        }
    }

    public <T> T getPresenter(Class<T> clazz) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (T) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, clazz});
        }
        // Returns the earliest match in list order; for example, with children A then B that both
        // extend C, getPresenter(C.class) returns A. When nothing matches, it throws
        // IllegalArgumentException naming the class.
        for (LceeBaseDataPresenter presenter : presenters) {
            if (clazz.isInstance(presenter)) {
                return (T) presenter;
            }
        }
        throw new IllegalArgumentException(ClassAppender.append(clazz, StringBuilderFactory.create("can't find the presenter: ")));
    }

    @Override
    public boolean hasMore() {
        // Asks the first child only if it is an LceeBasePresenter; otherwise it falls back to the
        // inherited answer, which is false.
        return InstrumentAPI.support($surgeonFlag, "2") ? ((Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).booleanValue() : presenters.get(0) != null && presenters.get(0) instanceof LceeBasePresenter ? ((LceeBasePresenter) presenters.get(0)).hasMore() : super.hasMore();
    }

    @Override
    public void initParam(Bundle params) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, params});
        } else {
            super.initParam(params);
            for (LceeBaseDataPresenter presenter : presenters) {
                if (presenter != null) {
                    presenter.initParam(params);
                }
            }
        }
    }

    @Override
    public void onViewContentInited() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        } else {
            super.onViewContentInited();
            // Only the first child is told the content is ready; the other children never get this
            // call from the group.
            if (presenters.get(0) != null && presenters.get(0) instanceof LceeBasePresenter) {
                ((LceeBasePresenter) presenters.get(0)).onViewContentInited();
            }
        }
    }

    @Override
    public LceeBaseDataPresenter setupViewModel(BaseViewModel viewModel) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (LceeBaseDataPresenter) $surgeonFlag.surgeon$dispatch("7", new Object[]{this, viewModel});
        }
        // Both the group and each child register as clear callbacks, so clearing the view model
        // detaches every one of them.
        super.setupViewModel(viewModel);
        for (LceeBaseDataPresenter presenter : presenters) {
            if (presenter != null) {
                presenter.setupViewModel(viewModel);
            }
        }

        return this;
    }
}
