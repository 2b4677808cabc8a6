/*
 * Drives a paged film-festival video list for one category. attachView casts the view to
 * IFilmFestivalView and builds a use case whose success callback advances pageIndex. refresh
 * resets paging and requests the first page, and loadMore requests the page at pageIndex.
 * attachView must run before hasMore, loadMore or refresh, since they all read requestUseCase.
 */
package com.taobao.movie.android.app.presenter.video;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeFilmFestivalRequestMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.IFilmFestivalView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.videos.model.SmartVideoCategoryMo;

import unnamed.ShawshankOscarExtService;

public class FilmFestivalPresenter extends LceeDefaultPresenter {
    protected SmartVideoCategoryMo category;
    /**
     * Next page to request; starts at 1, is reset to 1 by refresh, and is incremented only after a
     * successful, non-empty response.
     */
    private int pageIndex = 1;
    protected OscarExtService oscarService;
    protected LceeFilmFestivalRequestMtopUseCase requestUseCase;

    public FilmFestivalPresenter(SmartVideoCategoryMo category) {
        this.category = category;
    }

    @Override
    public void attachView(MvpView view) {
        IFilmFestivalView requestView = (IFilmFestivalView) view;
        super.attachView(requestView);
        oscarService = new ShawshankOscarExtService();
        new RegionExtServiceImpl();
        requestUseCase = new LceeFilmFestivalRequestMtopUseCase(requestView.getActivity()){
            @Override
            public void onSuccess(RequestModel data) {
                super.onSuccess(data);
                // Advance only when the code equals ResponseModel.OK and the page was not empty,
                // so after a failed or empty load the next loadMore asks for the same page again;
                // after pages 1 and 2 succeed, pageIndex is 3.
                if (ResponseModel.OK == data.code) {
                    if (!this.isEmpty) {
                        pageIndex++;
                    }
                }
            }
        };
        requestUseCase.setNotUseCache(true);
        requestUseCase.setDoNotCareWhetherCache(false);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        oscarService.cancel(hashCode());
    }

    @Override
    public boolean hasMore() {
        return requestUseCase.hasMore;
    }

    /**
     * load more data
     */
    public boolean loadMore() {
        // A null category makes both loadMore and refresh return false without issuing a request.
        if (category != null) {
            return requestUseCase.doLoadMore(category.vodShowListId, pageIndex);
        }
        return false;
    }

    /**
     * from start and refreash
     */
    public boolean refresh() {
        pageIndex = 1;
        requestUseCase.hasMore = true;
        if (category != null) {
            return requestUseCase.doRefresh(category.vodShowListId);
        }
        return false;
    }

}
