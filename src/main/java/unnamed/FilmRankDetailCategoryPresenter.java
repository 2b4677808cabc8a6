/*
 * Loads the film rank categories for the user's current city and moves a view through loading,
 * error, empty and tab states. requestCategories fills one reused request object and starts it
 * with start, success and fail callbacks. The static handlers check that the view is still
 * attached before touching it, so a response arriving after detachView is dropped. A successful
 * non-empty result is kept in rankList, which getRankList returns later.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.video.IFilmRankDetailCategoryView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.video.request.FilmRankDetailCategoryRequest;

public class FilmRankDetailCategoryPresenter extends LceeListPresenter<IFilmRankDetailCategoryView> {
    // Hotpatch hook; when set, calls are dispatched to the patch instead of the code below.
    private static transient ISurgeon $surgeonFlag;
    /**
     * Last non-empty result. It is null until a request succeeds with rank types, and an empty or
     * failed result does not clear it.
     */
    private FilmRankListVo rankList;
    private RegionExtService regionService = new RegionExtServiceImpl();
    /**
     * One request object is reused for every call, so fields set by an earlier call persist into
     * the next one.
     */
    private FilmRankDetailCategoryRequest rankRequest = new FilmRankDetailCategoryRequest();

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // Cancels region-service work keyed by this presenter's hashCode().
        regionService.cancel(hashCode());
    }

    public FilmRankListVo getRankList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (FilmRankListVo) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return rankList;
    }

    public void requestCategories(String rankType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, rankType});
            return;
        }
        // The city code is read again on every call, so a region change is picked up by the next
        // request.
        this.rankRequest.cityCode = regionService.getUserRegion().cityCode;
        // A null or empty rankType keeps whatever rankType the reused request already holds.
        if (!TextUtils.isEmpty(rankType)) {
            this.rankRequest.rankType = rankType;
        }
        FilmRankDetailCategoryRequest request = this.rankRequest;
        // Always asks for page "1" with 10 items; the request fields take strings.
        request.pageIndex = "1";
        request.pageCount = "10";
        // Each callback goes to a static handler below and passes this presenter to it explicitly.
        DoloresRequestBuilder.of(request).withViewModel(viewModel).build()
                .doOnStart(doloresRequest -> showLoading(this, doloresRequest))
                .doOnSuccess(filmRankListVo -> handleRankList(this, filmRankListVo))
                .doOnFail(apiResult2 -> handleError(this, apiResult2));
    }

    public static void showLoading(FilmRankDetailCategoryPresenter filmRankDetailCategoryPresenter, DoloresRequest doloresRequest) {
        if (filmRankDetailCategoryPresenter.isViewAttached() && filmRankDetailCategoryPresenter.getView() != null) {
            filmRankDetailCategoryPresenter.getView().showLoadingView(true);
        }
    }

    public static void handleError(FilmRankDetailCategoryPresenter filmRankDetailCategoryPresenter, DoloresResponse apiResult2) {
        if (!filmRankDetailCategoryPresenter.isViewAttached() || filmRankDetailCategoryPresenter.getView() == null) {
            return;
        }
        int code = apiResult2.getStatus();
        String message = apiResult2.getMessage();
        // The status code fills two argument positions, and a null or empty message becomes "".
        filmRankDetailCategoryPresenter.getView().showError(false, code, code, TextUtils.isEmpty(message) ? "" : message);
    }

    public static void handleRankList(FilmRankDetailCategoryPresenter filmRankDetailCategoryPresenter, FilmRankListVo filmRankListVo) {
        // A null result makes no change to the view.
        if (!filmRankDetailCategoryPresenter.isViewAttached() || filmRankDetailCategoryPresenter.getView() == null || filmRankListVo == null) {
            return;
        }
        // An empty rankTypes list shows the empty view and keeps the previous rankList.
        if (CollectionUtils6.isEmpty(filmRankListVo.rankTypes)) {
            filmRankDetailCategoryPresenter.getView().showEmpty();
            return;
        }
        filmRankDetailCategoryPresenter.rankList = filmRankListVo;
        filmRankDetailCategoryPresenter.getView().showTabs(filmRankListVo);
    }
}
