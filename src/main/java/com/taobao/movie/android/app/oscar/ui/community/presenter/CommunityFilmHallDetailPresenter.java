/*
 * Drives a film hall feed screen: it loads a first page once the view's content is ready and loads
 * more pages on demand, then passes loading, error, empty and content states to the attached view.
 * One CommunityFilmHallRequest is kept and changed by refreshFeed and loadMore, then sent through
 * fetchFeed with Dolores. The success result comes back to onRequestSuccess, while start and
 * failure go through callback objects built with this presenter. The loading flag is raised in
 * onRequestStart and cleared in both result handlers, which keeps loadMore from overlapping a
 * request in flight. moreAvailable supplies the answer for hasMore.
 */
package com.taobao.movie.android.app.oscar.ui.community.presenter;

import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityFilmHallRequest;
import com.taobao.movie.android.app.presenter.community.CommunityFilmHallResponse;
import com.taobao.movie.android.app.presenter.community.LongVideoFeedVO;
import com.taobao.movie.android.app.vinterface.community.IComnunityFilmHallDetailView;
import com.taobao.movie.android.utils.DataUtil;

import unnamed.CheckCommentStartCallback;
import unnamed.OnFailCallback;

public class CommunityFilmHallDetailPresenter extends LceeBricksDefaultPresenter<IComnunityFilmHallDetailView> {
    /**
     * Whenever InstrumentAPI.support reports that this dispatcher handles a method's id, that
     * method hands its arguments to surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * True from onRequestStart until a success or failure handler runs; only loadMore checks it,
     * refreshFeed does not.
     */
    private boolean loading;
    /**
     * Reset to true by every refresh; cleared when a response is null or carries an empty long
     * video list.
     */
    private boolean moreAvailable = true;
    /**
     * Reused for every call, so a field that is not reassigned carries over from the previous
     * request, such as lastId when loadMore gets an empty one.
     */
    private CommunityFilmHallRequest request = new CommunityFilmHallRequest();

    // Start callback of the feed request.
    public static void onRequestStart(CommunityFilmHallDetailPresenter presenter, DoloresRequest request) {
        presenter.loading = true;
        if (presenter.getView() != null && presenter.isViewAttached()) {
            presenter.getView().showLoadingView(true);
        }
    }

    // Failure callback of the feed request.
    public static void onRequestFail(CommunityFilmHallDetailPresenter presenter, DoloresResponse response) {
        presenter.loading = false;
        // A null response only clears loading; the status is passed as both code arguments.
        if (response != null && presenter.isViewAttached() && presenter.getView() != null) {
            presenter.getView().showError(true, response.getStatus(), response.getStatus(), response.getMessage());
        }
    }

    // Success callback of the feed request.
    public static void onRequestSuccess(CommunityFilmHallDetailPresenter presenter, CommunityFilmHallResponse response) {
        presenter.loading = false;
        if (presenter.getView() == null || !presenter.isViewAttached()) {
            return;
        }
        LongVideoFeedVO longVideoFeed;
        // Only an existing feed with an empty longVideos list ends paging; a response without
        // longVideoFeed leaves moreAvailable as it was and is still shown.
        if (response != null && (longVideoFeed = response.longVideoFeed) != null && DataUtil.isEmpty(longVideoFeed.longVideos)) {
            presenter.moreAvailable = false;
        }
        // A null response shows the empty state and also stops paging.
        if (response == null) {
            presenter.getView().showEmptyFeed();
            presenter.moreAvailable = false;
            return;
        }
        presenter.getView().showContentView(false, response);
    }

    private void fetchFeed(CommunityFilmHallRequest filmHallRequest) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, filmHallRequest});
        } else {
            Dolores.create(filmHallRequest).withViewModel(this.viewModel).executeAsync().doOnStart(new CheckCommentStartCallback(this)).doOnSuccess(response -> onRequestSuccess(this, (CommunityFilmHallResponse) response)).doOnFail(new OnFailCallback(this));
        }
    }

    public boolean isOnlyLongVideo() {
        Integer num;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        CommunityFilmHallRequest filmHallRequest = this.request;
        // True only after loadMore, which sets the flag to 1; refreshFeed resets it to null, so
        // the first page reads false.
        if (filmHallRequest == null || (num = filmHallRequest.onlyNeedLongVideoFeeds) == null || num.intValue() != 1) {
            return false;
        }
        return true;
    }

    public void refreshFeed() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Dropped without an attached view, since the long video type is read from the view.
        if (getView() == null || !isViewAttached()) {
            return;
        }
        // A refresh restarts from the first page: paging is enabled again and the cursor and the
        // long-video-only flag are cleared.
        this.moreAvailable = true;
        this.request.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        CommunityFilmHallRequest filmHallRequest = this.request;
        filmHallRequest.longVideoType = getView().getCurrentLongVideoType();
        this.request.lastId = null;
        this.request.onlyNeedLongVideoFeeds = null;
        fetchFeed(this.request);
    }

    public void loadMore(String lastId, int longVideoType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, lastId, Integer.valueOf(longVideoType)});
        } else if (!this.loading) {
            this.request.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
            this.request.onlyNeedLongVideoFeeds = 1;
            // An empty lastId keeps the previous cursor instead of clearing it; right after a
            // refresh that cursor is null.
            if (!TextUtils.isEmpty(lastId)) {
                this.request.lastId = lastId;
            }
            CommunityFilmHallRequest filmHallRequest = this.request;
            filmHallRequest.longVideoType = longVideoType;
            fetchFeed(filmHallRequest);
        }
    }

    public void setHasMore(boolean hasMore) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(hasMore)});
        } else {
            // Overrides whatever onRequestSuccess last decided.
            this.moreAvailable = hasMore;
        }
    }

    @Override
    public boolean hasMore() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "6") ? ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue() : this.moreAvailable;
    }

    @Override
    public void onViewContentInited() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            refreshFeed();
        }
    }
}
