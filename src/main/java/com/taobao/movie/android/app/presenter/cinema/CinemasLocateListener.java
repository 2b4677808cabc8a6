/*
 * Forwards the result of a GPS location request to a cinema presenter: a success passes the
 * location info on, and a failure passes no details. Each callback first checks the static surgeon
 * hook, and hands the call to it instead when it supports that callback's key.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CinemasLocateListener implements LocateGpsPicListener {
   /**
    * Static, so one hook value is shared by every instance.
    */
   private static transient ISurgeon $surgeonFlag;
   final CinemasBasePresenter presenter;

   CinemasLocateListener(CinemasBasePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onFailed(int code, String message) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, code, message});
      } else {
         // Code and message are dropped here, so the presenter learns only that locating failed.
         CinemasBasePresenter.onLocateFailed(presenter);
      }
   }

   @Override
   public void onLocationSuccess(LocationInfoPic picOfLocation) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, picOfLocation});
      } else {
         CinemasBasePresenter.onLocateSuccess(presenter, picOfLocation);
      }
   }
}
