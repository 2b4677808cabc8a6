/*
 * Presents the profile page: it fetches banner and service lists for the current city and pushes
 * non-empty results to the attached profile view. attachView creates the region service that
 * detachView later cancels by this presenter's hash code, so a normal attach must run before
 * detach. Each public instance method first offers its call to instrumentation under its own key
 * and skips the body when that is supported.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.product.ui.fragment.view.IProfileView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;

import java.util.List;

public class MineProfilePresenter extends LceeDefaultPresenter {

    /**
     * Created only in attachView; detachView dereferences it, so it stays null until a normal
     * attach has run.
     */
    private RegionExtServiceImpl regionService;
    private static transient ISurgeon $surgeonFlag;

    public MineProfilePresenter() {
    }

    @Override
    public void attachView(MvpView mvpView) {
        IProfileView iProfileView = (IProfileView) mvpView;
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = {this, iProfileView};
        String str = "1";
        if (InstrumentAPI.support(surgeon, str)) {
            surgeon.surgeon$dispatch(str, objArr);
            return;
        }
        super.attachView(iProfileView);
        this.regionService = new RegionExtServiceImpl();
    }

    public static void onBannersLoaded(MineProfilePresenter presenter, List list) {
        // Static callback: drops the list when the view has gone or the list is empty, so the view
        // never receives an empty response.
        if (presenter.isViewAttached() && !CollectionUtils.isEmpty(list)) {
            ((IProfileView) presenter.getView()).onQueryMineBannerResponse(list);
        }
    }

    public void loadBanners() {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = {this};
        String str = "3";
        if (InstrumentAPI.support(surgeon, str)) {
            surgeon.surgeon$dispatch(str, objArr);
            return;
        }
        // Requests placement key tpp_mine_page_banner for the current city code; the success
        // action is tagged 0, while the services request uses tag 1 with the same action class.
        BannerRepository.INSTANCE.requestIndependentAdvertise(viewModel, null, null, RegionInfoProxy.INSTANCE.getCityCode(), "tpp_mine_page_banner").executeAsync().doOnSuccess(new ListSuccessAction(this, 0));
    }

    public static void onServicesLoaded(MineProfilePresenter presenter, List list) {
        if (presenter.isViewAttached() && !CollectionUtils.isEmpty(list)) {
            ((IProfileView) presenter.getView()).onQueryMineServiceResponse(list);
        }
    }

    public void loadServices() {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = {this};
        String str = "4";
        if (InstrumentAPI.support(surgeon, str)) {
            surgeon.surgeon$dispatch(str, objArr);
            return;
        }
        // Same flow as loadBanners, but through requestCmsAdvertise with key tpp_mine_service and
        // tag 1.
        BannerRepository.INSTANCE.requestCmsAdvertise(viewModel, null, null, RegionInfoProxy.INSTANCE.getCityCode(), "tpp_mine_service").executeAsync().doOnSuccess(new ListSuccessAction(this, 1));
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = {this, z};
        String str = "2";
        if (InstrumentAPI.support(surgeon, str)) {
            surgeon.surgeon$dispatch(str, objArr);
            return;
        }
        super.detachView(z);
        this.regionService.cancel(hashCode());
    }
}
