/*
 * Shows a city's cinemas on a map and keeps the camera framed around them and the user. attachView
 * creates the service and loader, and initParam reads the page parameters from the launch Bundle.
 * When the loader's loadData gets a page of results, onContent records the four extreme cinemas,
 * draws the markers, selects the nearest cinema and reframes the map. Location callbacks also
 * reframe through updateBounds, so both paths share extremeCinemas, userLocation and boundsFixed.
 * Most methods first offer the call to the static ISurgeon dispatcher under a per-method id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.cinema.ICinemasAmapView;
import com.taobao.movie.android.integration.cinema.CinemaExtService;
import com.taobao.movie.android.integration.cinema.CinemaExtServiceImpl;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.List;
import java.util.Objects;

public class CinemasAmapPresenter extends AbstractLceePresenter<ICinemasAmapView> {
    /**
     * Created in attachView and reached by the loader through serviceOf, so attachView must run
     * before any load.
     */
    private CinemaExtService cinemaService;
    /**
     * The cityCode and region feed the same-city test in updateBounds, and the latitude and
     * longitude decide whether onContent draws a user mark.
     */
    private CinemasPageParams pageParams;

    /**
     * Created on each attachView. Both refresh and loading depend on it existing.
     */
    private CinemasLoader loader;
    /**
     * Holds the last successful fix, and is reset to null on a failed one. updateBounds reads null
     * as "no user position" and frames only the cinemas.
     */
    private LocationInfo2 userLocation;
    /**
     * Copied from the latest location callback's fixBounds and reset on attach. When true,
     * updateBounds leaves the user out of the framed box.
     */
    private boolean boundsFixed = false;
    /**
     * All four slots start null, and updateBounds treats a null slot 0 as nothing loaded yet, so
     * no box is built before the first onContent.
     */
    private PageCinameMo[] extremeCinemas = new PageCinameMo[4];

    // Stores the westmost, eastmost, southmost and northmost cinemas in extremeCinemas[0..3].
    static void computeExtremes(CinemasAmapPresenter cinemasAmapPresenter, List<PageCinameMo> list) {
        Objects.requireNonNull(cinemasAmapPresenter);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{cinemasAmapPresenter, list});
            return;
        }

        int i = -1;
        // Seeds the minima, the maxima and all four slots with the first cinema, so a one-element
        // list makes that cinema every extreme. The list must be non-empty, since get(0) throws
        // otherwise.
        PageCinameMo pageCinameMo = list.get(0);
        // Missing coordinates are written back into the cinema objects as 0.0, which lets
        // updateBounds unbox them later without null checks.
        if (pageCinameMo.latitude == null) {
            pageCinameMo.latitude = Double.valueOf(0.0d);
        }
        if (pageCinameMo.longitude == null) {
            pageCinameMo.longitude = Double.valueOf(0.0d);
        }
        double minLongitude = pageCinameMo.longitude.doubleValue();
        double maxLongitude = pageCinameMo.longitude.doubleValue();
        double minLatitude = pageCinameMo.latitude.doubleValue();
        double maxLatitude = pageCinameMo.latitude.doubleValue();
        // Copies the seed into slots 0 through 3. i starts at -1 because it is incremented before
        // the bound check.
        while (true) {
            i++;
            if (i >= 4) {
                break;
            }
            cinemasAmapPresenter.extremeCinemas[i] = pageCinameMo;
        }
        // The seed is visited again here, but the strict comparisons mean a tie never displaces an
        // earlier holder. For example, longitudes 120.1, 119.9, 119.9 put the second cinema in
        // slot 0.
        for (PageCinameMo cinema : list) {
            if (cinema.latitude == null) {
                cinema.latitude = Double.valueOf(0.0d);
            }
            if (cinema.longitude == null) {
                cinema.longitude = Double.valueOf(0.0d);
            }
            if (cinema.longitude.doubleValue() < minLongitude) {
                minLongitude = cinema.longitude.doubleValue();
                cinemasAmapPresenter.extremeCinemas[0] = cinema;
            }
            if (cinema.longitude.doubleValue() > maxLongitude) {
                maxLongitude = cinema.longitude.doubleValue();
                cinemasAmapPresenter.extremeCinemas[1] = cinema;
            }
            if (cinema.latitude.doubleValue() < minLatitude) {
                minLatitude = cinema.latitude.doubleValue();
                cinemasAmapPresenter.extremeCinemas[2] = cinema;
            }
            if (cinema.latitude.doubleValue() > maxLatitude) {
                maxLatitude = cinema.latitude.doubleValue();
                cinemasAmapPresenter.extremeCinemas[3] = cinema;
            }
        }
    }

    /**
     * Does nothing until slot 0 is filled. It then either zooms to a user who is in the listed
     * city, or fits a box around the extreme cinemas, adding the user when allowed.
     */
    private void updateBounds() {
        boolean result = false;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (this.extremeCinemas.length > 0 && this.extremeCinemas[0] != null) {
            // The box around the west, east, south and north extremes also contains every loaded
            // cinema.
            LatLngBounds.Builder builder = new LatLngBounds.Builder()
                    .include(new LatLng(this.extremeCinemas[0].latitude.doubleValue(), this.extremeCinemas[0].longitude.doubleValue()))
                    .include(new LatLng(this.extremeCinemas[1].latitude.doubleValue(), this.extremeCinemas[1].longitude.doubleValue()))
                    .include(new LatLng(this.extremeCinemas[2].latitude.doubleValue(), this.extremeCinemas[2].longitude.doubleValue()))
                    .include(new LatLng(this.extremeCinemas[3].latitude.doubleValue(), this.extremeCinemas[3].longitude.doubleValue()));
            // With no fix and an attached view, the cinema box alone is sent. A detached view
            // falls into the else branch, where result stays false and the final isViewAttached
            // check blocks any update.
            if (this.userLocation == null && isViewAttached()) {
                getView().updateUserBounds(builder.build());
            } else {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "9")) {
                    // Dispatcher id 9 supplies the same-city answer in place of the local test
                    // below.
                    result = (Boolean) surgeon2.surgeon$dispatch("9", new Object[]{this});
                } else if (this.userLocation != null && this.pageParams != null) {
                    // Whether the user is located in the city of the listed cinemas
                    boolean sameCity = true;
                    // When isTppClient() is true, the first four characters of the user's adCode
                    // must equal those of the page's cityCode, so adCode 123456 matches cityCode
                    // 123400. Otherwise the city name and the region name must contain one
                    // another.
                    if (OscarUtilV2.INSTANCE.isTppClient()) {
                        // An empty code, or one shorter than four characters, counts as a
                        // different city. This also keeps substring(0, 4) from throwing.
                        if (TextUtils.isEmpty(this.userLocation.adCode) || TextUtils.isEmpty(this.pageParams.cityCode)
                                || this.userLocation.adCode.length() < 4
                                || this.pageParams.cityCode.length() < 4
                                || !TextUtils.equals(this.userLocation.adCode.substring(0, 4), this.pageParams.cityCode.substring(0, 4))) {
                            sameCity = false;
                        }
                    } else if (!TextUtils.isEmpty(this.userLocation.city)) {
                        RegionMo region = this.pageParams.region;
                        // Because && binds tighter than ||, this fails when the region or its name
                        // is missing, or when neither string contains the other. For example, city
                        // "AB City" and region "AB" match.
                        if (region == null || TextUtils.isEmpty(region.regionName)
                                || !this.userLocation.city.contains(this.pageParams.region.regionName)
                                && !this.pageParams.region.regionName.contains(this.userLocation.city)) {
                            sameCity = false;
                        }
                    } else {
                        // Without a city name, the user cannot be placed in the listed city.
                        sameCity = false;
                    }
                    result = sameCity;
                }
                // In the listed city, the map zooms on the user instead of fitting the cinema box.
                if (result) {
                    if (isViewAttached()) {
                        ICinemasAmapView view = getView();
                        LocationInfo2 location = this.userLocation;
                        view.startZoomAnimation(location.latitude, location.longitude);
                    }
                } else {
                    // Outside the city, the user's point is added so that both the user and the
                    // cinemas fit, unless the last callback asked for fixed bounds. Either way the
                    // resulting box is then sent.
                    if (!boundsFixed && this.userLocation != null) {
                        LocationInfo2 location = this.userLocation;
                        builder.include(new LatLng(location.latitude, location.longitude));
                    }
                    if (isViewAttached()) {
                        getView().updateUserBounds(builder.build());
                    }
                }
            }
        }
    }

    /**
     * Loads a page of cinemas and reacts to the result. As an inner class, it reaches the
     * presenter's state through CinemasAmapPresenter.this and the static helpers.
     */
    public class CinemasLoader extends AbstractLceePresenter<ICinemasAmapView>.ViewStateCallbackSecond<CinemasPageResult> {
        /**
         * This class has its own dispatcher, so its ids are separate from the presenter's ids of
         * the same number.
         */
        private static transient ISurgeon $surgeonFlag;

        public CinemasLoader(Context context) {
            super(context);
        }

        @Override
        public boolean isResultEmpty(Object o) {
            CinemasPageResult wantPassResult = (CinemasPageResult) o;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, wantPassResult})).booleanValue();
            }
            // computeExtremes and findNearest both read element 0, so they need a result that this
            // test would not call empty.
            return wantPassResult == null || CollectionUtils6.isEmpty(wantPassResult.cinemas);
        }

        @Override
        protected void onContent(boolean isChanged, CinemasPageResult wantPassResult) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isChanged, wantPassResult});
                return;
            }
            // The extremes are recomputed before anything is drawn, because reloadBounds at the
            // end reads them.
            super.onContent(isChanged, wantPassResult);
            computeExtremes(CinemasAmapPresenter.this, wantPassResult.cinemas);
            if (CinemasAmapPresenter.this.isViewAttached()) {
                ICinemasAmapView view = (ICinemasAmapView) CinemasAmapPresenter.this.getView();
                view.updateMakers(wantPassResult.cinemas);
                view.setCurrentCinema(CinemasAmapPresenter.this.findNearest(wantPassResult.cinemas));
                // A user mark comes from the page parameters only when both coordinates are
                // positive, so 0.0 or a negative value counts as unknown. onLocationResult also
                // calls updateUserMark when a live fix arrives.
                if (paramsOf(CinemasAmapPresenter.this).latitude > 0.0d && paramsOf(CinemasAmapPresenter.this).longitude > 0.0d) {
                    view.updateUserMark(paramsOf(CinemasAmapPresenter.this).latitude, paramsOf(CinemasAmapPresenter.this).longitude);
                }
                reloadBounds(CinemasAmapPresenter.this);
            }
        }

        @Override
        protected void loadData() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Requests page 1 using the presenter's parameters, and passes this loader as the
            // result callback.
            serviceOf(CinemasAmapPresenter.this).getCinemasInPage(null, hashCode(), 1, paramsOf(CinemasAmapPresenter.this), this);
        }
    }

    private static transient ISurgeon $surgeonFlag;

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, retainInstance});
        } else {
            super.detachView(retainInstance);
        }
    }

    public CinemasPageParams getPageParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (CinemasPageParams) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.pageParams;
    }

    @Override
    public void attachView(ICinemasAmapView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        super.attachView(view);
        // A fresh service and loader are made on every attach. boundsFixed is cleared so that the
        // user may again be added to the frame.
        this.cinemaService = new CinemaExtServiceImpl();
        // The view's activity serves as the loader's Context.
        this.loader = new CinemasLoader(view.getActivity());
        this.boundsFixed = false;
    }

    @Override
    public void initParam(Bundle param) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, param});
            return;
        }
        super.initParam(param);
        if (param != null) {
            // The parameters are stored under CinemasPageParams' fully qualified class name as the
            // key.
            this.pageParams = (CinemasPageParams) param.getSerializable(CinemasPageParams.class.getName());
        }
        // Without parameters the hosting activity is finished if a view is attached; otherwise the
        // call just returns.
        if (this.pageParams == null) {
            if (isViewAttached()) {
                getView().getActivity().finish();
                return;
            }
            return;
        }
        // pageSize is set to 0 on the stored parameters that loadData later sends.
        this.pageParams.pageSize = 0;
    }

    /**
     * An error code of 0 counts as success; a null location or any other code takes the failure
     * path. Both paths end in updateBounds.
     */
    public void onLocationResult(AMapLocation location, boolean fixBounds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, location, fixBounds});
            return;
        }
        // Stored before either branch, so updateBounds sees it even after a failed fix.
        this.boundsFixed = fixBounds;
        if (location != null && location.getErrorCode() == 0) {
            // The object is created once and then updated in place on later fixes.
            if (this.userLocation == null) {
                this.userLocation = new LocationInfo2(location.getLatitude(), location.getLongitude());
            }
            this.userLocation.latitude = location.getLatitude();
            this.userLocation.longitude = location.getLongitude();
            this.userLocation.city = location.getCity();
            this.userLocation.adCode = location.getAdCode();
            if (isViewAttached()) {
                ICinemasAmapView view = getView();
                LocationInfo2 userLocation = this.userLocation;
                view.updateUserMark(userLocation.latitude, userLocation.longitude);
            }
            updateBounds();
            return;
        }
        ToastHelper.showToast(0, "定位失败", false);
        // Clearing the location makes updateBounds fall back to the cinema-only box.
        this.userLocation = null;
        updateBounds();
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
            return;
        }
        // Requires attachView to have run, since that is where loader is created.
        loader.doRefresh();
    }

    /**
     * Picks the cinema with the smallest non-null distance, and the strict < keeps the earliest on
     * ties. Distances null, 3.2, 1.5 pick the third, and all-null distances pick the first. An
     * empty list throws from get(0).
     */
    public PageCinameMo findNearest(List<PageCinameMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (PageCinameMo) surgeon.surgeon$dispatch("10", new Object[]{this, list});
        }
        PageCinameMo pageCinameMo = null;

        double d = Double.MAX_VALUE;
        for (PageCinameMo cinema : list) {
            if (cinema.distance != null && cinema.distance < d) {
                d = cinema.distance;
                pageCinameMo = cinema;
            }
        }
        return pageCinameMo == null ? list.get(0) : pageCinameMo;
    }

    /**
     * These static accessors let CinemasLoader reach the presenter's private state and
     * updateBounds.
     */
    static CinemaExtService serviceOf(CinemasAmapPresenter presenter) {
        return presenter.cinemaService;
    }

    static CinemasPageParams paramsOf(CinemasAmapPresenter presenter) {
        return presenter.pageParams;
    }

    static void reloadBounds(CinemasAmapPresenter presenter) {
        presenter.updateBounds();
    }
}
