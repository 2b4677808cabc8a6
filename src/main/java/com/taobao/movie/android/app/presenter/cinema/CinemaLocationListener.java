/*
 * Passes location outcomes to a CinemasBasePresenter: a fix, which may be null, goes to
 * onLocationSuccessStatic, and any failure makes the presenter load without location.
 */
package com.taobao.movie.android.app.presenter.cinema;

import androidx.annotation.Nullable;

import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.LocationInfo2;

public class CinemaLocationListener implements LocateGpsPicListener {
   private static transient ISurgeon $surgeonFlag;
   /**
    * Set once in the constructor and used by both callbacks.
    */
   final CinemasBasePresenter presenter;

   @Override
   public void onLocationSuccess(@Nullable LocationInfo2 location) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, location});
      } else {
         CinemasBasePresenter.onLocationSuccessStatic(this.presenter, location);
      }

   }

   CinemaLocationListener(CinemasBasePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onFailed(int code, @Nullable String message) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(code), message});
      } else {
         // The failure code and message are dropped, so every failure is handled the same way.
         CinemasBasePresenter.loadWithoutLocationStatic(this.presenter);
      }

   }
}
