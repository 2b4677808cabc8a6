/*
 * Ties a request's lifecycle to the presenter's screen: start shows a progress dialog, finish
 * dismisses it, and success passes the result to CinemasBasePresenter.hideFlashRedPacket.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.alibaba.pictures.dolores.business.FinishAction;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.business.SuccessNullAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.commonui.component.BaseActivity;

import unnamed.ApiResult;

public final class CinemaRequestCallbacks implements FinishAction, StartAction, SuccessNullAction {
   public final CinemasBasePresenter presenter;

   @Override
   public void onFinish() {
      // The dialog is shown or dismissed only when the presenter's context is a BaseActivity; with
      // any other context, start and finish do nothing.
      if (this.presenter.context instanceof BaseActivity) {
         ((BaseActivity)this.presenter.context).dismissProgressDialog();
      }

   }

   @Override
   public void onRequestStart(DoloresRequest request) {
      if (this.presenter.context instanceof BaseActivity) {
         ((BaseActivity)this.presenter.context).showProgressDialog("", true, true);
      }

   }

   /**
    * The int argument is neither stored nor read.
    */
   public CinemaRequestCallbacks(CinemasBasePresenter presenter, int ignored) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(ApiResult result) {
      CinemasBasePresenter.hideFlashRedPacket(this.presenter, result);
   }
}
