/*
 * Asks the banner service for two city-specific lists, banner slots and service entries, and
 * passes each non-empty result to the attached profile view. A region service lives from attach to
 * detach, and detach cancels its work by this presenter's hash code, so attachView must run before
 * detachView. Each method first offers the call to the static ISurgeon hook and skips its own body
 * when the hook accepts it.
 */
package com.taobao.movie.android.app.product.ui.fragment.presenter;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.product.ui.fragment.view.IProfileView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.service.banner.BannerService;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

public class ProfilePresenter extends LceeDefaultPresenter<IProfileView> {

    private static transient ISurgeon $surgeonFlag;

    private RegionExtServiceImpl regionService;

    @Override
    public void attachView(IProfileView iProfileView) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports index "1", it receives this presenter and the view, and the
        // normal attach is skipped, including the creation of the region service.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, iProfileView});
            return;
        }
        super.attachView(iProfileView);
        // This is the only place the field is set, and detachView relies on it being present.
        regionService = new RegionExtServiceImpl();
    }

    public void queryBanners(){

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The request is keyed by the current city code and the placement string. Success goes
        // through the static dispatcher, which drops the result if the view has gone by the time
        // it arrives.
        BannerService.INSTANCE.queryIndependentBanners(viewModel,null,null, RegionInfoProxy.INSTANCE.getCityCode(),"tpp_mine_page_banner").executeAsync().doOnSuccess(list -> dispatchBannerResponse(this, list));


    }

    public void queryServices(){

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Same flow as queryBanners, but it calls queryCmsBanners with the service placement key
        // and ends in dispatchServiceResponse.
        BannerService.INSTANCE.queryCmsBanners(viewModel,null,null, RegionInfoProxy.INSTANCE.getCityCode(),"tpp_mine_service").executeAsync().doOnSuccess(list -> dispatchServiceResponse(this, list));


    }

    public static void dispatchBannerResponse (ProfilePresenter profilePresenter, List bannerMoList){

        // Both checks guard late async results: a detached view, or a null or empty list, means
        // the view gets no call at all.
        if (profilePresenter.isViewAttached() && !DataUtil.isEmpty(bannerMoList)) {
            profilePresenter.getView().onQueryMineBannerResponse(bannerMoList);

        }

    }

    public static void dispatchServiceResponse (ProfilePresenter profilePresenter, List bannerMoList){

        if (profilePresenter.isViewAttached() && !DataUtil.isEmpty(bannerMoList)) {
            profilePresenter.getView().onQueryMineServiceResponse(bannerMoList);

        }

    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // Cancels region-service work registered under this presenter's hash code, after the
        // parent detach has run.
        regionService.cancel(this.hashCode());

    }

}
