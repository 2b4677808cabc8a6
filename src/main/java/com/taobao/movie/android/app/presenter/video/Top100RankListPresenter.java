/*
 * Pages through a fixed, ordered list of show ids taken from the model. allShowIds holds the full
 * ranking, requestShowIds the window already shown, and pendingShowIds the slice added by the
 * latest paging step. attachView creates the services and the use case, and refresh, loadMore and
 * requestData hand work to that use case. The static accessors let code holding a presenter read
 * and change this private state. attachView must run before refresh, loadMore, requestData,
 * reportSpeedWatch or setHasMore, because they use fields that only attachView sets.
 */
package com.taobao.movie.android.app.presenter.video;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.model.video.Top100RankListModel;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.ITop100RankList;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ListUtil;
import unnamed.ShawshankOscarExtService;

public class Top100RankListPresenter extends LceeDefaultPresenter {

    protected RegionExtService regionExtService;
    protected OscarExtService oscarExtService;
    protected LceeRequestTypeSimpleMtopUseCase useCase;

    private List<String> requestShowIds = new ArrayList<>();//当前页面展示的ID
    private List<String> allShowIds = new ArrayList<>();//全部展示的ID
    private List<String> pendingShowIds = new ArrayList<>();//刷新展示的ID
    private boolean loading = false;
    private String showType = "100001";
    private Top100RankListModel model;

    /**
     * A null model is replaced by an empty one so the copies below cannot fail. The ids are copied
     * into the presenter's own lists, so paging changes those while model.requestShowIdList stays
     * the first window that pageShowIds falls back to.
     */
    public Top100RankListPresenter(Top100RankListModel model) {
        if (null == model) {
            model = new Top100RankListModel(new ArrayList<>(), new ArrayList<>(), "");
        }
        this.model = model;
        requestShowIds.addAll(this.model.requestShowIdList);
        allShowIds.addAll(this.model.allShowIdList);
    }

