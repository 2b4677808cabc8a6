/*
 * Loads and manages a user's list of wanted performances, fetched in pages of 100 through a paged
 * use case. attachView creates the remote services and initParam reads the user ids and starting
 * page index, both before refreshList runs. refreshList builds the use case once, and that use
 * case calls realRequestData to query the list and then passes each page to showContent.
 * showContent appends each page into performanceModule, which a successful refresh clears.
 * Deletions run through a repository listener that reports to the view, removePerformance drops
 * the item from the local copy, and detachView cancels requests tagged with this presenter's
 * hashCode.
 */
package com.taobao.movie.android.app.presenter.filmlist;

import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.repository.wantsee.FilmWantRepository;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeStartPagedAndLastIdSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.filmlist.IWantedPerformanceListView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.PerformanceMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.ShawshankEncryptor;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.LocationSdk;
import unnamed.ListUtils4;
import unnamed.ShawshankOscarExtService;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

/**
 * 会员想看影片presenter
 */
public class WantedPerformanceListPresenter extends LceeDefaultPresenter {
   /**
    * Created lazily by the first refreshList; loadMoreData and isDataLoading expect it to exist,
    * so they must only be called after that.
    */
   private LceeStartPagedAndLastIdSimpleMtopUseCase<PerformanceModuleVO> listUseCase;
   /**
    * Every loaded page of the current refresh, appended in order; null until the first non-null
    * page arrives after a refresh.
    */
   public PerformanceModuleVO performanceModule;
   public String mixUserId;
   public String userId;
   private boolean fromPersonal;
   /**
    * Sent with every list query; for non-personal entry it is restored from and saved to a cache
    * keyed by the signed-in user.
    */
   public int pageIndex;
   private RegionExtService regionService;
   private OscarExtService oscarService;
   private LoginExtService loginService;

   /**
    * Does nothing before the first refreshList, because the use case does not exist yet.
    */
   public void setHasData2(boolean hasData2) {
      if (listUseCase != null) {
         listUseCase.setHasData(hasData2);
      }
   }

   @Override
   public boolean hasMore() {
      return listUseCase != null && listUseCase.isHasMore();
   }

   public void savePageIndex(int page) {
      this.pageIndex = page;
      // Personal entry always starts at page 1, so its page is never written to the shared cache.
      if (!fromPersonal) {
         MovieCacheSet.getDefault().putInt(getCacheKey(), page);
      }
   }

   @Override
   public void attachView(MvpView view) {
      super.attachView(view);
      // Services are recreated on every attach; detachView cancels their requests using the same
      // hashCode tag.
      oscarService = new ShawshankOscarExtService();
      regionService = new RegionExtServiceImpl();
      loginService = new LoginExtServiceImpl();
   }

   @Override
   public void initParam(Bundle param) {
      if (param != null) {
         userId = param.getString("userId");
         mixUserId = param.getString("mixUserId");
         fromPersonal = param.getBoolean("formpersonal");
         // For example, with a cached value of 3 the list starts at page 3, and with no cached
         // value it starts at page 1. When param is null, no field is set and pageIndex keeps its
         // default of 0.
         if (!fromPersonal)
            pageIndex = MovieCacheSet.getDefault().getInt(getCacheKey(), 1);
         else {
            pageIndex = 1;
         }
      }
   }

   @Override
   public void onViewContentInited() {
      super.onViewContentInited();
   }

   /**
    * The key is the signed-in user's id plus "wantedperformancelist", passed through the encryptor
    * with the view's activity, so a view must be attached.
    */
   private String getCacheKey() {
      String userId = LoginHelper.getLoginInfo().userId;
      return ShawshankEncryptor.ShawshankDefaultEncryptor.encryptWithSecurityGuard(
              ((IWantedPerformanceListView) getView()).getActivity(),
              userId + "wantedperformancelist");
   }

   @Override
   public void detachView(boolean retainInstance) {
      super.detachView(retainInstance);
      // The same hashCode was passed as the tag to queryWantedPerformanceList, so this cancel
      // drops its pending requests.
      oscarService.cancel(hashCode());
      regionService.cancel(hashCode());
      loginService.cancel(hashCode());
   }

   public boolean loadMoreData() {
      return listUseCase.doLoadMore();
   }

