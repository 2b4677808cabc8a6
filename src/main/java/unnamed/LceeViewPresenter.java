/*
 * Wraps a BaseLceePresenter so attach and detach reach both the LceeDefaultPresenter base and the
 * wrapped presenter. After attaching, the wrapped presenter also receives the attached view, read
 * back through getView, as its ILceeView implementation.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public class LceeViewPresenter extends LceeDefaultPresenter {
    private static transient ISurgeon $surgeonFlag;
    public BaseLceePresenter view;

    public LceeViewPresenter(BaseLceePresenter presenter) {
        this.view = presenter;
    }

    @Override
    public void attachView(MvpView mvpView) {
        // The cast runs before the dispatch check, so a view that is not an ILceeView throws even
        // when entry 1 would take the call.
        ILceeView lceeView = (ILceeView) mvpView;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, lceeView});
            return;
        }
        super.attachView(lceeView);
        this.view.attachView(lceeView);
        // Must follow super.attachView so getView returns the view just attached.
        this.view.setILceeViewImpl((ILceeView) getView());
    }

    @Override
    public void detachView(boolean z) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
        // The base detaches first, then the wrapped presenter with the same retain flag.
        this.view.detachView(z);
    }
}
