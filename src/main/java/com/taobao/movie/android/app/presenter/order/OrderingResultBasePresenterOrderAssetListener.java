/*
 * Handles the result of an order asset request for the presenter: a non-null result goes to
 * presentCashBackDialog, and some failures schedule another cash-back query on the presenter's
 * main handler. Each callback first reads the surgeon flag, and when InstrumentAPI.support accepts
 * its id it forwards this and its arguments to surgeon$dispatch instead of running its own body.
 */
package com.taobao.movie.android.app.presenter.order;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class OrderingResultBasePresenterOrderAssetListener extends MtopResultSimpleListener<OrderAssetResultMo> {
   private static transient ISurgeon $surgeonFlag;
   final OrderingResultBasePresenter presenter;

   OrderingResultBasePresenterOrderAssetListener(OrderingResultBasePresenter presenter) {
      super();
      this.presenter = presenter;
   }

   @Override
   public void onFail(int errorType, int resultCode, String resultMsg) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, errorType, resultCode, resultMsg});
      } else {
         super.onFail(errorType, resultCode, resultMsg);
         // Retries the cash back query up to 10 times, 500 ms apart.
         if (resultCode != 3002 && errorType != 3003 && OrderingResultBasePresenter.getCashBackQueryCount(this.presenter) <= 10) {
            OrderingResultBasePresenter.getMainHandler(this.presenter).postDelayed(() -> OrderingResultBasePresenter.triggerCashBackQuery(this.presenter), 500L);
         }

      }
   }

   @Override
   public void onSuccess(@Nullable OrderAssetResultMo assetResult) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, assetResult});
      } else {
         // A null result shows no dialog and, unlike a failure, schedules no further query.
         if (assetResult != null) {
            OrderingResultBasePresenter.presentCashBackDialog(this.presenter, assetResult);
         }

      }
   }
}
