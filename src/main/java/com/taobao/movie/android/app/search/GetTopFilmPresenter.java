/*
 * Loads a short top-film list through an asynchronous Dolores request and shows it on the attached
 * IGetTopFilmView. loadTopFilms sends the request and hands this presenter to both result
 * callbacks. updateTopFilms shows a new list and records it in topFilmList, and restoreTopFilms
 * shows the recorded list again. Because topFilmList is static, every presenter instance reads and
 * writes the same list.
 */
package com.taobao.movie.android.app.search;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmListForHotRequest;
import com.taobao.movie.android.app.vinterface.community.IGetTopFilmView;
import com.taobao.movie.android.commonui.component.lcee.LceeBasePresenter;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

import unnamed.CheckCommentFailCallback;
import unnamed.CheckCommentSuccessCallback;

public class GetTopFilmPresenter extends LceeBasePresenter<IGetTopFilmView> {
    private static transient ISurgeon $surgeonFlag;

    private FilmListForHotRequest filmListRequest = new FilmListForHotRequest();

    // last successfully loaded list, shown again when a later request fails
    private static List<ShowMo> topFilmList;

    public void loadTopFilms(boolean isLoadMore) {
        // When InstrumentAPI reports that the flag supports key "1", the call and its arguments go
        // to surgeon$dispatch and the local body is skipped; detachView follows the same pattern
        // with key "2".
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, isLoadMore});
            return;
        }
        // The city code is read again on every call, so a region change takes effect on the next
        // load.
        filmListRequest.citycode = RegionInfoProxy.INSTANCE.getCityCode();

        // A fresh load resets paging to page "1" with 5 items; a load-more keeps whatever paging
        // fields the request already holds, since nothing here advances them.
        if (!isLoadMore) {
            filmListRequest.pagesize = "5";
            filmListRequest.pageIndex ="1";
        }

        Dolores.ofBaseRequest(filmListRequest)//
                .withViewModel(viewModel)
                .executeAsync()//
                .doOnSuccess(new CheckCommentSuccessCallback(this))
                .doOnFail(new CheckCommentFailCallback(this));
    }

    public static void updateTopFilms(GetTopFilmPresenter that, List<ShowMo> cards) {
        // The view is updated and the list recorded only while a view is attached and non-null;
        // otherwise the cards are dropped and the previously recorded list stays.
        if (that.isViewAttached() && that.getView() != null) {
            that.getView().setTopFilmMo(cards);
            that.topFilmList = cards;
        }
    }

    public static void restoreTopFilms(GetTopFilmPresenter that, DoloresResponse response) {
        // The response is not read; the recorded list is shown only when it is non-empty, so a
        // failure before any success leaves the view unchanged.
        if (that.isViewAttached()&&!DataUtil.isEmpty(that.topFilmList)){
            that.getView().setTopFilmMo(that.topFilmList);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
    }

}
