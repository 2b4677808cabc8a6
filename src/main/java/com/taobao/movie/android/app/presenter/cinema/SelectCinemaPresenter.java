/*
 * Presenter for choosing a cinema, built on CinemasBasePresenter with loading enabled from
 * construction. Its title depends on a flag that initParam reads from the launch bundle after the
 * base parameters.
 */
package com.taobao.movie.android.app.presenter.cinema;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class SelectCinemaPresenter extends CinemasBasePresenter {
   // Hot-patch hook: when a patch is installed, calls are dispatched through it
   private static transient ISurgeon $surgeonFlag;
   /**
    * Read from the bundle key jump_from_yueying, and false when the key is absent.
    */
   private boolean jumpFromYueying = false;

   public SelectCinemaPresenter() {
      this.canLoad = true;
   }

   @Override
   public String getTitleText() {
      ISurgeon surgeon = $surgeonFlag;
      // Uses params.showName only when it is non-empty and the flag is false; otherwise, for
      // example with an empty showName, it uses the select_cinema string.
      return InstrumentAPI.support(surgeon, "2") ? (String) surgeon.surgeon$dispatch("2", new Object[]{this}) : (!TextUtils.isEmpty(this.params.showName) && !this.jumpFromYueying ? this.params.showName : this.context.getString(R.string.select_cinema));
   }

   public boolean isJumpFromYueying() {
      ISurgeon surgeon = $surgeonFlag;
      return InstrumentAPI.support(surgeon, "3") ? (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this}) : this.jumpFromYueying;
   }

   @Override
   public void initParam(Bundle bundle) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
      } else {
         // Base parameters are read first; bundle must not be null, since getBoolean is called on
         // it directly.
         super.initParam(bundle);
         this.jumpFromYueying = bundle.getBoolean("jump_from_yueying", false);
      }
   }
}
