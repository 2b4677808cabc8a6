/*
 * Presenter for a map of cinemas: it reads page parameters from the bundle, loads cinemas through
 * the nested use case, marks them on the map and frames the view. attachView must run first, since
 * it creates the service and use case that refresh and requestData use. Each loaded result fills
 * the four extreme cinemas and then calls updateMapBounds; location updates from the view call it
 * too. That method either zooms to the user when the user is in the page's city or fits a box
 * around the extremes, adding the user when allowed.
 */
package com.taobao.movie.android.app.presenter.cinema;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.integration.cinema.CinemaExtService;
import com.taobao.movie.android.integration.cinema.CinemaExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.util.List;

public class CinemasInMapPresenter extends LceeBricksDefaultPresenter<ICinemasAmapView> {
    /**
     * Static hook: in every method, when InstrumentAPI.support reports the method's key, the call
     * is handed to it and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private CinemaExtService cinemaExtService;
    private CinemasMtopUseCase mtopUseCase;
    /**
     * Set by onLocationUpdated; when true, the user's position is left out of the fitted bounds
     * box.
     */
    private boolean manualRefresh = false;
    private CinemasPageParams pageParams;
    /**
     * Slots: 0 min longitude, 1 max longitude, 2 min latitude, 3 max latitude; all stay null until
     * the first load, which updateMapBounds checks through slot 0.
     */
    private PageCinameMo[] nearestCinemas = new PageCinameMo[4];
    /**
     * Null until a successful fix and reset to null on a failed one; later fixes update the same
     * object in place.
     */
    private LocationInfoPic userLocation;

