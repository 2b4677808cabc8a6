/*
 * Combines several LCEE presenters behind one, with the list presenter passed first at index 0 and
 * any others after it in order. setupViewModel, initParam and attachView run on this presenter's
 * own superclass first and are then passed to every held presenter in list order. hasMore and
 * onViewContentInited go only to the presenter at index 0, and only when it is a
 * LceeListPresenter. getPresenter lets callers reach a held presenter by its type. Each method
 * first checks InstrumentAPI for its key on $surgeonFlag; when the key is supported,
 * surgeon$dispatch receives the arguments and its result replaces the body.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import java.util.ArrayList;
import java.util.List;

public class CompositePresenter<V extends ILceeView> extends LceeListPresenter<V> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Index 0 holds the constructor's list presenter, and calls are forwarded in list order.
     */
    private List<BaseLceePresenter> presenters = new ArrayList<BaseLceePresenter>(2);
    
    public CompositePresenter(LceeListPresenter listPresenter, BaseLceePresenter... restPresenters) {
        presenters.add(listPresenter);
        for (BaseLceePresenter presenter : restPresenters) {
            presenters.add(presenter);
        }
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // A null first entry, or one that is not a list presenter, falls back to this presenter's
        // own hasMore.
        if (presenters.get(0) != null && presenters.get(0) instanceof LceeListPresenter) {
            return ((LceeListPresenter) presenters.get(0)).hasMore();
        }
        return super.hasMore();
    }

    @Override
    public BaseLceePresenter setupViewModel(BaseViewModel viewModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (BaseLceePresenter) surgeon.surgeon$dispatch("7", new Object[]{this, viewModel});
        }
        super.setupViewModel(viewModel);
        for (BaseLceePresenter presenter : presenters) {
            presenter.setupViewModel(viewModel);
        }
        // Returns the composite itself, not any of the inner presenters.
        return this;
    }

    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        if (presenters.get(0) != null && presenters.get(0) instanceof LceeListPresenter) {
            ((LceeListPresenter) presenters.get(0)).onViewContentInited();
        }
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, savedInstanceState});
            return;
        }
        super.initParam(savedInstanceState);
        for (BaseLceePresenter presenter : presenters) {
            presenter.initParam(savedInstanceState);
        }
    }

    @Override
    public void attachView(V view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view});
            return;
        }
        super.attachView(view);
        for (BaseLceePresenter presenter : presenters) {
            presenter.attachView(view);
        }
    }

    public <T> T getPresenter(Class<T> presenterClass) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (T) surgeon.surgeon$dispatch("5", new Object[]{this, presenterClass});
        }
        for (BaseLceePresenter presenter : presenters) {
            // The first match in list order wins. Asking for LceeListPresenter.class therefore
            // returns the index 0 presenter even when later entries also match. If nothing
            // matches, an IllegalArgumentException naming the class is thrown.
            if (presenterClass.isInstance(presenter)) {
                return (T) presenter;
            }
        }
        throw new IllegalArgumentException(StringBuilderFactory.create("can't find the presenter: ").append(presenterClass).toString());
    }

    @Deprecated
    public CompositePresenter addPresenter(LceeListPresenter lceeListPresenter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("3", new Object[]{this, lceeListPresenter});
        }
        // Appends after the existing presenters, so the new one receives only the calls forwarded
        // to the whole list, never hasMore or onViewContentInited.
        presenters.add(lceeListPresenter);
        return this;
    }

}
