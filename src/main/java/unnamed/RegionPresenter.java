/*
 * A presenter that owns a region service and ties the service's requests to the presenter's own
 * lifecycle. Attach and detach first offer the call to a static hook by key; otherwise they run
 * the base logic. On detach it also cancels region work keyed by this presenter's hash code.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.common.service.RegionExtService;

public class RegionPresenter extends BaseLceePresenter {
    private static transient ISurgeon $surgeonFlag;
    private RegionExtService regionService = new RegionExtServiceImpl();

    @Override
    public void attachView(MvpView mvpView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, (ILceeView) mvpView});
        } else {
            // The view must be an ILceeView, or this cast throws.
            super.attachView((ILceeView) mvpView);
        }
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
        // Runs after the base detach. The service is told to cancel using this presenter's
        // hashCode as the key.
        this.regionService.cancel(hashCode());
    }
}
