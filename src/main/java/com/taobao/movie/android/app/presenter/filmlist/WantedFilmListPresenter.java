/*
 * Loads and pages a user's wanted-film list, plus a "you may like" banner, for an
 * IWantedFilmListView. refresh() lazily builds a paged use case that asks for 10 shows per
 * request, using the last loaded show's id as the cursor, and appends each page to filmListInfo,
 * whose totals decide hasMore. filterUnseen drops shows whose ids were already delivered, tracking
 * them in loadedIds, and a started refresh clears both. Deletes go through the Oscar service and
 * report back to the view, and removeFilm trims the local list. Every request is tagged with this
 * presenter's hashCode, so detachView can cancel them.
 */
package com.taobao.movie.android.app.presenter.filmlist;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.filmlist.IWantedFilmListView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.ShawshankEncryptor;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemAccessor;

public class WantedFilmListPresenter extends LceeDefaultPresenter<IWantedFilmListView> {
    public String userId;
    public String mixUserId;
    /**
     * When false, pageIndex is restored from and saved to MovieCacheSet under a per-login key;
     * when true, it starts at 1 and is never stored.
     */
    private boolean formPersonal;
    protected LceeSimpleMtopUseCase advertiseUseCase;
    private OscarExtService oscarService;
    private RegionExtService regionService;
    private LoginExtService loginService;
    //FilmListInfo.filmList不可能为null
    public FilmListInfo filmListInfo;
    /**
     * Created on the first refresh(); until then hasMore and loadMore return false and setHasData
     * does nothing.
     */
    private LceeLastIdPagedDefaultMtopUseCase<FilmListInfo> wantedFilmListUseCase;
    public int pageIndex;
    //存储已加载数据的showid，加速查询显示id是否已经加载
    private String loadedIds;