   public boolean refreshList() {
      // For the signed-in user's own list with no mixUserId yet, the profile is fetched first and
      // this returns false without loading. UserProfileListener then stores the profile's
      // mixUserId, or the login token when that is empty, and calls refreshList again.
      if (TextUtils.isEmpty(mixUserId) && TextUtils.equals(userId, LoginHelper.getLoginInfo().userId)) {
         UserProfileManager.getInstance().refreshUserProfile(new UserProfileListener(), true, false);
         return false;
      }
      // The anonymous use case is built once and reused; later calls only trigger a refresh on it.
      if (listUseCase == null) {
         listUseCase = new LceeStartPagedAndLastIdSimpleMtopUseCase<PerformanceModuleVO>(((IWantedPerformanceListView) getView()).getActivity()) {
            @Override
            protected void showException(int errType, int errCode, String msg) {
               if (WantedPerformanceListPresenter.this.isViewAttached()) {
                  ((IWantedPerformanceListView) WantedPerformanceListPresenter.this.getView()).showError(hasData, errType, errCode, msg);
               }
            }

            @Override
            protected void showLoading(boolean pullToRefresh) {
               super.showLoading(pullToRefresh);
               if (WantedPerformanceListPresenter.this.isViewAttached()) {
                  ((IWantedPerformanceListView) WantedPerformanceListPresenter.this.getView()).showLoadingView(pullToRefresh);
               }
            }

            @Override
            protected String getLastId(boolean hasData, PerformanceModuleVO moduleVO) {
               // The cursor for the next page is the orderId of the last item in this page, or "0"
               // when the page is null or empty.
               return moduleVO == null || CollectionUtils6.isEmpty(moduleVO.performanceList) ? "0" : ((PerformanceMo) ListUtils4.getFromEnd(moduleVO.performanceList, 1)).orderId;
            }

            @Override
            protected boolean hasMore(boolean refresh, PerformanceModuleVO responseVO) {
               // Only a full page counts as "more": 100 items gives true and 37 gives false. This
               // matches the page size of 100 sent in realRequestData.
               return responseVO == null || CollectionUtils6.isEmpty(responseVO.performanceList) ? false : responseVO.performanceList.size() >= 100;
            }

            @Override
            protected boolean isDataEmpty(PerformanceModuleVO performanceModuleVO) {
               return performanceModuleVO == null || CollectionUtils6.isEmpty(performanceModuleVO.performanceList);
            }

            @Override
            protected void showContent(boolean pullToRefresh, PerformanceModuleVO responseVO) {
               // A null response is ignored completely, including the base class handling.
               if (responseVO == null) {
                  return;
               }
               super.showContent(pullToRefresh, responseVO);
               // 将当前页的数据追加到上一页的后面
               if (performanceModule == null) {
                  // performanceCount comes only from the first page after a refresh; later pages
                  // add items but never update the count.
                  performanceModule = new PerformanceModuleVO();
                  performanceModule.performanceCount = responseVO.performanceCount;
                  performanceModule.performanceList = new ArrayList<>(100);
               }
               // The view receives just the current page, while performanceModule keeps the
               // running total.
               performanceModule.performanceList.addAll(responseVO.performanceList);
               if (WantedPerformanceListPresenter.this.isViewAttached()) {
                  ((IWantedPerformanceListView) WantedPerformanceListPresenter.this.getView()).showContentView(pullToRefresh, responseVO);
               }
            }

            @Override
            protected void realRequestData(int pageNum, String pageId) {
               AMapLocation loc = LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation();
               // Same fallback as refreshList: for the signed-in user's own list, the login token
               // stands in for a missing mixUserId.
               if (TextUtils.isEmpty(mixUserId) && TextUtils.equals(userId, LoginHelper.getLoginInfo().userId)) {
                  mixUserId = LoginHelper.getLoginInfo().token;
               }
               // An empty pageId becomes "0", and latitude and longitude are sent as empty strings
               // when there is no last known location. The use case itself is passed as the result
               // listener.
               oscarService.queryWantedPerformanceList(WantedPerformanceListPresenter.this.hashCode(), userId, mixUserId, 100, pageNum, TextUtils.isEmpty(pageId) ? "0" : pageId, pageIndex, regionService.getUserRegion().cityCode, loc == null ? "" : "" + loc.getLatitude(), loc == null ? "" : "" + loc.getLongitude(), true, this);
            }

            @Override
            protected void showEmpty(Boolean pullToRefresh, PerformanceModuleVO responseVO) {
               super.showEmpty(pullToRefresh, responseVO);
               if (WantedPerformanceListPresenter.this.isViewAttached()) {
                  ((IWantedPerformanceListView) WantedPerformanceListPresenter.this.getView()).showEmpty();
               }
            }
         };
         // Caching is turned off, so every load goes to the network.
         listUseCase.setNotUseCache(true);
      }
      boolean refreshing = listUseCase.doRefresh();
      // The accumulated pages are dropped only when a refresh actually starts, so a refused
      // refresh keeps the data already shown.
      if (refreshing) {
         performanceModule = null;
      }
      return refreshing;
   }

