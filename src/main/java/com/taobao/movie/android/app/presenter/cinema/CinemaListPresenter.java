/*
 * Runs the cinema list page on top of CinemasBasePresenter, supplying its title, an auto-load flag
 * and a page loader. createListHelper gives the base class a CinemaListPageLoader. Its requestPage
 * uses the base request for most cities, and builds an HkMoCinemaListRequest for city codes that
 * HkMovieHelper marks as special. Each method except the constructors first checks the
 * $surgeonFlag hook.
 */
package com.taobao.movie.android.app.presenter.cinema;

import android.content.Context;

import com.taobao.movie.android.app.oscar.biz.mtop.HkMoCinemaListResponse;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.HkMoCinemaListRequest;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.trade.R;

import unnamed.DoloresRequestBuilder;
import unnamed.HkMovieHelper;

public class CinemaListPresenter extends CinemasBasePresenter {
   /**
    * If InstrumentAPI.support accepts a method's key, the call goes to surgeon$dispatch with this
    * and the arguments, and the local body is skipped.
    */
   private static transient ISurgeon $surgeonFlag;

   public CinemaListPresenter(boolean autoLoad) {
      this.autoLoad = autoLoad;
   }

   @Override
   public String getTitleText() {
      ISurgeon surgeon = $surgeonFlag;
      // Without a patch, reads the title_cinema string through the presenter's context, so context
      // must already be set.
      return InstrumentAPI.support(surgeon, "2") ? (String) surgeon.surgeon$dispatch("2", new Object[]{this}) : this.context.getString(R.string.title_cinema);
   }

   @Override
   public void openSchedule(PageCinameMo cinema) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "3")) {
         surgeon.surgeon$dispatch("3", new Object[]{this, cinema});
      } else {
         super.openSchedule(cinema);
      }

   }

   public void setFlagValue(boolean autoLoad) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "4")) {
         surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(autoLoad)});
      } else {
         this.autoLoad = autoLoad;
      }

   }

   @Override
   protected CinemasBasePresenter.CinemaListCallback createListHelper(Context context) {
      ISurgeon surgeon = $surgeonFlag;
      // A new inner-class loader is built on each call, so it reads the presenter's params, view
      // and view model when a page is requested.
      return (CinemasBasePresenter.CinemaListCallback)(InstrumentAPI.support(surgeon, "1") ? (CinemasBasePresenter.CinemaListCallback)surgeon.surgeon$dispatch("1", new Object[]{this, context}) : new CinemaListPresenter.CinemaListPageLoader(context));
   }

   public class CinemaListPageLoader extends CinemasBasePresenter.CinemaListCallback {
      public static final int FIRST_PAGE = 0;
      private static transient ISurgeon $surgeonFlag;

      public CinemaListPageLoader(Context context) {
         super(context);
      }

      @Override
      protected void requestPage(int pageNo) {
         ISurgeon surgeon = $surgeonFlag;
         if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(pageNo)});
         } else if (!HkMovieHelper.isSpecialBusinessCode(CinemaListPresenter.this.getParams().cityCode)) {
            super.requestPage(pageNo);
         } else if (CinemaListPresenter.this.isViewAttached()) {
            // Cities with a special business code load through HkMoCinemaListRequest
            ((ICinemasView)CinemaListPresenter.this.getView()).showLoadingView(false);
            HkMoCinemaListRequest request = new HkMoCinemaListRequest();
            request.cityId = CinemaListPresenter.this.getParams().cityCode;
            request.pageNo = pageNo;
            request.pageSize = CinemaListPresenter.this.getPageSize();
            boolean reminderShown = HkMovieHelper.isReminderSheetShown();
            boolean permissionGranted = HkMovieHelper.isLocationPermissionGranted();
            // Real coordinates are sent only when the reminder sheet was shown and location
            // permission is granted; if either is false, for example permission denied, both go
            // out as 0.0.
            if (reminderShown && permissionGranted) {
               request.longitude = CinemaListPresenter.this.getParams().longitude;
               request.latitude = CinemaListPresenter.this.getParams().latitude;
            } else {
               request.longitude = 0.0D;
               request.latitude = 0.0D;
            }

            // Start, success and failure go to the loader's onPreExecute, onSuccess and onFail,
            // with the response first converted by HkMovieHelper.toCinemasPageResult.
            DoloresRequestBuilder.ofBaseRequest(request).withViewModel(CinemaListPresenter.this.viewModel).executeAsync().doOnStart(doloresRequest -> onPreExecute()).doOnSuccess(data -> onSuccess(HkMovieHelper.toCinemasPageResult((HkMoCinemaListResponse) data))).doOnFail(response -> onFail(response.getStatus(), response.getStatus(), response.getMessage()));
         }
      }
   }
}
