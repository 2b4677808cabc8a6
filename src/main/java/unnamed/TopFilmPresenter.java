/*
 * Loads the hot film list for the current city and pushes it to the attached IGetTopFilmView. A
 * static topFilms list, shared by every instance, caches the last list delivered while a view was
 * attached, and on a failed request refreshTopFilmView shows that cached list instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmListForHotRequest;
import com.taobao.movie.android.app.vinterface.community.IGetTopFilmView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

public class TopFilmPresenter extends LceeListPresenter<IGetTopFilmView> {
    private static transient ISurgeon $surgeonFlag;
    private static List<ShowMo> topFilms;
    private FilmListForHotRequest request = new FilmListForHotRequest();

    public static void updateTopFilms(TopFilmPresenter presenter, List topFilms2) {
        // With no attached view the result is dropped and the cache keeps its previous list.
        if (!presenter.isViewAttached() || presenter.getView() == null) {
            return;
        }
        presenter.getView().setTopFilmMo(topFilms2);
        topFilms = topFilms2;
    }

    public static void refreshTopFilmView(TopFilmPresenter topFilmPresenter, ApiResult2 apiResult2) {
        // Nothing is shown when the view is detached or the cache is null or empty.
        if (topFilmPresenter.isViewAttached() && !CollectionUtils6.isEmpty(topFilms)) {
            topFilmPresenter.getView().setTopFilmMo(topFilms);
        }
    }

    public void loadTopFilms(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, z});
            return;
        }
        this.request.citycode = RegionInfoProxy.INSTANCE.getCityCode();
        // The request object is reused, so with z true the paging fields keep whatever an earlier
        // call set, such as page size "5" and page index "1" after a call with false.
        if (!z) {
            FilmListForHotRequest filmListForHotRequest = this.request;
            filmListForHotRequest.pagesize = "5";
            filmListForHotRequest.pageIndex = "1";
        }
        DoloresRequestBuilder.ofBaseRequest(this.request).withViewModel(viewModel).executeAsync().doOnSuccess(data -> updateTopFilms(this, (List) data)).doOnFail(response -> refreshTopFilmView(this, null));
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, z});
        } else {
            super.detachView(z);
        }
    }
}