    @Override
    public void attachView(MvpView view) {
        // Throws ClassCastException unless the view implements ITop100RankList.
        ILceeView lceeView = (ITop100RankList) view;
        super.attachView(lceeView);
        oscarExtService = new ShawshankOscarExtService();
        regionExtService = new RegionExtServiceImpl();
        // A new use case is built on every attach and bound to the view's current activity.
        useCase = new Top100RankListUseCase(this, lceeView.getActivity());
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Nothing here refills these lists from the model, so after a detach hasNewerShows and
        // hasOlderShows return false and pageShowIds returns an empty list.
        allShowIds.clear();
        requestShowIds.clear();
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    public boolean refresh() {
        return useCase.doRefresh();
    }

    public boolean loadMore() {
        return useCase.doLoadMore();
    }

    /**
     * True when the shown window does not begin at the top of the full ranking. With all [a,b,c,d]
     * and shown [c,d], c differs from a, so this returns true.
     */
    public boolean hasNewerShows() {
        if (CollectionUtils.isEmpty(requestShowIds) || CollectionUtils.isEmpty(allShowIds)) {
            return false;
        }
        if (CollectionUtils.isEmpty(requestShowIds) || CollectionUtils.isEmpty(allShowIds)) {
            return false;
        }
        return !requestShowIds.get(0).equals(allShowIds.get(0));
    }

    /**
     * Compares the shown id at index 1 with the last id of the full ranking. With shown [a,b] and
     * all [a,b,c], b differs from c, so this returns true.
     */
    public boolean hasOlderShows() {
        if (CollectionUtils.isEmpty(requestShowIds) || CollectionUtils.isEmpty(allShowIds)) {
            return false;
        }
        if (CollectionUtils.isEmpty(requestShowIds) || CollectionUtils.isEmpty(allShowIds)) {
            return false;
        }
        return !((String) ListUtil.get(requestShowIds, 1)).equals(allShowIds.get(allShowIds.size() - 1));
    }

    /**
     * showTime must not be null, since equals is called on it. When "0" has nothing newer or "2"
     * has nothing older, the view gets showError with the flag as both codes and an empty message,
     * and no request is made.
     */
    public void requestData(String showTime) {
        if (showTime.equals("0") && !hasNewerShows()) {
            if (isViewAttached()) {
                ((ITop100RankList) getView()).showError(showTime, Integer.parseInt("0"), Integer.parseInt("0"), "");
            }

            return;
        }
        if (showTime.equals("2") && !hasOlderShows()) {
            if (isViewAttached()) {
                ((ITop100RankList) getView()).showError(showTime, Integer.parseInt("2"), Integer.parseInt("2"), "");
            }
            return;
        }
        useCase.realRequestData(showTime);
    }

    /**
     * The list getters below return the live fields, so callers change the presenter's own lists.
     */
    static String getShowType(Top100RankListPresenter top100RankListPresenter) {
        return top100RankListPresenter.showType;
    }

    static void setShowType(Top100RankListPresenter top100RankListPresenter, String showType) {
        top100RankListPresenter.showType = showType;
    }

    static boolean isLoading(Top100RankListPresenter top100RankListPresenter) {
        return top100RankListPresenter.loading;
    }

    static void setLoading(Top100RankListPresenter top100RankListPresenter, boolean loading) {
        top100RankListPresenter.loading = loading;
    }

    static List<String> getPendingShowIds(Top100RankListPresenter top100RankListPresenter) {
        return top100RankListPresenter.pendingShowIds;
    }

    static List<String> getAllShowIds(Top100RankListPresenter top100RankListPresenter) {
        return top100RankListPresenter.allShowIds;
    }

    static List<String> getRequestShowIds(Top100RankListPresenter top100RankListPresenter) {
        return top100RankListPresenter.requestShowIds;
    }

    // "2" takes the next page of ids after the shown ones, "0" the page before them; anything else starts over from the model's ids
    static List pageShowIds(Top100RankListPresenter top100RankListPresenter, String flag) {
        top100RankListPresenter.pendingShowIds.clear();
        if (CollectionUtils.isEmpty(top100RankListPresenter.requestShowIds) || CollectionUtils.isEmpty(top100RankListPresenter.allShowIds)) {
            return top100RankListPresenter.pendingShowIds;
        }
        if ("2".equals(flag)) {
            // The page starts just after the last shown id. With 25 ids and the last shown one at
            // index 9, start is 10 and end is 20, so subList(10, 20) takes ids 10 to 19.
            int subStartPosition = (top100RankListPresenter.allShowIds.indexOf(top100RankListPresenter.requestShowIds.get(top100RankListPresenter.requestShowIds.size() - 1))) + 1;
            if (subStartPosition >= top100RankListPresenter.allShowIds.size()) {
                subStartPosition = top100RankListPresenter.allShowIds.size() - 1;
            }
            int subEndPosition = subStartPosition + 10;
            // End is clamped to the last index. With the last shown id at index 19, end 30 becomes
            // 24, and because subList excludes its end, ids 20 to 23 are taken.
            if (subEndPosition >= top100RankListPresenter.allShowIds.size()) {
                subEndPosition = top100RankListPresenter.allShowIds.size() - 1;
            }
            // When both bounds clamp to the same index, subList would be empty, so that single id
            // is added instead. For example, with the last shown id at index 24 of 25, both bounds
            // become 24.
            if (subStartPosition == subEndPosition) {
                top100RankListPresenter.pendingShowIds.add(top100RankListPresenter.allShowIds.get(subStartPosition));
            } else {
                top100RankListPresenter.pendingShowIds.addAll(top100RankListPresenter.allShowIds.subList(subStartPosition, subEndPosition));
            }
            top100RankListPresenter.requestShowIds.addAll(top100RankListPresenter.pendingShowIds);
        } else if ("0".equals(flag)) {
            // The first shown id is the exclusive end, and the page reaches back at most 10 ids.
            // If it sits at index 15, subList(5, 15) takes ids 5 to 14.
            int subEndPosition = top100RankListPresenter.allShowIds.indexOf(top100RankListPresenter.requestShowIds.get(0));
            int subStartPosition = subEndPosition - 10;
            if (subStartPosition < 0) {
                subStartPosition = 0;
            }
            top100RankListPresenter.pendingShowIds.addAll(top100RankListPresenter.allShowIds.subList(subStartPosition, subEndPosition));
            int i = 0;
            for (String showId : top100RankListPresenter.pendingShowIds) {
                // Inserting at a rising index puts the older ids in front while keeping their
                // order.
                top100RankListPresenter.requestShowIds.add(i, showId);
                i++;
            }
        } else {
            // requestShowIds is left unchanged; only the pending slice is reset to the model's
            // first window.
            top100RankListPresenter.pendingShowIds.addAll(top100RankListPresenter.model.requestShowIdList);
        }
        return top100RankListPresenter.pendingShowIds;
    }

    public void reportSpeedWatch(List<String> showIds) {
        if (CollectionUtils.isEmpty(showIds)) {
            return;
        }
        // The request is tagged with this presenter's hashCode, and the empty listener ignores the
        // result.
        oscarExtService.reportSpeedWatchShowIds(this.hashCode(), showIds, new MtopResultSimpleListener() {
        });
    }

    public void setHasMore(boolean b){
        // Writes the use case's flag directly, overriding what its own paging decided.
        useCase.hasMore = b;
    }

}