    @Override
    public void attachView(IWantedFilmListView view) {
        // The services are rebuilt on every attach, but the banner use case is created only once
        // and keeps using the oscarService and regionService fields, so it picks up the newest
        // instances.
        super.attachView(view);
        oscarService = new OscarExtServiceImpl();
        regionService = new RegionExtServiceImpl();
        loginService = new LoginExtServiceImpl();
        if(advertiseUseCase == null){
            advertiseUseCase = new LceeSimpleMtopUseCase<QueryAdvertiseInfo>(view.getActivity()) {
                @Override
                protected void realRequestData() {
                    String code =  CommonConstants.AdvertiseCode.YOU_MAY_LIKE.getValue();
                    oscarService.queryBannerbyType(WantedFilmListPresenter.this.hashCode(),"",regionService.getUserRegion().cityCode,"","",
                            code,1,this);
                }
                @Override
                protected void showContent(boolean isFrommCache, QueryAdvertiseInfo data) {
                    if(!isViewAttached()){
                        return;
                    }
                    isLoading = false;
                    // Only the first banner of the normal type is shown; an empty result leaves
                    // the view untouched.
                    List<BannerMo> bannerMoList = OscarBizUtil.getBannerList(data.returnValue,CommonConstants.AdvertiseType.NORMAL.code,CommonConstants.AdvertiseCode.YOU_MAY_LIKE);
                    if(!DataUtil.isEmpty(bannerMoList)){
                        getView().showYouMayLikeBanner(bannerMoList.get(0));
                    }
                }
            };
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels every request tagged with this presenter's hashCode, including the list, banner
        // and delete calls.
        oscarService.cancel(WantedFilmListPresenter.this.hashCode());
        regionService.cancel(WantedFilmListPresenter.this.hashCode());
        loginService.cancel(WantedFilmListPresenter.this.hashCode());
    }

    /**
     * Needs an attached view for its Activity; the key is the encrypted login id followed by
     * "wantedfilmlist", so each account keeps its own page index.
     */
    private String buildCacheKey() {
        String loginId = LoginHelper.getInstance().userId;
        return ShawshankEncryptor.ShawshankDefaultEncryptor.encrypt(getView().getActivity(), loginId + "wantedfilmlist");
    }

    @Override
    public boolean hasMore() {
        if (wantedFilmListUseCase != null) {
            return    wantedFilmListUseCase.isHasMore();
        } else {
            return false;
        }
    }

    @Override
    public void initParam(Bundle param) {
        // A null bundle leaves userId, mixUserId, formPersonal and pageIndex unchanged.
        if (param != null) {
            userId = param.getString("userId");
            mixUserId = param.getString("mixUserId");
            formPersonal = param.getBoolean("formpersonal");
            if (!formPersonal) {
                // The stored index falls back to 1 when nothing has been saved for this login.
                pageIndex = MovieCacheSet.getInstance().getInt(buildCacheKey(), 1);
            }else{
                pageIndex = 1;
            }
        }
    }

    public void deleteWanted(ShowMo upcoming) {
        if (upcoming == null) {
            return;
        }
        ShowComment userComment = upcoming.userComment;
        // The user's comment id is sent along when the show has one, otherwise null.
        oscarService.deleteWantedFilm(hashCode(), upcoming.id, userComment != null ?
                userComment.id : null, new DeleteWantedFilmMtopListener(upcoming.id));
    }

    public boolean loadMore() {
        if (wantedFilmListUseCase == null) {
            return false;
        } else {
            return wantedFilmListUseCase.doLoadMore();
        }
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
    }

    public boolean refresh() {
        if (wantedFilmListUseCase == null) {
            (wantedFilmListUseCase = new LceeLastIdPagedDefaultMtopUseCase<FilmListInfo>(getView().getActivity()) {
                @Override
                protected void realRequestData(String lastId) {
                    // An empty cursor means the first page and is sent as "0"; for later pages the
                    // cursor is recomputed from the last show accumulated in filmListInfo.
                    if (TextUtils.isEmpty(lastId)) {
                        lastId = "0";
                    } else if (filmListInfo != null && !DataUtil.isEmpty(filmListInfo.filmList)){
                        lastId = getLastId(false,filmListInfo);
                    }
                    oscarService.queryWantedFilmListNew(WantedFilmListPresenter.this.hashCode(), MovieFieldFilterConstants.
                                    getFields(MovieFieldFilterConstants.FIELDS_WANTSHOWS)
                            , userId, mixUserId, 10, lastId, pageIndex, regionService.getUserRegion().cityCode,
                            getView().isFilterSoldChecked(),
                            true,
                            this);
                }

                @Override
                protected boolean isDataEmpty(FilmListInfo data) {
                    return data == null || DataUtil.isEmpty(data.filmList);
                }

                @Override
                protected String getLastId(boolean isFromCache, FilmListInfo preItem) {
                    if(preItem == null || DataUtil.isEmpty(preItem.filmList)){
                        return "0";
                    }else{
                        return ((ShowMo) ListItemAccessor.getFromEnd(preItem.filmList, 1)).id;
                    }
                }

                @Override
                protected boolean hasMore(boolean isFromCache, FilmListInfo item) {
                    // Uses the accumulated list, not the page just received: with filterSold == 1
                    // it compares against soldCount, otherwise against count. For example, count
                    // 25 with 20 shows loaded gives true; with 25 loaded it gives false.
                    if (filmListInfo == null || DataUtil.isEmpty(filmListInfo.filmList)) {
                        return false;
                    } else {
                        return filmListInfo.filmList.size() >= (filmListInfo.filterSold == 1 ? filmListInfo.soldCount : filmListInfo.count) ? false : true;
                    }
                }

                @Override
                protected void showContent(boolean isFromCache, FilmListInfo data) {
                    // A first page, or a missing accumulator, starts a fresh FilmListInfo holding
                    // that response's totals; later pages only append their shows.
                    if (TextUtils.isEmpty(lastId) || filmListInfo == null) {
                        filmListInfo = new FilmListInfo();
                        filmListInfo.count = data.count;
                        filmListInfo.soldCount = data.soldCount;
                        filmListInfo.filterSold = data.filterSold;
                        filmListInfo.filmList = new ArrayList<>(10);
                    }
                    filmListInfo.filmList.addAll(data.filmList);
                    super.showContent(isFromCache, data);
                }
            }).setNotUseCache(true);
        }
        // filmListInfo and loadedIds are reset only when doRefresh reports a refresh was started,
        // so a refused refresh keeps the current list.
        boolean result = wantedFilmListUseCase.doRefresh();
        if (result) {
            loadedIds = null;
            filmListInfo = null;
        }
        return result;
    }

    /**
     * refresh() must have run first, because the use case is created there.
     */
    public boolean isLoading(){
        return wantedFilmListUseCase.isLoading();
    }

    public class DeleteWantedFilmMtopListener implements MtopResultListener<Boolean> {
        private final String showId;

        public DeleteWantedFilmMtopListener(String showId) {
            this.showId = showId;
        }

        @Override
        public void onPreExecute() {
            // Shows a progress dialog before the delete request, and onFail or onSuccess dismisses
            // it while the view is still attached.
            getView().showProgressDialog("");
        }

        @Override
        public void onFail(int requestType, int errCode, String errMsg) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().deleteWantedFilmFail();
            }
        }

