/*
 * Load-more use case bound to a FilmFestivalPresenter that fetches a festival's video list page by
 * page and forwards results to its IFilmFestivalView. realRequestData records whether the call is
 * a refresh, and the later callbacks showException, showEmpty and showContent pass that flag on,
 * so the view can tell a reload from an appended page. Fresh, non-cached content advances the
 * presenter's page counter by one, while a fresh empty response turns off further loading through
 * the inherited hasMore field. Each view call is skipped when the view is detached.
 */
package com.taobao.movie.android.app.presenter.video;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmFestivalVideoListResponse;
import com.taobao.movie.android.app.usecase.LceeFilmFestivalRequestMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.IFilmFestivalView;
import com.taobao.movie.android.integration.videos.model.FilmFestivalVideoVo;

import unnamed.CollectionUtils6;

public class FilmFestivalPresenter$1 extends LceeFilmFestivalRequestMtopUseCase<FilmFestivalVideoListResponse> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Refresh flag of the latest realRequestData call, read by the result callbacks.
     */
    boolean refresh;
    final /* synthetic */ FilmFestivalPresenter this$0;

    FilmFestivalPresenter$1(FilmFestivalPresenter filmFestivalPresenter, Context context) {
        super(context);
        this.this$0 = filmFestivalPresenter;
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        // Passes false to showLoadingView, and only while the view is attached.
        if (this.this$0.isViewAttached()) {
            ((IFilmFestivalView) this.this$0.getView()).showLoadingView(false);
        }
    }

    @Override
    public void realRequestData(boolean refresh, String festivalId, int page, int size) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(refresh), festivalId, Integer.valueOf(page), Integer.valueOf(size)});
            return;
        }
        this.refresh = refresh;
        // The page size sent is always 10, matching getPageSize, whatever size is passed in; the
        // presenter's hashCode() keys the request.
        this.this$0.oscarService.queryFilmFestivalVideoList(this.this$0.hashCode(), festivalId, page, 10, true, true, this.this$0.requestUseCase);
    }

    @Override
    protected void showException(int code, int subCode, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(code), Integer.valueOf(subCode), message});
            return;
        }
        if (this.this$0.isViewAttached()) {
            ((IFilmFestivalView) this.this$0.getView()).showError(this.refresh, code, subCode, message);
        }
    }

    @Override
    protected boolean hasMore(boolean refresh, FilmFestivalVideoListResponse mtopResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(refresh), mtopResponse})).booleanValue();
        }
        // A refresh always reports more data; for a later page, more exists only when returnValue
        // has a non-empty showList. Example: page 3 returning an empty showList gives false.
        if (refresh) {
            return true;
        }
        if (mtopResponse != null) {
            FilmFestivalVideoVo filmFestivalVideoVo = mtopResponse.returnValue;
            if (filmFestivalVideoVo != null && !CollectionUtils6.isEmpty(filmFestivalVideoVo.showList)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void showEmpty(Boolean fromCache, FilmFestivalVideoListResponse mtopResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, fromCache, mtopResponse});
            return;
        }
        super.showEmpty(fromCache, mtopResponse);
        // Cached empty results leave the view and hasMore alone; only a non-cached result can end
        // paging.
        if (fromCache.booleanValue()) {
            return;
        }
        if (this.this$0.isViewAttached()) {
            ((IFilmFestivalView) this.this$0.getView()).showVideoResponseEmpty(this.refresh);
            this.hasMore = false;
        }
    }

    @Override
    protected void showContent(boolean fromCache, FilmFestivalVideoListResponse mtopResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(fromCache), mtopResponse});
            return;
        }
        super.showContent(fromCache, mtopResponse);
        // Cached content is handled by super only and does not advance the page counter.
        if (fromCache) {
            return;
        }
        if (mtopResponse != null && mtopResponse.returnValue != null) {
            FilmFestivalPresenter filmFestivalPresenter = this.this$0;
            // The page moves forward even when the view is detached; for example, page 2 becomes 3
            // before showVideoList runs.
            FilmFestivalPresenter.setPage(filmFestivalPresenter, FilmFestivalPresenter.getPage(filmFestivalPresenter) + 1);
            if (this.this$0.isViewAttached()) {
                ((IFilmFestivalView) this.this$0.getView()).showVideoList(this.refresh, mtopResponse.returnValue);
            }
        }
    }

    @Override
    public int getPageSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        // Fixed page size of 10, the same count realRequestData sends.
        return 10;
    }
}
