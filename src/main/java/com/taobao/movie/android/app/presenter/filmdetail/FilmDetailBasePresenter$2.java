/*
 * Requests advertising banners for the current show and city. It keeps only the entries that carry
 * a small picture and hands them to the view as a banner block.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

import java.util.ArrayList;

class FilmDetailBasePresenter$2 extends LceeSimpleMtopUseCase {
    final FilmDetailBasePresenter presenter;

    FilmDetailBasePresenter$2(final FilmDetailBasePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void showContent(boolean b, Object o) {
        onBannersLoaded(b, (QueryAdvertiseInfo) o);
    }

    protected void onBannersLoaded(boolean b, QueryAdvertiseInfo data) {
        // Nothing changes when the view is detached or the response list is null or empty, so an
        // earlier bannerList stays in place.
        if (!presenter.isViewAttached() || data.returnValue == null || data.returnValue.size() <= 0)
            return;
        // The list is rebuilt on each load. An entry is kept if either smallPicUrl or smallPicUrl2
        // is non-empty, so of three entries where one has both empty, two are kept.
        presenter.bannerList = new ArrayList<>();
        for (int i = 0; i < data.returnValue.size(); i++) {
            if (!TextUtils.isEmpty(data.returnValue.get(i).smallPicUrl) || !TextUtils.isEmpty(data.returnValue.get(i).smallPicUrl2)) {
                presenter.bannerList.add(data.returnValue.get(i));
            }
        }
        // If every entry was dropped, bannerList stays an empty list and no block is added.
        if (presenter.bannerList.size() > 0) {
            ((IFilmDetailView) presenter.getView()).addBannerBlock(presenter.bannerList);
        }
    }

    @Override
    protected void realRequestData() {
        // This request is tagged with the use case's own hash code rather than the presenter's.
        presenter.oscarService.queryBanner(hashCode(), null, presenter.regionService.getUserRegion().cityCode, presenter.showId, null, CommonConstants.AdvertiseCode.SHOW_INFO_BANNER.getValue(), this);
    }
}