    // Keeps the cinemas with the smallest and largest longitude and latitude, used as map bounds.
    static void updateNearestCinemas(CinemasInMapPresenter presenter, List<PageCinameMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{presenter, list});
            return;
        }
        // The list must be non-empty, since its first entry seeds all four extremes.
        PageCinameMo first = list.get(0);
        // Missing coordinates are written back into the model as 0.0, so later map code can unbox
        // them without null checks.
        if (first.latitude == null) {
            first.latitude = Double.valueOf(0.0d);
        }
        if (first.longitude == null) {
            first.longitude = Double.valueOf(0.0d);
        }
        double minLongitude = first.longitude.doubleValue();
        double maxLongitude = first.longitude.doubleValue();
        double minLatitude = first.latitude.doubleValue();
        double maxLatitude = first.latitude.doubleValue();
        // Every slot starts at the first cinema, so a slot no other cinema beats still holds a
        // real entry.
        for (int i = 0; i < 4; i++) {
            presenter.nearestCinemas[i] = first;
        }
        // The first cinema is visited again with no effect; strict comparisons keep the earliest
        // cinema on ties. Example: longitudes 120.1, 119.8, 120.5 put the second cinema in slot 0
        // and the third in slot 1.
        for (PageCinameMo cinema : list) {
            if (cinema.latitude == null) {
                cinema.latitude = Double.valueOf(0.0d);
            }
            if (cinema.longitude == null) {
                cinema.longitude = Double.valueOf(0.0d);
            }
            if (cinema.longitude.doubleValue() < minLongitude) {
                minLongitude = cinema.longitude.doubleValue();
                presenter.nearestCinemas[0] = cinema;
            }
            if (cinema.longitude.doubleValue() > maxLongitude) {
                maxLongitude = cinema.longitude.doubleValue();
                presenter.nearestCinemas[1] = cinema;
            }
            if (cinema.latitude.doubleValue() < minLatitude) {
                minLatitude = cinema.latitude.doubleValue();
                presenter.nearestCinemas[2] = cinema;
            }
            if (cinema.latitude.doubleValue() > maxLatitude) {
                maxLatitude = cinema.latitude.doubleValue();
                presenter.nearestCinemas[3] = cinema;
            }
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
    }

    @Override
    public void attachView(ICinemasAmapView iCinemasAmapView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, iCinemasAmapView});
            return;
        }
        super.attachView(iCinemasAmapView);
        // Service and use case are rebuilt on each attach; refresh and requestData depend on them.
        this.cinemaExtService = new CinemaExtServiceImpl();
        this.mtopUseCase = new CinemasMtopUseCase(iCinemasAmapView.getActivity());
        this.manualRefresh = false;
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        if (bundle != null) {
            // Page params are stored in the bundle under the class name of CinemasPageParams.
            this.pageParams = (CinemasPageParams) bundle.getSerializable(CinemasPageParams.class.getName());
        }
        // Without params nothing can be requested, so the hosting activity is closed when a view
        // is attached.
        if (this.pageParams == null) {
            if (isViewAttached()) {
                getView().getActivity().finish();
                return;
            }
            return;
        }
        // This changes the shared params object, which requestData later sends as is.
        this.pageParams.pageSize = 0;
    }

    public PageCinameMo findNearestCinema(List<PageCinameMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (PageCinameMo) surgeon.surgeon$dispatch("10", new Object[]{this, list});
        }
        // Picks the cinema with the smallest non-null distance, else the first entry. Example:
        // distances null, 2.3, 1.1 pick the third. An empty list throws at list.get(0).
        PageCinameMo nearest = null;
        double minDistance = Double.MAX_VALUE;
        for (PageCinameMo cinema : list) {
            if (cinema.distance != null && cinema.distance.doubleValue() < minDistance) {
                minDistance = cinema.distance.doubleValue();
                nearest = cinema;
            }
        }
        return nearest == null ? list.get(0) : nearest;
    }

    public CinemasPageParams getPageParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (CinemasPageParams) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.pageParams;
    }

    public void onLocationUpdated(AMapLocation location, boolean manualRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, location, manualRefresh});
            return;
        }
        // Stored before the error check, so updateMapBounds sees it on both paths.
        this.manualRefresh = manualRefresh;
        // Error code 0 means success; on failure the user is forgotten and the map is framed on
        // cinemas alone.
        if (location == null || location.getErrorCode() != 0) {
            ToastUtil.showToastMessage(0, "定位失败", false);
            this.userLocation = null;
            updateMapBounds();
            return;
        }
        if (this.userLocation == null) {
            this.userLocation = new LocationInfoPic(location.getLatitude(), location.getLongitude());
        }
        this.userLocation.latitude = location.getLatitude();
        this.userLocation.longitude = location.getLongitude();
        // City name and ad code feed the same-city test in updateMapBounds.
        this.userLocation.cityName = location.getCity();
        this.userLocation.cityId = location.getAdCode();
        if (isViewAttached()) {
            getView().updateUserMark(this.userLocation.latitude, this.userLocation.longitude);
        }
        updateMapBounds();
    }

    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onViewContentInited();
    }

    public void refresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            this.mtopUseCase.doRefresh();
        }
    }

    // Zooms to the user when located in the page's city, otherwise fits the cinemas (and the user) into view.
    private void updateMapBounds() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (this.nearestCinemas.length > 0 && this.nearestCinemas[0] != null) {
            // One cinema may fill several slots; including the same point twice does not change
            // the box.
            LatLngBounds.Builder builder = new LatLngBounds.Builder().include(new LatLng(this.nearestCinemas[0].latitude.doubleValue(), this.nearestCinemas[0].longitude.doubleValue())).include(new LatLng(this.nearestCinemas[1].latitude.doubleValue(), this.nearestCinemas[1].longitude.doubleValue())).include(new LatLng(this.nearestCinemas[2].latitude.doubleValue(), this.nearestCinemas[2].longitude.doubleValue())).include(new LatLng(this.nearestCinemas[3].latitude.doubleValue(), this.nearestCinemas[3].longitude.doubleValue()));
            // With no user fix, fit the cinemas only.
            if (this.userLocation == null && isViewAttached()) {
                getView().updateUserBounds(builder.build());
                return;
            }
            ISurgeon surgeon2 = $surgeonFlag;
            boolean sameCity = true;
            boolean zoomToUser = false;
            if (InstrumentAPI.support(surgeon2, "9")) {
                zoomToUser = ((Boolean) surgeon2.surgeon$dispatch("9", new Object[]{this})).booleanValue();
            } else if (this.userLocation != null && this.pageParams != null) {
                if (OscarUtilV2.INSTANCE.useCityCodeMatch()) {
                    // City-code mode compares the first four characters of the user's ad code and
                    // the page's city code; a missing code or one shorter than four counts as
                    // another city. Example: 330106 and 330100 share 3301 and match.
                    if (TextUtils.isEmpty(this.userLocation.cityId) || TextUtils.isEmpty(this.pageParams.cityCode) || this.userLocation.cityId.length() < 4 || this.pageParams.cityCode.length() < 4 || !TextUtils.equals(this.userLocation.cityId.substring(0, 4), this.pageParams.cityCode.substring(0, 4))) {
                        sameCity = false;
                    }
                    zoomToUser = sameCity;
                } else if (!TextUtils.isEmpty(this.userLocation.cityName)) {
                    if (this.pageParams.region == null || TextUtils.isEmpty(this.pageParams.region.regionName) || (!this.userLocation.cityName.contains(this.pageParams.region.regionName) && !this.pageParams.region.regionName.contains(this.userLocation.cityName))) {
                        sameCity = false;
                    }
                    zoomToUser = sameCity;
                }
            }
            if (zoomToUser) {
                if (isViewAttached()) {
                    getView().startZoomAnimation(this.userLocation.latitude, this.userLocation.longitude);
                }
            } else {
                // Outside the page's city, the user joins the box unless this fix came from a
                // manual refresh.
                if (!this.manualRefresh && this.userLocation != null) {
                    builder.include(new LatLng(this.userLocation.latitude, this.userLocation.longitude));
                }
                if (isViewAttached()) {
                    getView().updateUserBounds(builder.build());
                }
            }
        }
    }

    /**
     * Static accessors that let the inner use case reach the presenter's service and params and
     * start a bounds update.
     */
    static CinemaExtService getCinemaExtService(CinemasInMapPresenter cinemasInMapPresenter) {
        return cinemasInMapPresenter.cinemaExtService;
    }

    static CinemasPageParams getPageParamsOf(CinemasInMapPresenter cinemasInMapPresenter) {
        return cinemasInMapPresenter.pageParams;
    }

    static void triggerMapBounds(CinemasInMapPresenter cinemasInMapPresenter) {
        cinemasInMapPresenter.updateMapBounds();
    }

    /**
     * Loads cinemas for the map and pushes each result into the outer presenter's slots, markers
     * and bounds.
     */
    public class CinemasMtopUseCase extends LceeDefaultMtopUseCase<CinemasPageResult> {
        private static transient ISurgeon $surgeonFlag;

        public CinemasMtopUseCase(Context context) {
            super(context);
        }

        @Override
        protected boolean isResultEmpty(Object o) {
            CinemasPageResult cinemasPageResult = (CinemasPageResult) o;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, cinemasPageResult})).booleanValue();
            }
            // A null result or an empty cinema list counts as empty.
            if (cinemasPageResult == null || DataUtil.isEmpty(cinemasPageResult.cinemas)) {
                return true;
            }
            return false;
        }

        @Override
        protected void onResultLoaded(boolean fromCache, Object o) {
            CinemasPageResult cinemasPageResult = (CinemasPageResult) o;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, fromCache, cinemasPageResult});
                return;
            }
            super.onResultLoaded(fromCache, cinemasPageResult);
            // Extremes are computed before the view work, so triggerMapBounds below has filled
            // slots.
            CinemasInMapPresenter.updateNearestCinemas(CinemasInMapPresenter.this, cinemasPageResult.cinemas);
            if (CinemasInMapPresenter.this.isViewAttached()) {
                CinemasInMapPresenter.this.getView().updateMakers(cinemasPageResult.cinemas);
                CinemasInMapPresenter.this.getView().setCurrentCinema(CinemasInMapPresenter.this.findNearestCinema(cinemasPageResult.cinemas));
                // Page coordinates drive the user mark only when both are positive; zero or
                // negative values count as unset.
                if (CinemasInMapPresenter.getPageParamsOf(CinemasInMapPresenter.this).latitude > 0.0d && CinemasInMapPresenter.getPageParamsOf(CinemasInMapPresenter.this).longitude > 0.0d) {
                    CinemasInMapPresenter.this.getView().updateUserMark(CinemasInMapPresenter.getPageParamsOf(CinemasInMapPresenter.this).latitude, CinemasInMapPresenter.getPageParamsOf(CinemasInMapPresenter.this).longitude);
                }
                CinemasInMapPresenter.triggerMapBounds(CinemasInMapPresenter.this);
            }
        }

        @Override
        protected void requestData() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                // Sends the shared page params, with pageSize already set to 0 by initParam, and
                // hands this use case to the service.
                CinemasInMapPresenter.getCinemaExtService(CinemasInMapPresenter.this).getCinemasInPage(null, hashCode(), 1, CinemasInMapPresenter.getPageParamsOf(CinemasInMapPresenter.this), this);
            }
        }
    }
}
