/*
 * A Runnable that, when run, hands its stored list to the presenter's happy-coin callback through
 * onDataReceive, unless InstrumentAPI.support accepts surgeon id "1", in which case
 * surgeon$dispatch takes the call instead.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class OrderingResultBasePresenterHappyCoinTestTask implements Runnable {
   private static transient ISurgeon $surgeonFlag;
   final OrderingResultBasePresenter presenter;
   final List testList;

   OrderingResultBasePresenterHappyCoinTestTask(OrderingResultBasePresenter presenter, List testList) {
      this.presenter = presenter;
      this.testList = testList;
   }

   @Override
   public void run() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this});
      } else {
         // The same list reference given to the constructor is passed on, so any change made to it
         // before run executes reaches the callback.
         OrderingResultBasePresenter.getHappyCoinCallback(this.presenter).onDataReceive(this.testList);
      }
   }
}
