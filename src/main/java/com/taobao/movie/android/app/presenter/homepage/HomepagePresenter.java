/*
 * Loads the homepage data for a HomepageView through one request object, which is built when the
 * view is first attached and rerun on each refresh. Each request sends the user's city code, a
 * fixed list of advertising slots, an ad-type mask and the last known coordinates. Requests are
 * tagged with the presenter's hashCode, and detachView cancels them by that same tag.
 */
package com.taobao.movie.android.app.presenter.homepage;

import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO;

import unnamed.HomepageView;
import unnamed.LocationCallback;
import unnamed.LocationHelper;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import unnamed.ScoreUtil;

public class HomepagePresenter extends LceeDefaultPresenter<HomepageView> {
    OscarExtService oscarExtService = new OscarExtServiceImpl();

    RegionExtService regionExtService = new RegionExtServiceImpl();

    /**
     * Captured when the presenter is built; doRefreshData replaces it with a newer reading. A null
     * value is sent as empty longitude and latitude strings.
     */
    AMapLocation location = LocationHelper.getInstance().getLocation();

    @Override
    public void attachView(final HomepageView view) {
        super.attachView(view);
        // The use case is built only on the first attach and then reused. It keeps the activity of
        // the view it was first built with.
        if (homepageListUseCase == null) {
            homepageListUseCase = new LceeDefaultMtopUseCase<HomepageVO>(view.getActivity()) {
                @Override
                protected void realRequestData() {
                    String advertiseContainers=getAdvertiseContainers();
                    long advertiseType =getAdvertiseType();
                    // Using HomepagePresenter.this.hashCode(), not the inner object's own
                    // hashCode, gives the request the same tag that detachView later cancels.
                    oscarExtService.queryHomepageInfoListCache(HomepagePresenter.this.hashCode(), regionExtService.getUserRegion().cityCode, advertiseContainers, advertiseType,"", location == null ? "" : location.getLongitude() + "", location == null ? "" : location.getLatitude() + "", false, true, this);
                }
            };
        }
    }

    public static String getAdvertiseContainers(){
        return ScoreUtil.join(CommonConstants.AdvertiseCode.INDEX_BANNER.getValue(),
                CommonConstants.AdvertiseCode.ACTIVITY_INFO_ALERT.getValue(),
                CommonConstants.AdvertiseCode.INDEX_FLOATING_BANNER.getValue(),
                CommonConstants.AdvertiseCode.TRANSPARENT_VIDEO.getValue(),
                CommonConstants.AdvertiseCode.VOD_RECOMMEND.getValue());
    }

    public static long getAdvertiseType(){
        // Joins the four type codes into one long with bitwise OR, so the request asks for all
        // four types at once.
        return CommonConstants.AdvertiseType.NORMAL.code|CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code|CommonConstants.AdvertiseType.BREAD.code|CommonConstants.AdvertiseType.HOT_ACTIVITY_INFO.code;
    }

    @Override
    public void detachView(boolean b) {
        super.detachView(b);
        // Both services cancel by the presenter's hashCode, which matches the tag given to the
        // homepage query.
        oscarExtService.cancel(hashCode());
        regionExtService.cancel(hashCode());
    }

    private LceeDefaultMtopUseCase homepageListUseCase;

    public void doRefreshData() {
        // Does nothing until attachView has created the use case. The location is read again and
        // the location listener is cleared before the request reruns.
        if (homepageListUseCase != null) {
            location = LocationHelper.getInstance().getLocation();
            LocationHelper.getInstance().setLocationListener((LocationCallback) null);
            homepageListUseCase.doRefresh();
        }
    }
}
