/*
 * Pages through a film rank list for a view. loadRankList picks the page (reset to 1, or the next
 * page for load type "2") and writes city, rank type, page and page size into one reused request.
 * It then sends the request with start, success and fail callbacks. The static handlers clear or
 * set the loading flag, roll back the page on failure and decide canLoadMore from the result size.
 * They pass results to the view only while it is attached. tryLoadMore starts a load-more only
 * when none is running and more is expected.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.video.IBillboardView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.video.request.FilmRankDetailCategoryRequest;

public class BillboardPresenter extends LceeDefaultPresenter<IBillboardView> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Starts true so the first load-more is allowed before any result has arrived.
     */
    private boolean canLoadMore = true;
    protected boolean loading = false;
    private int pageIndex = 1;
    /**
     * Page in use before the latest load, kept so that a failed refresh can restore it.
     */
    private int previousPageIndex = -1;
    private int pageSize = 10;
    private RegionExtService regionService = new RegionExtServiceImpl();
    /**
     * One request object serves every load; each call overwrites its fields before sending.
     */
    private FilmRankDetailCategoryRequest rankRequest = new FilmRankDetailCategoryRequest();

    public void setCanLoadMore(boolean canLoadMore) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, canLoadMore});
            return;
        }
        this.canLoadMore = canLoadMore;
    }

    public void loadRankList(String rankType, String loadType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, rankType, loadType});
            return;
        }
        // Must be saved before pageIndex changes, or handleError would restore the new value.
        previousPageIndex = pageIndex;
        // "2" marks a load-more request
        if (loadType.equals("2")) {
            // Example: on page 3, load type "2" asks for page 4, while any other load type asks
            // for page 1.
            pageIndex = pageIndex + 1;
        } else {
            pageIndex = 1;
        }
        rankRequest.cityCode = regionService.getUserRegion().cityCode;
        rankRequest.rankType = rankType;
        // Both numbers are sent as strings, built by concatenation with an empty string.
        rankRequest.pageIndex = "" + pageIndex;
        rankRequest.pageCount = "" + pageSize;

        // 页面请求
        DoloresRequestBuilder.create(rankRequest)
                .bindViewModel(viewModel)
                .build()
                .doOnStart(request -> handleStart(this, request))
                .doOnSuccess(response -> handleSuccess(this, loadType, response))
                .doOnFail(response -> handleError(this, loadType, response));
    }

    /**
     * Rolls the page back even when no view is attached. Example: a failed load-more from 4
     * returns to 3; a failed refresh that set 1 returns to the saved page, such as 3.
     */
    public static void handleError(BillboardPresenter presenter, String loadType, DoloresResponse result) {
        presenter.loading = false;
        if (loadType.equals("2")) {
            presenter.pageIndex = presenter.pageIndex - 1;
        } else {
            presenter.pageIndex = presenter.previousPageIndex;
        }
        if (!presenter.isViewAttached() || presenter.getView() == null) {
            return;
        }
        int errorCode = result.getStatus();
        String errMsg = result.getMessage();
        // A null or empty message becomes "", so the view never gets null.
        errMsg = TextUtils.isEmpty(errMsg) ? "" : errMsg;
        // The status is passed twice, once directly and once as errorCode.
        presenter.getView().showError(loadType, result.getStatus(), errorCode, errMsg);
    }

    public static void handleStart(BillboardPresenter presenter, DoloresRequest request) {
        presenter.loading = true;
        if (presenter.isViewAttached()) {
            presenter.getView().showLoadingView(true);
        }
    }

    public static void handleSuccess(BillboardPresenter presenter, String loadType, FilmRankListVo response) {
        presenter.loading = false;
        // A null response leaves canLoadMore unchanged, and nothing is shown.
        if (!presenter.isViewAttached() || presenter.getView() == null || response == null) {
            return;
        }
        // With pageSize 10, a page of 10 items keeps load-more on; 7 items, an empty list or a
        // null list turns it off.
        presenter.canLoadMore = !CollectionUtils6.isEmpty(response.previewRankItems) && response.previewRankItems.size() >= presenter.pageSize;

        presenter.getView().showVideoList(response, loadType);
    }

    public boolean tryLoadMore(String rankType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, rankType});
        }
        // Returns true only when a load was actually started, so callers can tell a skipped
        // request.
        if (!loading && canLoadMore) {
            loadRankList(rankType, "2");
            return true;
        }
        return false;
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return canLoadMore;
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // The presenter's hashCode is the key passed to cancel region work.
        regionService.cancel(this.hashCode());
    }
}
