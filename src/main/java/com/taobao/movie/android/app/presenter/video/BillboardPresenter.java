/*
 * Pages through a film rank list for a billboard view. requestRankList builds a page request and
 * sends it through Dolores. The static callbacks update the shared loading, moreAvailable and
 * page-index state and then tell the view. A mode string of "2" asks for the next page, any other
 * value reloads from page 1, and the same mode is passed back to the view. loadMore starts nothing
 * while a request is in progress or when no more pages are expected.
 */
package com.taobao.movie.android.app.presenter.video;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.video.IBillboardView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.video.request.FilmRankDetailCategoryRequest;

import unnamed.CheckCommentStartCallback;
import unnamed.NumberFormatUtil;
import unnamed.RankErrorCallback;

public class BillboardPresenter extends LceeDefaultPresenter<IBillboardView> {
    // Hotfix hook: when a patch is loaded, calls are dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set to false when a page comes back shorter than pageSize; loadMore checks it before
     * requesting another page.
     */
    private boolean moreAvailable = true;
    /**
     * True from the start of a request until it succeeds or fails; it stops loadMore from starting
     * overlapping requests.
     */
    protected boolean loading = false;
    private int pageIndex = 1;
    /**
     * The page index before the latest request, used to restore pageIndex when a reload fails.
     */
    private int lastPageIndex = -1;
    private int pageSize = 10;
    private RegionExtService regionExtService = new RegionExtServiceImpl();
    private FilmRankDetailCategoryRequest rankRequest = new FilmRankDetailCategoryRequest();

    public static void onRankListSuccess(BillboardPresenter presenter, String str, FilmRankListVo filmRankListVo) {
        presenter.loading = false;
        // If the result is null or the view is gone, only loading is reset and moreAvailable stays
        // as it was.
        if (presenter.isViewAttached() && presenter.getView() != null && filmRankListVo != null) {
            boolean z = true;
            // A short page ends paging. With pageSize 10, a reply of 7 items sets moreAvailable to
            // false, and 10 items keeps it true. A null or empty list also sets it to false.
            if (DataUtil.isEmpty(filmRankListVo.previewRankItems) || filmRankListVo.previewRankItems.size() < presenter.pageSize) {
                z = false;
            }
            presenter.moreAvailable = z;
            presenter.getView().showVideoList(filmRankListVo, str);
        }
    }

    public static void onRankListFail(BillboardPresenter presenter, String str, DoloresResponse doloresResponse) {
        presenter.loading = false;
        // Roll the page index back to where it was before the failed request
        if (str.equals("2")) {
            presenter.pageIndex--;
        } else {
            // A failed reload had reset pageIndex to 1, so it goes back to the saved
            // lastPageIndex. For example, a reload started from page 3 that fails returns to 3.
            presenter.pageIndex = presenter.lastPageIndex;
        }
        if (presenter.isViewAttached() && presenter.getView() != null) {
            int status = doloresResponse.getStatus();
            String message = doloresResponse.getMessage();
            // The status is passed twice, as the second and third arguments, and the message is
            // never null.
            presenter.getView().showError(str, doloresResponse.getStatus(), status, TextUtils.isEmpty(message) ? "" : message);
        }
    }

    public static void onRankListStart(BillboardPresenter presenter, DoloresRequest doloresRequest) {
        presenter.loading = true;
        if (presenter.isViewAttached()) {
            presenter.getView().showLoadingView(true);
        }
    }

    public boolean loadMore(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, str})).booleanValue();
        } else if (this.loading || !this.moreAvailable) {
            return false;
        } else {
            requestRankList(str, "2");
            return true;
        }
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
        // Cancels work registered on regionExtService under this presenter's hashCode().
        this.regionExtService.cancel(hashCode());
    }

    public void requestRankList(String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, str, str2});
            return;
        }
        // Saved first so that onRankListFail can undo the page change made below.
        this.lastPageIndex = this.pageIndex;
        if (str2.equals("2")) {
            this.pageIndex++;
        } else {
            this.pageIndex = 1;
        }
        // The same request object is reused on every call, and its fields are overwritten each
        // time; pageCount always comes from pageSize.
        this.rankRequest.cityCode = this.regionExtService.getUserRegion().cityCode;
        this.rankRequest.rankType = str;
        FilmRankDetailCategoryRequest filmRankDetailCategoryRequest = this.rankRequest;
        filmRankDetailCategoryRequest.pageIndex = NumberFormatUtil.appendToString(new StringBuilder(), this.pageIndex, "");
        FilmRankDetailCategoryRequest filmRankDetailCategoryRequest2 = this.rankRequest;
        filmRankDetailCategoryRequest2.pageCount = NumberFormatUtil.appendToString(new StringBuilder(), this.pageSize, "");
        // viewModel is inherited from the superclass. The mode string str2 is captured so that the
        // success and failure callbacks can report it back to the view.
        Dolores.ofBaseRequest(this.rankRequest).withViewModel(this.viewModel).executeAsync().doOnStart(new CheckCommentStartCallback(this)).doOnSuccess(data -> onRankListSuccess(this, str2, (FilmRankListVo) data)).doOnFail(new RankErrorCallback(this, str2));
    }

    /**
     * Lets a caller override the paging flag that onRankListSuccess otherwise sets from the page
     * size.
     */
    public void setMoreAvailable(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        this.moreAvailable = z;
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        return this.moreAvailable;
    }
}