   public boolean isDataLoading() {
      return listUseCase.isLoading();
   }

   public void deleteWantedShow(ShowMo showMo) {
      if (null == showMo) {
         return;
      }
      // The comment id is sent only when the show has a userComment; otherwise null is passed.
      FilmWantRepository.INSTANCE.deleteWantedFilm(showMo.id, null != showMo.userComment ? showMo.userComment.id : null, new DeleteWantedListener(showMo.id));
   }

   public class DeleteWantedListener implements MtopResultListener<Boolean> {
      /**
       * Passed back to the view on success so it can remove the matching row.
       */
      private final String showId;

      public DeleteWantedListener(String id) {
         this.showId = id;
      }

      @Override
      public void onPreExecute() {
         ((IWantedPerformanceListView) getView()).showProgressDialog("");
      }

      @Override
      public void onSuccess(Boolean result) {
         if (isViewAttached()) {
            ((IWantedPerformanceListView) getView()).dismissProgressDialog();
            // A null or false result is reported as a failed deletion, just like onFail.
            if (null != result && result) {
               ((IWantedPerformanceListView) getView()).deleteWantedPerformanceSuccess(showId, true);
            } else {
               ((IWantedPerformanceListView) getView()).deleteWantedPerformanceFail();
            }
         }
      }

      @Override
      public void onFail(int errCode, int msgCode, String msgInfo) {
         if (isViewAttached()) {
            ((IWantedPerformanceListView) getView()).dismissProgressDialog();
            ((IWantedPerformanceListView) getView()).deleteWantedPerformanceFail();
         }
      }

      @Override
      public void hitCache(boolean isSame, Boolean cacheData) {

      }
   }

   /**
    * Removes only the first item whose id matches. The count is decremented but never goes below
    * zero, and the call does nothing for an empty id or when no list is loaded.
    */
   public void removePerformance(String id) {
      if (performanceModule == null || CollectionUtils6.isEmpty(performanceModule.performanceList) ||
              TextUtils.isEmpty(id)) {
         return;
      }
      for (int i = 0, size = performanceModule.performanceList.size(); i < size; i++) {
         if (id.equals(performanceModule.performanceList.get(i).id)) {
            // Returning right after the removal keeps the cached size bound from being used on the
            // shortened list.
            performanceModule.performanceList.remove(i);
            if (performanceModule.performanceCount > 0) {
               performanceModule.performanceCount--;
            }
            return;
         }
      }
   }

   public class UserProfileListener implements MtopResultListener<UserProfile> {
      @Override
      public void onPreExecute() {
      }

      @Override
      public void onSuccess(UserProfile result) {
         if (isViewAttached()) {
            // Once mixUserId is non-empty, the refreshList call below skips the profile fetch and
            // starts loading.
            mixUserId = TextUtils.isEmpty(result.mixUserId) ? LoginHelper.getLoginInfo().token : result.mixUserId;
            refreshList();
         }
      }

      @Override
      public void onFail(int errCode, int msgCode, String msgInfo) {
         // hasData is passed as false because nothing has been loaded when the profile fetch
         // fails.
         if (isViewAttached()) {
            ((IWantedPerformanceListView) getView()).showError(false, errCode, msgCode, msgInfo);
         }
      }

      @Override
      public void hitCache(boolean isSame, UserProfile cacheData) {
      }
   }
}