        @Override
        public void onSuccess(Boolean data) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                // Only a non-null true counts as deleted; null or false is reported as a failure.
                if (data != null && data) {
                    getView().deleteWantedFilmSuccess(showId, true);
                } else {
                    getView().deleteWantedFilmFail();
                }
            }
        }

        @Override
        public void hitCache(boolean isCache, Boolean data) {

        }
    }
    /**
     * Returns null for an empty page. Otherwise it keeps shows whose id is not found in loadedIds
     * (the whole page while loadedIds is empty) and appends each kept id followed by ";".
     */
    public List<ShowMo> filterUnseen(FilmListInfo data){
        if(DataUtil.isEmpty(data.filmList)){
            return null;
        }
        // data must not be null. Ids are stored as "id;" tokens. For example, with loadedIds
        // "a;b;" and a page [b, c], ";a;b;" contains ";b;" so b is dropped, c is kept, and
        // loadedIds becomes "a;b;c;". The leading ";" makes the first stored id match only as a
        // whole token.
        if (TextUtils.isEmpty(loadedIds)) {
            loadedIds = "";
        }
        List<ShowMo> actualList = new ArrayList<>();
        int size = data.filmList.size();
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<size;i++){
            ShowMo bean = data.filmList.get(i);
            if(!(";" + loadedIds).contains(";" + bean.id + ";")){
                sb.append(bean.id).append(";");
                actualList.add(bean);
            }
        }
        // loadedIds is extended only after the loop, so an id that appears twice in one page is
        // kept both times.
        loadedIds = loadedIds == null ? sb.toString() : loadedIds + sb.toString();
        return actualList;
    }

    public void removeFilm(String id) {
        if (filmListInfo == null || DataUtil.isEmpty(filmListInfo.filmList) ||
                TextUtils.isEmpty(id)) {
            return;
        }
        int size = filmListInfo.filmList.size();
        for (int i= 0; i < size; i++) {
            // Only the first matching show is removed; returning right after the removal avoids
            // reading the shifted indexes. count never drops below 0, and soldCount is left
            // unchanged.
            if (id.equals(filmListInfo.filmList.get(i).id)) {
                filmListInfo.filmList.remove(i);
                if(filmListInfo.count > 0){
                    filmListInfo.count--;
                }
                return;
            }
        }
    }

    /**
     * Requires attachView to have run, because that is where advertiseUseCase is created.
     */
    public void refreshAdvertise(){
        advertiseUseCase.doRefresh();
    }

    public void setHasData(boolean hasData){
        if(wantedFilmListUseCase != null){
            wantedFilmListUseCase.setHasData(hasData);
        }
    }

    public void setPageIndex(int index){
        this.pageIndex = index;
        // Saving needs an attached view, because buildCacheKey reads its Activity.
        if(!formPersonal) {
            MovieCacheSet.getInstance().putInt(buildCacheKey(), index);
        }
    }
}
