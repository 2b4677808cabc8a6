/*
 * Request use case for the Top 100 rank list that keeps its paging state on the
 * Top100RankListPresenter through static accessors: the current show type, the full, pending and
 * requested show ids, and a loading flag. realRequestData chooses which ids to query for a type.
 * showContent clears the loading flag and showError sets it, and doLoadMore and doRefresh check
 * that flag before starting. Results and errors go to the presenter's ITop100RankList view
 * together with the last type.
 */
package com.taobao.movie.android.app.presenter.video;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.ITop100RankList;
import com.taobao.movie.android.integration.videos.model.Top100RankListResponseVo;

import unnamed.CollectionUtils6;

public class Top100RankListUseCase extends LceeRequestTypeSimpleMtopUseCase<Top100RankListResponseVo> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Owning presenter. It supplies the services, the view and the shared paging state, and its
     * useCase is passed as the result listener.
     */
    final Top100RankListPresenter presenter;
    String type;

    Top100RankListUseCase(Top100RankListPresenter top100RankListPresenter, Context context) {
        super(context);
        this.presenter = top100RankListPresenter;
    }

    @Override
    public void onPreExecute() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            super.onPreExecute();
            if (this.presenter.isViewAttached()) {
                ((ITop100RankList) this.presenter.getView()).showLoadingView(false);
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

    @Override
    public void realRequestData(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "6")) {
            this.type = str;
            // str must not be null. Type "2" with no older shows, and type "0" with no newer
            // shows, are answered at once with an error (codes 0 and 2 respectively) and send no
            // query. Any other type goes to the network.
            if (this.type.equals("2") && !this.presenter.hasOlderShows()) {
                ((ITop100RankList) this.presenter.getView()).showError(str, Integer.parseInt("0"), Integer.parseInt("0"), "");
            } else if (!this.type.equals("0") || this.presenter.hasNewerShows()) {
                // same type again: reuse the pending ids when the last request did not complete
                if (Top100RankListPresenter.getShowType(this.presenter).equals(str) && !CollectionUtils6.isEmpty(Top100RankListPresenter.getPendingShowIds(this.presenter)) && Top100RankListPresenter.isLoading(this.presenter)) {
                    this.presenter.oscarExtService.queryTop100RankList(hashCode(), Top100RankListPresenter.getPendingShowIds(this.presenter), this.presenter.regionExtService.getUserRegion().cityCode, this.presenter.useCase);
                } else {
                    // Otherwise the presenter pages out a fresh id set for this type. Either way
                    // the type is recorded afterwards, so the next call can compare against it.
                    this.presenter.oscarExtService.queryTop100RankList(hashCode(), Top100RankListPresenter.pageShowIds(this.presenter, str), this.presenter.regionExtService.getUserRegion().cityCode, this.presenter.useCase);
                }
                Top100RankListPresenter.setShowType(this.presenter, str);
            } else {
                ((ITop100RankList) this.presenter.getView()).showError(str, Integer.parseInt("2"), Integer.parseInt("2"), "");
            }
        } else {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, str});
        }
    }

    @Override
    protected void showError(boolean z, int i, int i2, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            if (this.presenter.isViewAttached()) {
                // A failure seen while attached leaves the loading flag set. This blocks
                // doLoadMore, makes doRefresh return false while ids remain to request, and makes
                // the next request of the same type resend the pending ids.
                Top100RankListPresenter.setLoading(this.presenter, true);
                ((ITop100RankList) this.presenter.getView()).showError(this.type, i, i2, str);
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), str});
    }

    @Override
    protected boolean hasMore(boolean z, Top100RankListResponseVo top100RankListResponseVo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            // Example: a null response, an empty video list or an empty set of known show ids all
            // report more pages. Otherwise the answer is whether older shows remain.
            if (top100RankListResponseVo == null || CollectionUtils6.isEmpty(top100RankListResponseVo.returnValue.mtopTinyVideoList) || CollectionUtils6.isEmpty(Top100RankListPresenter.getAllShowIds(this.presenter))) {
                return true;
            }
            return this.presenter.hasOlderShows();
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), top100RankListResponseVo})).booleanValue();
    }

    @Override
    protected void showContent(boolean z, Top100RankListResponseVo top100RankListResponseVo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            super.showContent(z, top100RankListResponseVo);
            if (this.presenter.isViewAttached()) {
                // Clearing the flag lets the next load-more or refresh start. The video list goes
                // to the view with the stored type.
                Top100RankListPresenter.setLoading(this.presenter, false);
                ((ITop100RankList) this.presenter.getView()).showVideoList(top100RankListResponseVo.returnValue.mtopTinyVideoList, this.type);
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z), top100RankListResponseVo});
    }

    @Override
    protected void showEmpty(Boolean bool, Top100RankListResponseVo top100RankListResponseVo) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Apart from the dispatch, an empty response is ignored, so the view is not told about it.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, bool, top100RankListResponseVo});
        }
    }

    @Override
    public boolean doLoadMore() {
        // Short-circuits: while the loading flag is set, the base doLoadMore is not called at all.
        return !Top100RankListPresenter.isLoading(this.presenter) && super.doLoadMore();
    }

    protected boolean doPreLoadMore() {
        // Reports true exactly when there are no show ids left to request.
        if (CollectionUtils6.isEmpty(Top100RankListPresenter.getRequestShowIds(this.presenter))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean doRefresh() {
        // With no ids to request it returns true without refreshing, and while loading it returns
        // false. Only otherwise does the base refresh run.
        if (CollectionUtils6.isEmpty(Top100RankListPresenter.getRequestShowIds(this.presenter))) {
            return true;
        } else if (Top100RankListPresenter.isLoading(this.presenter)) {
            return false;
        } else {
            return super.doRefresh();
        }
    }
}
